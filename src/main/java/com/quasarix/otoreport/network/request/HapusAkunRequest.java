/*
 * Handles a two-step account removal flow through two independent static methods. getInfoHapusAkun
 * sends a request routed by "G0001" and "act" that carries only the encrypted member id, regId and
 * location. prosesHapusAkun sends the deletion itself under "D0001" = "10121" with an encrypted
 * reason. The methods share no state: each one reads "regID" from default preferences and the cell
 * location again, builds its own MCrypt and map, and sends through Api.requestWithLoading. In
 * both, a failed encrypt is logged and the request still goes out.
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

public class HapusAkunRequest {

    /**
     * Needs no user text: the payload is the member id in two forms, the encrypted regId and the
     * location, so the server can answer with information about the deletion.
     */
    public static void getInfoHapusAkun(LifecycleOwner owner, final String idmem,final ApiCallback callback) {
        final Context context = Api.getContext(owner);

        HashMap<String, String> params=new HashMap<>();
        final MCrypt mCrypt=new MCrypt();

        // An unset "regID" gives "", which is still encrypted and sent under "1111".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = prefs.getString("regID","");

        CellInfoResult cellInfo=DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        String encIdmem = "";
        String encIdmemReg = "";
        String encRegId = "";


        // If the first encrypt throws, every encrypted field stays "" and the location goes out
        // raw, because the catch below only logs.
        try{

            encIdmem=MCrypt.bytesToHex(mCrypt.encrypt(idmem,""));
            // idmem goes out twice, encrypted once without regId and once with it.
            encIdmemReg=MCrypt.bytesToHex(mCrypt.encrypt(idmem,regId));
            encRegId=MCrypt.bytesToHex(mCrypt.encrypt(regId,""));

            // cid, lac, mcc and mnc are encrypted only when present.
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

        // This request is routed by the "G0001" and "act" pair instead of a "D0001" action code,
        // so the two methods reach the server through different dispatch keys.
        params.put("G0001","G1001");
        params.put("act","txthpsakn");
        params.put("1001",encIdmem);
        params.put("1011",encIdmemReg);
        params.put("1111",encRegId);
        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        // The same loading layout is used for both steps, and each result comes back through its
        // own callback.
        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    /**
     * Submits the deletion with action code "10121". alasan is encrypted with regId and sent
     * under "0111".
     */
    public static void prosesHapusAkun(LifecycleOwner owner, String idmem, String alasan, final ApiCallback callback) {
        final Context context = Api.getContext(owner);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = prefs.getString("regID","");

        HashMap<String, String> params=new HashMap<>();
        MCrypt mCrypt=new MCrypt();

        CellInfoResult cellInfo=DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        String encIdmem = "";
        String encIdmemReg = "";
        // stays empty if encryption does not get this far
        String encAlasan = "";
        String encRegId="";

        // alasan is encrypted after regId; if it throws, "0111" is sent as "" and the location
        // fields stay unencrypted.
        try{
            encIdmem=MCrypt.bytesToHex(mCrypt.encrypt(idmem,""));
            // idmem goes out twice, encrypted once without regId and once with it, under
            // "1001" and "1011".
            encIdmemReg=MCrypt.bytesToHex(mCrypt.encrypt(idmem,regId));
            encRegId=MCrypt.bytesToHex(mCrypt.encrypt(regId,""));
            encAlasan=MCrypt.bytesToHex(mCrypt.encrypt(alasan,regId));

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

        // Unlike getInfoHapusAkun, this map has no "act" or "G0001" entry, only the "D0001" action
        // code.
        params.put("D0001","10121");
        params.put("1001",encIdmem);
        params.put("1011",encIdmemReg);
        params.put("0111",encAlasan);
        params.put("1111",encRegId);
        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

}
