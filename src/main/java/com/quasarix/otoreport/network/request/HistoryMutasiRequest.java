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
 * Sends ajukanKomplain with action code "10140" behind a loading dialog.
 */
public class HistoryMutasiRequest {

    public static void ajukanKomplain(LifecycleOwner owner, String username, String serviceId, String tipe, String transDate,
                                      String amountTransaction, final ApiCallback callback) {
        final Context context = Api.getContext(owner);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        HashMap<String, String> params=new HashMap<>();

        MCrypt mCrypt=new MCrypt();
        String encUsername = "";
        String encUsername2 = "";

        String encLoginId = "";
        // fields not reached by encryption are sent empty
        String encServiceID = "";

        String encTransDate = "";
        String encAmountTransaction = "";

        // Falls back to an empty string when no regID is stored, and that value is still encrypted
        // and sent.
        String loginId = prefs.getString("regID","");

        //SEKALIAN CARI INFO LOKASI
        CellInfoResult cellInfo=DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        try{
            encUsername=MCrypt.bytesToHex(mCrypt.encrypt(username,""));
            // username goes out twice, encrypted once without loginId and once with it.
            encUsername2=MCrypt.bytesToHex(mCrypt.encrypt(username,loginId));

            encLoginId=MCrypt.bytesToHex(mCrypt.encrypt(loginId,""));

            // A null or empty serviceId is passed through unchanged, so "1101" may carry null. The
            // date and amount fall back to "" instead.
            encServiceID=serviceId!=null && !serviceId.isEmpty()
                    ? MCrypt.bytesToHex(mCrypt.encrypt(serviceId,"")) : serviceId;

            // Amount and date are encrypted without loginId, and a missing value becomes an empty
            // string.
            encAmountTransaction=amountTransaction!=null && !amountTransaction.isEmpty()
                    ? MCrypt.bytesToHex(mCrypt.encrypt(amountTransaction,"")) : "";

            encTransDate=transDate!=null && !transDate.isEmpty()
                    ? MCrypt.bytesToHex(mCrypt.encrypt(transDate,"")) : "";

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

        params.put("D0001","10140");
        params.put("1001",encUsername);
        params.put("1011",encUsername2);
        params.put("1111",encLoginId);
        params.put("1101",encServiceID);
        params.put("0100",encTransDate);
        params.put("0111",encAmountTransaction);

        // Only "T" or "M" is forwarded. Any other tipe, null included, is sent as "".
        if("T".equals(tipe)||"M".equals(tipe))
            params.put("0110",tipe);
        else params.put("0110","");

        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        Api.requestWithLoading(owner, Api.API_UTAMA, params,R.layout.dialog_loading, callback);
    }


}
