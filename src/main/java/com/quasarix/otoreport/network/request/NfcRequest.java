/*
 * Builds and sends one request carrying idmem, the stored regID and the current cell identifiers,
 * each encrypted with MCrypt and hex-encoded, under fixed numeric keys in a string map.
 * getConfigProduk reads the "regID" preference and the cell info from the owner's context,
 * encrypts each value, and then passes the map and the caller's callback to Api.request.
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

public class NfcRequest {
    /**
     * An encryption failure is logged and not rethrown, so the request is still sent. For example,
     * if encrypting regid throws, "1001" and "1011" already hold hex, "1111" stays "", and the
     * four cell keys carry the raw cell values.
     */
    public static void getConfigProduk(LifecycleOwner owner, String idmem, ApiCallback callback){
        SharedPreferences pref;
        String regid, cid, lac, mcc, mnc;
        String sidmem = "", sidmemReg = "", sregid = "";
        MCrypt mCrypt;
        HashMap<String, String> params;

        Context context = Api.getContext(owner);

        pref = PreferenceManager.getDefaultSharedPreferences(context);
        regid = pref.getString("regID", "");

        params = new HashMap<>();

        mCrypt = new MCrypt();

        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        cid = cellInfo.cid;
        lac = cellInfo.lac;
        mcc = cellInfo.mcc;
        mnc = cellInfo.mnc;

        try {

            sidmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));

            // The same idmem is encrypted a second time, with regid as the key instead of the empty
            // key, and sent under "1011".
            sidmemReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regid));

            sregid = MCrypt.bytesToHex(mCrypt.encrypt(regid, ""));

            // A null or empty cell value skips encryption and is sent as it is, so "2020" may hold
            // null or "".
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        params.put("G0001", "GC1001");
        params.put("act", "prdemoney");
        params.put("1001", sidmem);
        params.put("1011", sidmemReg);
        params.put("1111", sregid);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        Api.request(owner, Api.API_UTAMA, params, callback);
    }
}
