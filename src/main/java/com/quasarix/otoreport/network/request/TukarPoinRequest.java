/*
 * Mirrors the two-request pattern of TukarKomisiRequest with its own codes. getKeterangan posts
 * G0001 = "G1001" with act = "txttkrpnsld" and no amount, and prosesTukarPoin posts D0001 =
 * "10104" with jumlah encrypted under key 1101. Each call re-reads the regID preference and the
 * cell identifiers, hex-encodes MCrypt output for the ids, amount and cell values, and sends the
 * map to Api.API_UTAMA through Api.requestWithLoading with the dialog_loading layout. The methods
 * share no state.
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

public class TukarPoinRequest {
    /**
     * Sends no user-entered value; the request is told apart by G0001 and act rather than by a
     * D0001 code.
     */
    public static void getKeterangan(LifecycleOwner owner, String idmem, ApiCallback callback){
        Context context = Api.getContext(owner);
        SharedPreferences preferencemanager = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing regID yields "", which is still encrypted and posted under key 1111.
        String regId = preferencemanager.getString("regID","");


        HashMap<String,String> postParam = new HashMap<>();
        MCrypt mcrypt = new MCrypt();


        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;



        // Values that fail to encrypt are sent as they are
        String idmemEnc = "";
        // As in the other requests, both member-id fields and regIdEnc start empty and the cell
        // fields raw, which decides what is posted when encryption fails.
        String idmemEncReg = "";
        String regIdEnc = "";
        String cidEnc = cid;
        String lacEnc = lac;
        String mccEnc = mcc;
        String mncEnc = mnc;


        // One try block wraps all steps, so the first exception skips every later step, leaving
        // the remaining cell fields unencrypted.
        try {
            idmemEnc = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemEncReg = MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regIdEnc = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            if (cid != null && !cid.isEmpty()) cidEnc = MCrypt.bytesToHex(mcrypt.encrypt(cid,""));
            if (lac != null && !lac.isEmpty()) lacEnc = MCrypt.bytesToHex(mcrypt.encrypt(lac,""));
            if (mcc != null && !mcc.isEmpty()) mccEnc = MCrypt.bytesToHex(mcrypt.encrypt(mcc,""));
            if (mnc != null && !mnc.isEmpty()) mncEnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc,""));
        } catch (Exception e) {
            Log.e("exxx","Gagal error",e);
        }

        postParam.put("G0001","G1001");
        // Only this act value differs from the matching getKeterangan request in
        // TukarKomisiRequest; the other keys are the same.
        postParam.put("act","txttkrpnsld");
        postParam.put("1001",idmemEnc);
        postParam.put("1011",idmemEncReg);
        postParam.put("1111",regIdEnc);
        postParam.put("2020",cidEnc);
        postParam.put("2121",lacEnc);
        postParam.put("2222",mccEnc);
        postParam.put("1212",mncEnc);

        Api.requestWithLoading(owner,Api.API_UTAMA,postParam,R.layout.dialog_loading,callback);
    }

    /**
     * Posts jumlah with D0001 = "10104"; apart from that code it builds the same key set as
     * TukarKomisiRequest.prosesTukar.
     */
    public static void prosesTukarPoin(LifecycleOwner owner, String idmem, String jumlah, ApiCallback callback){
        Context context = Api.getContext(owner);
        SharedPreferences preferencemanager = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferencemanager.getString("regID","");


        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;



        // Values that fail to encrypt are sent as they are
        String idmemEnc = "";
        String idmemEncReg = "";
        String regIdEnc = "";
        // jumlah keeps its raw value unless its own encryption step completes.
        String jumlahEnc = jumlah;
        String cidEnc = cid;
        String lacEnc = lac;
        String mccEnc = mcc;
        String mncEnc = mnc;


        HashMap<String,String> postParam = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        // A null or empty cell field is skipped here and posted as it is; a failure encrypting
        // jumlah leaves it and all cell fields raw.
        try {
            idmemEnc = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemEncReg = MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regIdEnc = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            jumlahEnc = MCrypt.bytesToHex(mcrypt.encrypt(jumlah,regId));
            if (cid != null && !cid.isEmpty()) cidEnc = MCrypt.bytesToHex(mcrypt.encrypt(cid,""));
            if (lac != null && !lac.isEmpty()) lacEnc = MCrypt.bytesToHex(mcrypt.encrypt(lac,""));
            if (mcc != null && !mcc.isEmpty()) mccEnc = MCrypt.bytesToHex(mcrypt.encrypt(mcc,""));
            if (mnc != null && !mnc.isEmpty()) mncEnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc,""));
        } catch (Exception e) {
            // The error is only logged, and the request below is still sent.
            Log.e("exxx","Gagal error",e);
        }


        postParam.put("D0001","10104");
        postParam.put("1001",idmemEnc);
        postParam.put("1011",idmemEncReg);
        postParam.put("1101",jumlahEnc);
        postParam.put("1111",regIdEnc);
        postParam.put("2020",cidEnc);
        postParam.put("2121",lacEnc);
        postParam.put("2222",mccEnc);
        postParam.put("1212",mncEnc);

        // The method returns nothing, so the outcome of the call is left to Api and the callback.
        Api.requestWithLoading(owner,Api.API_UTAMA,postParam,R.layout.dialog_loading,callback);
    }
}
