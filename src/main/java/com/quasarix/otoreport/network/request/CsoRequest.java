/*
 * Builds and sends one encrypted request carrying a message, tagged with action code "1101".
 * kirimPesan reads the stored "regID" preference and the current cell location, encrypts the
 * member id, the message and regId through one MCrypt instance, and hex-encodes each result into a
 * string map. It passes that map to Api.request. An exception during encryption is only logged, so
 * the request still goes out with whatever fields were filled by then.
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

public class CsoRequest {

    /**
     * Calls Api.request rather than requestWithLoading, so no loading layout is passed; the result
     * reaches the caller only through callback.
     */
    public static void kirimPesan(LifecycleOwner owner, String idmem,String pesan, final ApiCallback callback) {
        final Context context = Api.getContext(owner);
        final MCrypt mCrypt=new MCrypt();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored "regID" this falls back to "", and that value is still used as the second
        // encrypt argument and as the plaintext for "1111".
        String regId = prefs.getString("regID","");

        CellInfoResult cellInfo=DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        HashMap<String, String> params=new HashMap<>();
        String regIdEnc = "";
        String idmemEnc = "";
        // stays empty if encryption does not get this far
        String encPesan = "";
        String idmemEncReg = "";

        try{
            // The idmem goes out twice, encrypted once without regId and once with it, under
            // keys "1001" and "1011".
            idmemEnc=MCrypt.bytesToHex(mCrypt.encrypt(idmem,""));
            idmemEncReg=MCrypt.bytesToHex(mCrypt.encrypt(idmem,regId));
            regIdEnc=MCrypt.bytesToHex(mCrypt.encrypt(regId,""));
            encPesan=MCrypt.bytesToHex(mCrypt.encrypt(pesan,regId));

            // Location values are replaced by their hex ciphertext only if these blocks run; if an
            // earlier encrypt throws, cid, lac, mcc and mnc go out as the raw CellInfoResult
            // values, and null values are put into the map as null.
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

        // The catch above only logs, so control always reaches these puts; "D0001" carries the
        // action code, and the same string "1101" is reused below as the key for the message.
        params.put("D0001","1101");
        params.put("1001",idmemEnc);
        params.put("1011",idmemEncReg);
        params.put("1101",encPesan);
        params.put("1111",regIdEnc);

        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        Api.request(owner, Api.API_UTAMA, params, callback);
    }
}
