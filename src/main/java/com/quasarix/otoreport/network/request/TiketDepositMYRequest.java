/*
 * Sends two independent requests for a deposit ticket: getTextTiket asks for ticket text using the
 * "act" value "txttkt", and prosesTiket submits bank, nominal, date and time. Both follow the same
 * steps. Each reads "regID" from default shared preferences (empty when absent) and reads cell
 * info from DeviceUtils. It then hex-encodes MCrypt output for each value in one try block and
 * passes the numbered-key map to Api.requestWithLoading with the dialog_loading layout and the
 * caller's callback.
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

public class TiketDepositMYRequest {

    public static void getTextTiket(LifecycleOwner lifecycleOwner, String idmem, ApiCallback callback){
        Context context = Api.getContext(lifecycleOwner);

        SharedPreferences userPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // "regID" is both sent encrypted under key 1111 and used as the second encryption argument
        // for idmem under key 1011, so an absent entry gives "" for both uses.
        String regid = userPreferences.getString("regID", "");

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);

        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        // These stay "" if MCrypt throws before their assignment is reached; there is no retry,
        // and the request is still sent with whatever was filled in.
        String idmem_encrypt = "";
        String idmem_encrypt_reg = "";
        String regid_encrypt = "";


        try {
            idmem_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(idmem, "") );
            idmem_encrypt_reg = MCrypt.bytesToHex( mcrypt.encrypt(idmem, regid) );
            regid_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(regid, "") );

            // Cell values are encrypted only when non-null and non-empty, otherwise passed through
            // as read. Any exception earlier in the block also leaves all four in their read form.
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex( mcrypt.encrypt(cid, "") );
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex( mcrypt.encrypt(lac, "") );
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex( mcrypt.encrypt(mcc, "") );
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex( mcrypt.encrypt(mnc, "") );
            }

        }catch (Exception ex){
            Log.e("exxx", "Gagal error", ex);
        }

        // getTextTiket identifies its operation by the G0001 value plus a separate "act" key,
        // whereas prosesTiket uses a D0001 code and no "act" entry.
        params.put("G0001", "G1001");
        params.put("act", "txttkt");
        params.put("1001", idmem_encrypt);
        params.put("1011", idmem_encrypt_reg);
        params.put("1111", regid_encrypt);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // Both methods here send to API_UTAMA through requestWithLoading with the same
        // dialog_loading layout.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    public static void prosesTiket(LifecycleOwner lifecycleOwner, String idmem, String bank, String nominal, String tanggal, String jam, ApiCallback callback){
        Context context = Api.getContext(lifecycleOwner);

        SharedPreferences userPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regid = userPreferences.getString("regID", "");

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);

        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();
        String idmem_encrypt = "";
        String idmem_encrypt_reg = "";
        String regid_encrypt = "";
        // Parameters stay empty if encryption fails before reaching them.
        String bank_enc = "";
        String nominal_enc = "";
        String tanggal_enc = "";
        String jam_enc = "";


        try {
            idmem_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(idmem, "") );
            idmem_encrypt_reg = MCrypt.bytesToHex( mcrypt.encrypt(idmem, regid) );
            regid_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(regid, "") );
            // Order matters on failure: bank, nominal, jam and then tanggal are encrypted in that
            // sequence, so an exception partway leaves only the later fields empty. For example, a
            // failure while encrypting jam sends bank and nominal encrypted but keys 1103 and 1104
            // empty, and the cell values unencrypted.
            bank_enc = MCrypt.bytesToHex( mcrypt.encrypt(bank, regid) );
            nominal_enc = MCrypt.bytesToHex( mcrypt.encrypt(nominal, regid) );
            jam_enc = MCrypt.bytesToHex( mcrypt.encrypt(jam, regid) );
            tanggal_enc = MCrypt.bytesToHex( mcrypt.encrypt(tanggal, regid) );

            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex( mcrypt.encrypt(cid, "") );
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex( mcrypt.encrypt(lac, "") );
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex( mcrypt.encrypt(mcc, "") );
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex( mcrypt.encrypt(mnc, "") );
            }

        }catch (Exception ex){
            Log.e("exxx", "Gagal error", ex);
        }

        // Keys 1101 to 1104 follow the parameter order bank, nominal, tanggal, jam, which differs
        // from the encryption order above, where jam comes before tanggal.
        params.put("D0001", "10108");
        params.put("1001", idmem_encrypt);
        params.put("1011", idmem_encrypt_reg);
        params.put("1101", bank_enc);
        params.put("1102", nominal_enc);
        params.put("1103", tanggal_enc);
        params.put("1104", jam_enc);
        params.put("1111", regid_encrypt);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);

    }

}
