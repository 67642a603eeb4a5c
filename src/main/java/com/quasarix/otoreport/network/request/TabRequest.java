/*
 * Builds and sends a request for an image-slider banner list of a given banner type. It reads the
 * stored "regID" and the device cell info, then hex-encodes MCrypt output for each value inside a
 * single try block. The resulting map of numbered keys goes to Api.request against API_UTAMA,
 * without a loading layout, and the callback receives the outcome.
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

public class TabRequest {

    public static void getImageSliderCarousel(LifecycleOwner lifecycleOwner, String idmem, String jenisBanner, ApiCallback callback){
        Context context = Api.getContext(lifecycleOwner);

        SharedPreferences userPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // regid is also the second argument when encrypting idmem, pStart and jenisBanner, so a
        // missing "regID" entry yields "" here, and that "" is what those calls receive.
        String regid = userPreferences.getString("regID", "");

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);

        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        // Values keep these defaults when encryption fails; the request is sent anyway.
        String idmem_encrypt = "";
        String idmem_encrypt_reg = "";
        String regid_encrypt = "";
        String pStart = "sldr2";
        // Starts as the plain "sldr2", so if encryption fails before the pStart step, that plain
        // text is what key 1101 carries.
        String pStart_encrypt = pStart;
        String pStartEnType_encrypt = "";
        String pEnType = "";
        String pEnType_encrypt_reg = "";
        String jenisBanner_encrypt_reg = "";

        try {

            idmem_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(idmem, "") );
            idmem_encrypt_reg = MCrypt.bytesToHex( mcrypt.encrypt(idmem, regid) );
            regid_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(regid, "") );

            pStart_encrypt = MCrypt.bytesToHex( mcrypt.encrypt(pStart, regid) );

            if(!pEnType.isEmpty()) {
                pEnType_encrypt_reg = MCrypt.bytesToHex( mcrypt.encrypt(pEnType, regid) );
            }

            // A null jenisBanner throws here inside the try and the exception is caught. Key 0110
            // then stays empty, and the four cell values after it are sent as read from the
            // device.
            if(!jenisBanner.isEmpty()) {
                jenisBanner_encrypt_reg = MCrypt.bytesToHex(mcrypt.encrypt(jenisBanner, regid));
            }

            // Each cell value is encrypted only when it is present; a null or empty one is put
            // into the map unchanged.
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

        params.put("G0001", "H1001");
        params.put("1001", idmem_encrypt);
        params.put("1011", idmem_encrypt_reg);
        params.put("1101", pStart_encrypt);
        params.put("1110", pStartEnType_encrypt);
        params.put("0010", pEnType_encrypt_reg);
        params.put("0110", jenisBanner_encrypt_reg);
        params.put("0100", "");
        params.put("1111", regid_encrypt);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // Unlike the deposit and transaction requests in this package, this one goes through
        // Api.request rather than requestWithLoading, so no dialog_loading layout is passed.
        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);

    }

}
