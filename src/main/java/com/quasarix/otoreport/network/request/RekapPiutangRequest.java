/*
 * Sends one request, with "H1001" under "G0001", that carries idmem, the fixed word "mts" and four
 * values taken from the caller's list, each hex-encoded from MCrypt ciphertext, plus regID and the
 * current cell info. List index 0 goes under "1110" and indices 1 to 3 under "0010", "0110" and
 * "0100"; entries past index 3 are ignored. The map is passed with callback to
 * Api.requestWithLoading against Api.API_UTAMA.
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

public class RekapPiutangRequest {
    public static void getPiutangMutasi(LifecycleOwner lifecycleOwner, String idmem, ArrayList<String> params, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");

        // These reads, like the one for index 0 below, sit outside the try block, so a list
        // shorter than four entries throws IndexOutOfBoundsException and no request is sent.
        String param1_fin = params.get(1);
        String param2_fin = params.get(2);
        String param3_fin = params.get(3);

        HashMap<String, String> paramsAPI = new HashMap<>();


        MCrypt mcrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;


        String idmem_enc = "";
        String idmem_encoded = "";
        String regID_encd = "";
        // Starts as the plain word so that, if encryption throws before it is reached, "1101"
        // still carries "mts" unencrypted.
        String mts_enc = "mts";
        String start_enc = params.get(0);

        try
        {
            // idmem is sent twice: under "1001" with an empty key argument and under "1011" with
            // regId, matching the layout of the other requests.
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

            mts_enc =   MCrypt.bytesToHex(mcrypt.encrypt("mts", regId));
            // An empty entry is sent as "". A null entry makes isEmpty throw NullPointerException
            // inside the try; it is caught, and that entry and every later field go out
            // unencrypted. For example, with index 2 null, indices 0 and 1 are encrypted while
            // indices 2 and 3 and the cell fields are sent raw.
            if(!start_enc.isEmpty()){
                start_enc =   MCrypt.bytesToHex(mcrypt.encrypt(start_enc,regId));
            }

            if(!param1_fin.isEmpty()){
                param1_fin =   MCrypt.bytesToHex(mcrypt.encrypt(param1_fin,regId));
            }

            if(!param2_fin.isEmpty()){
                param2_fin =   MCrypt.bytesToHex(mcrypt.encrypt(param2_fin,regId));
            }

            if(!param3_fin.isEmpty()){
                param3_fin =   MCrypt.bytesToHex(mcrypt.encrypt(param3_fin,regId));
            }

            // Cell fields use an empty key argument, unlike the list values and "mts", which use
            // regId.
            if(cid != null && !cid.isEmpty()){
                cid =   MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac =   MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc =   MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc =   MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }


        } catch (Exception e)
        {
            Log.e("exxx", "Gagal error", e);
        }

        paramsAPI.put("G0001", "H1001");
        paramsAPI.put("1001", idmem_enc);
        paramsAPI.put("1011", idmem_encoded);
        paramsAPI.put("1101", mts_enc);
        paramsAPI.put("1110", start_enc);
        paramsAPI.put("0010", param1_fin);
        paramsAPI.put("0110", param2_fin);
        paramsAPI.put("0100", param3_fin);
        paramsAPI.put("1111", regID_encd);
        paramsAPI.put("2020", cid);
        paramsAPI.put("2121", lac);
        paramsAPI.put("2222", mcc);
        paramsAPI.put("1212", mnc);

        Api.requestWithLoading(
                lifecycleOwner,
                Api.API_UTAMA,
                paramsAPI,
                R.layout.dialog_loading,
                callback
        );
    }
}
