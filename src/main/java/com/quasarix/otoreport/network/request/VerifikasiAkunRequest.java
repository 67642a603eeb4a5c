/*
 * Sends a status request built from the member id, the stored registration ID and the current cell
 * identifiers. MCrypt encrypts each value and converts it to hex before it goes into a numerically
 * keyed parameter map. Api.requestWithLoading sends the map to the main API endpoint while a
 * loading dialog is shown, and the reply goes to the supplied ApiCallback.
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

public class VerifikasiAkunRequest {

    /**
     * Sends a verification status request with the member id, registration ID and cell location,
     * each hex-encoded after encryption.
     */
    public static void getStatusVerifikasi(LifecycleOwner owner, String idmem, ApiCallback callback) {
        Context context = Api.getContext(owner);
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing registration ID becomes an empty string, which is still encrypted and sent,
        // and is also the key for the combined idmem field.
        String regId = mPrefs.getString("regID", "");

        // Any of the four cell fields may be null or empty, and the checks below send such values
        // unencrypted.
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);

        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        // Encrypt parameters
        MCrypt mCrypt = new MCrypt();
        String secretKey = "";
        String encryptedIdmem = "", encryptedIdmemRegId = "", encryptedRegId = "";
        try {
            encryptedIdmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, secretKey));
            // Unlike the other fields, this one uses the stored registration ID as the key, so the
            // same member id gives different output for each registration.
            encryptedIdmemRegId = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            encryptedRegId = MCrypt.bytesToHex(mCrypt.encrypt(regId, secretKey));

            // Each cell value is replaced only when non-null and non-empty; otherwise the raw null
            // or empty value goes into the map unchanged.
            if (cid != null && !cid.isEmpty()) {
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, secretKey));
            }
            if (lac != null && !lac.isEmpty()) {
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, secretKey));
            }
            if (mcc != null && !mcc.isEmpty()) {
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, secretKey));
            }
            if (mnc != null && !mnc.isEmpty()) {
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, secretKey));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("D0001", "10107");
        params.put("1001", encryptedIdmem); // idmem
        params.put("1011", encryptedIdmemRegId); // idmem + REG ID
        params.put("1111", encryptedRegId); // REG ID
        params.put("2020", cid); // CELL ID
        params.put("2121", lac); // LAC
        params.put("2222", mcc); // MCC
        params.put("1212", mnc); // MNC

        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

}
