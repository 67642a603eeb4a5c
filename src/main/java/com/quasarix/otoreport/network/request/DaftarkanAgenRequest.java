/*
 * Sends an encrypted request with action code "0101" holding a member id, name, address, markup
 * and phone number. kirimPendaftaran reads "regID" from default preferences and the device cell
 * location. It encrypts each value with one MCrypt instance, hex-encodes the results, and passes
 * the map to Api.requestWithLoading together with the loading dialog layout. Encryption runs in a
 * fixed order inside one try block. A failure part way leaves the later fields at their defaults,
 * and the request is still sent.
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

public class DaftarkanAgenRequest {

    /**
     * nohp must be non-null because isEmpty is called on it directly; nama, alamat and markup are
     * encrypted whatever their length.
     */
    public static void kirimPendaftaran(LifecycleOwner owner, String idmem, String nama,
                                        String alamat, String markup, String nohp,
                                        final ApiCallback callback) {
        final Context context = Api.getContext(owner);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = prefs.getString("regID","");

        //SEKALIAN CARI INFO LOKASI
        CellInfoResult cellInfo=DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        HashMap<String, String> params=new HashMap<>();

        MCrypt mCrypt=new MCrypt();
        String encryptedIdmem="";
        String encryptedRegId="";
        String encryptedIdmem2="";
        // fields not reached by encryption are sent empty
        String encryptedNama="";
        String encryptedAlamat="";
        String encryptedMarkup="";
        String encryptedNohp="";

        // Order matters: if encrypting nama throws, alamat, markup, nohp and the location fields
        // are never processed, and the location goes out in plain form.
        try{
            encryptedIdmem=MCrypt.bytesToHex(mCrypt.encrypt(idmem,""));
            // idmem goes out twice, encrypted once without regId and once with it, under "1001"
            // and "1011".
            encryptedIdmem2=MCrypt.bytesToHex(mCrypt.encrypt(idmem,regId));
            encryptedRegId=MCrypt.bytesToHex(mCrypt.encrypt(regId,""));
            encryptedNama=MCrypt.bytesToHex(mCrypt.encrypt(nama,regId));
            encryptedAlamat=MCrypt.bytesToHex(mCrypt.encrypt(alamat,regId));
            encryptedMarkup=MCrypt.bytesToHex(mCrypt.encrypt(markup,regId));

            // An empty phone number skips encryption, so "1110" is sent as "" rather than as a
            // ciphertext of an empty string.
            if(!nohp.isEmpty()){
                encryptedNohp=MCrypt.bytesToHex(mCrypt.encrypt(nohp,regId));
            }

            if(cid!=null && !cid.isEmpty()){
                cid=MCrypt.bytesToHex(mCrypt.encrypt(cid,""));
            }

            if(lac!=null && !lac.isEmpty()){
                lac=MCrypt.bytesToHex(mCrypt.encrypt(lac,""));
            }

            if(mcc!=null && !mcc.isEmpty()){
                mcc=MCrypt.bytesToHex(mCrypt.encrypt(mcc,""));
            }

            if(mnc!=null && !mnc.isEmpty()){
                mnc=MCrypt.bytesToHex(mCrypt.encrypt(mnc,""));
            }

        }catch (Exception e){
            Log.e("exxx","Gagal error",e);
        }

        // Each plaintext field gets its own key, and the four location keys "2020", "2121", "2222"
        // and "1212" are shared with the other request builders.
        params.put("D0001","0101");
        params.put("1001",encryptedIdmem);
        params.put("1011",encryptedIdmem2);
        params.put("1101",encryptedNama);
        params.put("0111",encryptedAlamat);
        params.put("0011",encryptedMarkup);
        params.put("1110",encryptedNohp);
        params.put("1111",encryptedRegId);
        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        // R.layout.dialog_loading is handed to Api so it can show that layout while the call runs;
        // callback gets the response.
        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
