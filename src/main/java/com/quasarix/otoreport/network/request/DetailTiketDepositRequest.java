/*
 * Sends an encrypted lookup for one ticket under action code "1012". getDetailTiket loads "regID"
 * from default preferences and the cell location from DeviceUtils, then encrypts the member id,
 * regId, the ticket and any present location parts with one MCrypt instance, hex-encoding each
 * one. The map goes to Api.requestWithLoading with the loading dialog layout. An encryption
 * failure is logged and the request is still sent with the fields filled so far.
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

public class DetailTiketDepositRequest{

    /**
     * tiket is sent under "1101", the same key other builders use for their main payload, with its
     * own action code telling them apart.
     */
    public static void getDetailTiket(LifecycleOwner owner, String idmem, String tiket, final ApiCallback callback) {
        final Context context = Api.getContext(owner);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = prefs.getString("regID","");

        // Cell info is read before encryption, so every request carries the location at the moment
        // of the call rather than a cached value.
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid=cellInfo.cid;
        String lac=cellInfo.lac;
        String mcc=cellInfo.mcc;
        String mnc=cellInfo.mnc;

        HashMap<String, String> params=new HashMap<>();
        final MCrypt mCrypt =new MCrypt();
        String idmemEnc="";
        String idmemEncReg="";
        // stays empty if encryption does not get this far
        String tiketEnc="";
        String regIdEnc="";
        try {
            idmemEnc=MCrypt.bytesToHex(mCrypt.encrypt(idmem,""));
            // idmem goes out twice, encrypted once without regId and once with it, under
            // "1001" and "1011".
            idmemEncReg=MCrypt.bytesToHex(mCrypt.encrypt(idmem,regId));
            // regIdEnc is filled before tiketEnc. If encrypting tiket throws, the regId field is
            // still set while "1101" goes out empty.
            regIdEnc=MCrypt.bytesToHex(mCrypt.encrypt(regId,""));
            // tiket, like the first idmem copy, is encrypted without regId.
            tiketEnc=MCrypt.bytesToHex(mCrypt.encrypt(tiket,""));

            // These run only after tiket succeeds; a null or empty part is left as it is and sent
            // unchanged.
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

        // All keys are always present in the map; fields whose encryption did not run hold "" or,
        // for location, the raw values.
        params.put("D0001","1012");
        params.put("1001",idmemEnc);
        params.put("1011",idmemEncReg);
        params.put("1101",tiketEnc);
        params.put("1111",regIdEnc);
        params.put("2020",cid);
        params.put("2121",lac);
        params.put("2222",mcc);
        params.put("1212",mnc);

        // Passing the dialog layout makes this a call with a visible loading state, unlike
        // Api.request.
        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
