/*
 * Builds and sends a history query. The stored registration id, the member id, a category string,
 * four master-data values and the device's cell identifiers are each turned into hex through
 * MCrypt and put into a map under fixed numeric keys, then sent through Api with the fixed pair
 * G0001 = H1001. The regID read from default SharedPreferences is the second encrypt argument for
 * the member id under 1011, the category and the master data, while the other values use an empty
 * second argument. The result reaches the caller only through apiCallback.
 */
package com.quasarix.otoreport.network.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryRequest {

    /**
     * masterData must hold at least four non-null strings, since items 0 to 3 are read and isEmpty
     * is called on each; a shorter list throws before any request is built.
     */
    public static void getHistory(LifecycleOwner lifecycleOwner, String idmem, String jenisdaftar, ArrayList<String> masterData, int withLoading, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent regID yields "", which is then both the value encrypted for key 1111 and the
        // second argument for the regId-keyed fields.
        String regId         = sp.getString("regID", "");

        String idmemEnc = "";
        String idmemEncReg = "";
        // Falls back to the plain value when encryption fails
        String jenisdaftarEnc = jenisdaftar;
        String regEn = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        String md0 = masterData.get(0);
        String md1 = masterData.get(1);
        String md2 = masterData.get(2);
        String md3 = masterData.get(3);

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {

            // Encryption runs in order, and an exception skips every later assignment in this
            // block; for example, a failure on md1 leaves md1 to md3 and the cell fields in plain
            // text while the identity fields and md0 are already encrypted.
            idmemEnc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEncReg  = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regEn  = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            jenisdaftarEnc  = MCrypt.bytesToHex(mCrypt.encrypt(jenisdaftar, regId));

            // Empty master-data entries go out as empty strings instead of being encrypted.
            if(!md0.isEmpty())
                md0 = MCrypt.bytesToHex( mCrypt.encrypt(md0, regId) );

            if(!md1.isEmpty())
                md1 = MCrypt.bytesToHex( mCrypt.encrypt(md1, regId) );
            if(!md2.isEmpty())
                md2 = MCrypt.bytesToHex( mCrypt.encrypt(md2, regId) );

            if(!md3.isEmpty())
                md3 = MCrypt.bytesToHex( mCrypt.encrypt(md3, regId) );

            // Cell fields that are null or empty go into the map unchanged, and HashMap keeps a
            // null value.
            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxxx", "error "+e.getMessage());
        }
        data.put("G0001", "H1001");
        data.put("1001", idmemEnc);
        data.put("1011", idmemEncReg);
        data.put("1101", jenisdaftarEnc);

        data.put("1110", md0);
        data.put("0010", md1);
        data.put("0110", md2);
        data.put("0100", md3);

        data.put("1111", regEn);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        // Only the value 1 shows the loading dialog; 0 or any other number sends the request
        // without it.
        if(withLoading == 1){
            Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
        }else{
            Api.request(lifecycleOwner, Api.API_UTAMA, data, apiCallback);
        }

    }
}
