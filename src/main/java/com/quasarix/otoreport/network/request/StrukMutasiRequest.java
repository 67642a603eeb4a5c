/*
 * Sends a mutation receipt request for one member and one kodedata value to the main API endpoint.
 * It reads the stored regID and the device's cell values, then turns MCrypt output into hex for
 * each field inside a single try block. The results go into a HashMap under fixed keys, which is
 * handed to Api.requestWithLoading with the loading dialog layout. A failure at any step is only
 * logged, and every later field keeps its starting value.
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

import java.util.HashMap;

public class StrukMutasiRequest {

    /**
     * Requests a mutation receipt under ST002. kodedata is encrypted whatever its value; the
     * cell id and the area code are encrypted when non-null. MCC and MNC are encrypted only when
     * non-null and non-empty, so an empty one goes out as an empty string.
     */
    public static void getStrukMutasi(LifecycleOwner lifecycleOwner, String idmem, String kodedata, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When no regID is stored, the empty default is still encrypted and sent under 1111.
        String regId = preferences.getString("regID", "");
        String encryptIdmem = "";
        String encryptIdmemRegId = "";
        String encryptRegID = "";
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String mCC = cellInfoResult.mcc;
        String mNC = cellInfoResult.mnc;
        String lAC = cellInfoResult.lac;
        String cID = cellInfoResult.cid;
        try {
            encryptIdmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            encryptIdmemRegId = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            encryptRegID = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // kodedata is overwritten in place, so if an earlier step throws, it is sent as plain
            // text. It has no null or empty check, unlike the optional fields in RekapRequest.
            kodedata = MCrypt.bytesToHex(mCrypt.encrypt(kodedata, ""));
            // Only null is checked for the cell id and the area code, so an empty one is still
            // passed to encrypt.
            if (cID != null)
                cID = MCrypt.bytesToHex(mCrypt.encrypt(cID, ""));
            if (lAC != null)
                lAC = MCrypt.bytesToHex(mCrypt.encrypt(lAC, ""));
            if (mCC != null && !mCC.isEmpty())
                mCC = MCrypt.bytesToHex(mCrypt.encrypt(mCC, ""));
            if (mNC != null && !mNC.isEmpty())
                mNC = MCrypt.bytesToHex(mCrypt.encrypt(mNC, ""));
        } catch (Exception ex) {
            // Only logged; the request below is still sent.
            Log.e("exxx", "Gagal error", ex);
        }
        params.put("G0001", "ST002");
        params.put("1001", encryptIdmem);
        params.put("1011", encryptIdmemRegId);
        params.put("1111", encryptRegID);
        // kodedata goes under 0111, the same key RekapRequest uses for minggu.
        params.put("0111", kodedata);
        params.put("2020", cID);
        params.put("2121", lAC);
        params.put("2222", mCC);
        params.put("1212", mNC);

        // The method returns nothing, so the outcome reaches the caller only through callback.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
