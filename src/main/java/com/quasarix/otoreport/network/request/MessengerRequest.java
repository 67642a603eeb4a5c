/*
 * Sends one chat message to Api.API_UTAMA. kirimPesan reads regID from the default
 * SharedPreferences, encrypts idmem twice (with "" and with regId), the message with regId, and
 * any non-empty cell values, then posts the map under D0001 with no loading dialog. The reply
 * reaches the caller only through the ApiCallback.
 */
package com.quasarix.otoreport.network.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.util.HashMap;

/**
 * Stateless: each call makes its own MCrypt and map.
 */
public class MessengerRequest {

    public static void kirimPesan(LifecycleOwner lifecycleOwner, String idmem, String msg, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");

        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        String idmemTanpaRegId = "";
        String idmemAES = "";
        String regIdAES = "";
        // Unlike the id fields, which start as "", the message starts as plain text, so a failure
        // before it is encrypted sends msg as typed.
        String msgAES = msg;

        try {
            idmemTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regId));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            // The message uses regId as the second argument, but regId itself is encrypted with
            // "".
            msgAES = MCrypt.bytesToHex(mcrypt.encrypt(msg, regId));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // This operation is selected by D0001, not by the C0001 or G0001 keys used by the other
        // request classes.
        params.put("D0001", "1100");

        params.put("1001", idmemTanpaRegId);
        params.put("1011", idmemAES);
        params.put("1101", msgAES);
        params.put("1111", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }
}
