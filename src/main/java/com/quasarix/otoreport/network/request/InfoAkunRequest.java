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

public class InfoAkunRequest {

    public static void getInfo(LifecycleOwner lifecycleOwner, String tipe, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();

        String tipeEnc = "";
        String tipeEncR = "";
        String regEn = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            tipeEnc = MCrypt.bytesToHex( mCrypt.encrypt(tipe, "") );
            tipeEncR = MCrypt.bytesToHex( mCrypt.encrypt(tipe, regId) );
            regEn = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("G0001", "S1001");
        data.put("1001", tipeEnc);
        data.put("1011", tipeEncR);
        data.put("1111", regEn);

        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);

    }

    public static void updateReferral(LifecycleOwner lifecycleOwner,
                                        String fitur,
                                        String nomor,
                                        String jumlah,
                                        ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");

        String fiturEnc = "";
        String fiturEncR = "";
        String regIdEnc = "";
        // Falls back to the plain values when encryption fails
        String nomorEnc = nomor;
        String jumlahEnc = jumlah;
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            fiturEnc = MCrypt.bytesToHex( mCrypt.encrypt(fitur, "") );
            fiturEncR = MCrypt.bytesToHex( mCrypt.encrypt(fitur, regId) );
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            if(nomor != null && !nomor.isEmpty())
                nomorEnc = MCrypt.bytesToHex(mCrypt.encrypt(nomor, ""));
            jumlahEnc = MCrypt.bytesToHex( mCrypt.encrypt(jumlah, "") );

            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("D0001", "10101");
        data.put("1001", fiturEnc);
        data.put("1011", fiturEncR);
        data.put("1111", regIdEnc);

        data.put("1101", nomorEnc);
        data.put("0111", jumlahEnc);

        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }

    public static void klaimReferral(LifecycleOwner lifecycleOwner,
                                      String fitur,
                                      String jumlah,
                                      ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");

        String fiturEnc = "";
        String fiturEncR = "";
        String regIdEnc = "";
        // Falls back to the plain value when encryption fails
        String jumlahEnc = jumlah;
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            fiturEnc = MCrypt.bytesToHex( mCrypt.encrypt(fitur, "") );
            fiturEncR = MCrypt.bytesToHex( mCrypt.encrypt(fitur, regId) );
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            jumlahEnc = MCrypt.bytesToHex( mCrypt.encrypt(jumlah, "") );

            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("D0001", "10102");
        data.put("1001", fiturEnc);
        data.put("1011", fiturEncR);
        data.put("1111", regIdEnc);

        data.put("1101", jumlahEnc);

        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }
}
