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

/**
 * Builds the QRIS requests. getConfig sends its action under the "G0001" key and bayarQRIS under
 * "D0001". Both attach the encrypted regID and cell info the same way as the other request
 * classes.
 */
public class QrisRequest {
    /**
     * Sends bayar with action "Q1001". bayar is encrypted twice, once with an empty key argument
     * under "1001" and once with regId under "1011".
     */
    public static void getConfig(LifecycleOwner lifecycleOwner,String bayar, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");

        HashMap<String, String> paramsAPI = new HashMap<>();

        MCrypt mcrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        String qris_encoded = "";
        String qris_enc = "";
        String regID_encd = "";

        try
        {
            qris_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(bayar,""));
            qris_enc =   MCrypt.bytesToHex(mcrypt.encrypt(bayar,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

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

        paramsAPI.put("G0001", "Q1001");
        paramsAPI.put("1001", qris_encoded);
        paramsAPI.put("1011", qris_enc);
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

    /**
     * Sends a QRIS payment with action "q1001". bayar is encoded as in getConfig, but iduser,
     * userid and uuid are encrypted only with regId as the key.
     */
    public static void bayarQRIS(LifecycleOwner lifecycleOwner, String bayar,String iduser, String userid, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");
        // An unset uuid reads as "", so the isEmpty check below does not need a null guard for
        // that case.
        String uuid = preferences.getString("uuid","");
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        HashMap<String, String> paramsAPI = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String bayar_encoded = "";
        String bayar_enc = "";
        // These start as the raw values. userid and uuid stay raw when they are empty.
        String idtransaksi_encoded = iduser;
        String idtransaksi_enc = userid;
        String uuid_encoded = uuid;
        String regID_encd = "";

        try
        {
            bayar_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(bayar,""));
            bayar_enc =   MCrypt.bytesToHex(mcrypt.encrypt(bayar,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            idtransaksi_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(iduser, regId));
            if(userid != null && !userid.isEmpty()){
                idtransaksi_enc =   MCrypt.bytesToHex(mcrypt.encrypt(userid, regId));
            }

            if(!uuid.isEmpty()){
                uuid_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(uuid, regId));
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

        paramsAPI.put("D0001", "q1001");
        paramsAPI.put("1001", bayar_encoded);
        paramsAPI.put("1011", bayar_enc);
        // Key "0101" carries iduser and "1101" carries userid, despite the idtransaksi variable
        // names.
        paramsAPI.put("0101", idtransaksi_encoded);
        paramsAPI.put("1101", idtransaksi_enc);
        // This key is a plain name, unlike the numeric keys around it.
        paramsAPI.put("uuid", uuid_encoded);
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
