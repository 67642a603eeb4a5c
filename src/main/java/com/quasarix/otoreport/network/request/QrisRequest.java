/*
 * Sends two requests through Api.requestWithLoading against Api.API_UTAMA, each built from a fresh
 * map of hex-encoded MCrypt ciphertext plus regID and the current cell info read at call time.
 * getConfig puts "Q1001" under "G0001", while bayarQRIS puts "q1001" under "D0001", so the two
 * differ in both key and letter case. In bayarQRIS the payment values are encrypted with regId as
 * key, while idmem under "1001", regID and the cell fields use an empty key argument.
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

public class QrisRequest {
    /**
     * Sends idmem with action "Q1001". idmem is encrypted twice, once with an empty key argument
     * under "1001" and once with regId under "1011".
     */
    public static void getConfig(LifecycleOwner lifecycleOwner,String idmem, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When no "regID" entry exists regId is "", which then also becomes the key argument for
        // "1011".
        String regId = preferences.getString("regID","");

        HashMap<String, String> paramsAPI = new HashMap<>();

        MCrypt mcrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        // Initialised to "" so they hold a defined value after the try block; if encryption throws
        // before they are set, they are sent empty.
        String idmem_encoded = "";
        String idmem_enc = "";
        String regID_encd = "";

        try
        {
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

            // Cell fields are encrypted only when non-null and non-empty; otherwise they are sent
            // as read, null included.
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

        // Unlike bayarQRIS, this map carries no payment fields, only identity and cell info.
        paramsAPI.put("G0001", "Q1001");
        paramsAPI.put("1001", idmem_encoded);
        paramsAPI.put("1011", idmem_enc);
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
     * Sends a QRIS payment with action "q1001". idmem is encoded as in getConfig, but rawqris,
     * nominal and uuid are encrypted only with regId as the key.
     */
    public static void bayarQRIS(LifecycleOwner lifecycleOwner, String idmem,String rawqris, String nominal, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");
        // uuid defaults to "" when the preference is absent; it is then left unencrypted and sent
        // as "".
        String uuid = preferences.getString("uuid","");
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        HashMap<String, String> paramsAPI = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String idmem_encoded = "";
        String idmem_enc = "";
        // These start as the raw values. nominal and uuid stay raw when they are empty.
        String rawqris_encoded = rawqris;
        String nominal_enc = nominal;
        String uuid_encoded = uuid;
        String regID_encd = "";

        try
        {
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            // rawqris has no emptiness check, so unlike nominal and uuid it is passed to encrypt
            // even when empty.
            rawqris_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(rawqris, regId));
            // A null or empty nominal skips encryption and goes out unchanged under "1101".
            if(nominal != null && !nominal.isEmpty()){
                nominal_enc =   MCrypt.bytesToHex(mcrypt.encrypt(nominal, regId));
            }

            if(!uuid.isEmpty()){
                uuid_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(uuid, regId));
            }

            // The cell fields keep the empty key argument even in this request, where the payment
            // fields use regId.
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

        // The key here is "D0001", not the "G0001" used by getConfig.
        paramsAPI.put("D0001", "q1001");
        paramsAPI.put("1001", idmem_encoded);
        paramsAPI.put("1011", idmem_enc);
        paramsAPI.put("0101", rawqris_encoded);
        // nominal is placed under "1101", the key that PiutangRequest uses for its transaction or
        // mutation id.
        paramsAPI.put("1101", nominal_enc);
        paramsAPI.put("uuid", uuid_encoded);
        paramsAPI.put("1111", regID_encd);

        paramsAPI.put("2020", cid);
        paramsAPI.put("2121", lac);
        paramsAPI.put("2222", mcc);
        paramsAPI.put("1212", mnc);

        // The same endpoint and loading layout as getConfig are used; results come back only
        // through callback.
        Api.requestWithLoading(
                lifecycleOwner,
                Api.API_UTAMA,
                paramsAPI,
                R.layout.dialog_loading,
                callback
        );
    }
}
