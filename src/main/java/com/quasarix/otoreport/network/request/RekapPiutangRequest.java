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

/**
 * Builds the piutang recap request, sent with "G0001" set to "H1001".
 */
public class RekapPiutangRequest {
    /**
     * params must hold at least four entries. Index 0 is sent under "1110", 1 under "0010", 2
     * under "0110" and 3 under "0100". Each is encrypted with regId when it is non-empty.
     */
    public static void getPiutangMutasi(LifecycleOwner lifecycleOwner, String appName, ArrayList<String> params, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");

        // These reads happen outside the try, so a list shorter than four throws
        // IndexOutOfBoundsException to the caller before anything is sent.
        String mts_fin = params.get(1);
        String mpo_fin = params.get(2);
        String idtransaksi_fin = params.get(3);

        HashMap<String, String> paramsAPI = new HashMap<>();


        MCrypt mcrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;


        String sekarang_enc = "";
        String sekarang_encoded = "";
        String regID_encd = "";
        // The literal "mts" is always sent under "1101", encrypted with regId.
        String mts_enc = "mts";
        String mpo_enc = params.get(0);

        try
        {
            // appName is sent twice: under "1001" with an empty key argument and under "1011" with
            // regId, matching the layout of the other requests.
            sekarang_enc =   MCrypt.bytesToHex(mcrypt.encrypt(appName,""));
            sekarang_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(appName,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

            mts_enc =   MCrypt.bytesToHex(mcrypt.encrypt("mts", regId));
            if(!mpo_enc.isEmpty()){
                mpo_enc =   MCrypt.bytesToHex(mcrypt.encrypt(mpo_enc,regId));
            }

            if(!mts_fin.isEmpty()){
                mts_fin =   MCrypt.bytesToHex(mcrypt.encrypt(mts_fin,regId));
            }

            if(!mpo_fin.isEmpty()){
                mpo_fin =   MCrypt.bytesToHex(mcrypt.encrypt(mpo_fin,regId));
            }

            if(!idtransaksi_fin.isEmpty()){
                idtransaksi_fin =   MCrypt.bytesToHex(mcrypt.encrypt(idtransaksi_fin,regId));
            }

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
        paramsAPI.put("1001", sekarang_enc);
        paramsAPI.put("1011", sekarang_encoded);
        paramsAPI.put("1101", mts_enc);
        paramsAPI.put("1110", mpo_enc);
        paramsAPI.put("0010", mts_fin);
        paramsAPI.put("0110", mpo_fin);
        paramsAPI.put("0100", idtransaksi_fin);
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
