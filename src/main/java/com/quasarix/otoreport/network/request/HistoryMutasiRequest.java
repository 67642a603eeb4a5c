/*
 * Submits an encrypted complaint about one mutation entry under action code "10140".
 * ajukanKomplain reads "regID" and the cell location, then encrypts the member id, regId, the
 * entry id, amount and message with one MCrypt instance, hex-encoding each one. The type is sent
 * in plain form and only if it is "T" or "M". The map goes to Api.requestWithLoading with the
 * loading layout. A logged encryption failure still sends the request with whatever was filled.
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

public class HistoryMutasiRequest {

    /**
     * Only the second idmem copy uses regId as the key argument; idmutasi, jumlah and pesan are
     * all encrypted with "".
     */
    public static void ajukanKomplain(LifecycleOwner owner, String idmem, String idmutasi, String tipe, String jumlah,
                                      String pesan, final ApiCallback callback) {
        final Context context = Api.getContext(owner);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        HashMap<String, String> params=new HashMap<>();

        MCrypt mCrypt=new MCrypt();
        String encIdmem = "";
        String encIdmem2 = "";

        String encRegId = "";
        // fields not reached by encryption are sent empty
        String encIdmutasi = "";

        String encJumlah = "";
        String encPesan = "";

        // regId is read here, after the locals are set up but before any encryption, so every
        // encrypt call below sees the stored value.
        String regId = prefs.getString("regID","");

        //SEKALIAN CARI INFO LOKASI
        CellInfoResult cellInfo=DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        // Order: idmem, regId, idmutasi, pesan, jumlah, then location; a throw at any step leaves
        // the later values at "" or raw.
        try{
            encIdmem=MCrypt.bytesToHex(mCrypt.encrypt(idmem,""));
            // idmem goes out twice, encrypted once without regId and once with it.
            encIdmem2=MCrypt.bytesToHex(mCrypt.encrypt(idmem,regId));

            encRegId=MCrypt.bytesToHex(mCrypt.encrypt(regId,""));

            // A null or empty idmutasi is passed through unchanged, so "1101" may carry null.
            // pesan and jumlah fall back to "" instead.
            encIdmutasi=idmutasi!=null && !idmutasi.isEmpty()
                    ? MCrypt.bytesToHex(mCrypt.encrypt(idmutasi,"")) : idmutasi;

            // pesan and jumlah are encrypted without regId, and a missing value becomes an empty
            // string.
            encPesan=pesan!=null && !pesan.isEmpty()
                    ? MCrypt.bytesToHex(mCrypt.encrypt(pesan,"")) : "";

            encJumlah=jumlah!=null && !jumlah.isEmpty()
                    ? MCrypt.bytesToHex(mCrypt.encrypt(jumlah,"")) : "";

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

        // Both "1101" and "0111" hold user data here, the entry id and the message, and "0100"
        // holds the amount.
        params.put("D0001","10140");
        params.put("1001",encIdmem);
        params.put("1011",encIdmem2);
        params.put("1111",encRegId);
        params.put("1101",encIdmutasi);
        params.put("0100",encJumlah);
        params.put("0111",encPesan);

        // The check is case-sensitive and null-tolerant: tipe "M" is sent as "M", while "m", "X"
        // or null all become "".
        if("T".equals(tipe)||"M".equals(tipe))
            params.put("0110",tipe);
        else params.put("0110","");

        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        // callback receives the server response; the loading layout is shown through Api while the
        // request runs.
        Api.requestWithLoading(owner, Api.API_UTAMA, params,R.layout.dialog_loading, callback);
    }


}
