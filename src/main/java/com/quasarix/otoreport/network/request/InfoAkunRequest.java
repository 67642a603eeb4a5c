/*
 * Builds three account requests: reading account info, updating a referral code with a markup, and
 * claiming a referral code. Each method reads regID from default SharedPreferences and the cell
 * identifiers from DeviceUtils, converts values to hex through MCrypt in one try block whose catch
 * only logs, then fills a HashMap and sends it with Api.requestWithLoading and the dialog_loading
 * layout; results return only through apiCallback. In each method, 1001 holds the member id
 * encrypted with an empty second argument, 1011 the member id encrypted with regId, and 1111 the
 * regId encrypted with an empty second argument. getInfo tags its request with G0001, and the
 * other two use D0001 codes.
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

public class InfoAkunRequest {

    /**
     * Sends only the identity and cell fields, tagged G0001 = S1001.
     */
    public static void getInfo(LifecycleOwner lifecycleOwner, String idmem, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();

        String idmemEnc = "";
        String idmemEncR = "";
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

        // If any encrypt call throws, later assignments are skipped and the request still goes
        // out; for example, a failure on regId leaves 1111 as "" and all four cell fields in plain
        // text.
        try {

            idmemEnc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEncR = MCrypt.bytesToHex( mCrypt.encrypt(idmem, regId) );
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
        data.put("1001", idmemEnc);
        data.put("1011", idmemEncR);
        data.put("1111", regEn);

        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);

    }

    /**
     * Sends D0001 = 10101 with the referral code under 1101 and the markup under 0111, both
     * encrypted with an empty second argument.
     */
    public static void updateReferral(LifecycleOwner lifecycleOwner,
                                        String idmem,
                                        String kode,
                                        String markup,
                                        ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");

        String idmemEnc = "";
        String idmemEncR = "";
        String regIdEnc = "";
        // Falls back to the plain values when encryption fails
        String kodeEnc = kode;
        String markupEnc = markup;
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

            idmemEnc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEncR = MCrypt.bytesToHex( mCrypt.encrypt(idmem, regId) );
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // A null or empty kode goes out as given, but markup has no such check and is always
            // passed to encrypt.
            if(kode != null && !kode.isEmpty())
                kodeEnc = MCrypt.bytesToHex(mCrypt.encrypt(kode, ""));
            // Because markup comes after kode in the block, an exception here leaves markupEnc and
            // all four cell fields at their plain starting values while the identity fields and
            // kode are already encrypted.
            markupEnc = MCrypt.bytesToHex( mCrypt.encrypt(markup, "") );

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
        data.put("1001", idmemEnc);
        data.put("1011", idmemEncR);
        data.put("1111", regIdEnc);

        data.put("1101", kodeEnc);
        data.put("0111", markupEnc);

        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }

    /**
     * Claims kode with D0001 = 10102. Unlike updateReferral, kode is passed to encrypt without a
     * null or empty check.
     */
    public static void klaimReferral(LifecycleOwner lifecycleOwner,
                                      String idmem,
                                      String kode,
                                      ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");

        String idmemEnc = "";
        String idmemEncR = "";
        String regIdEnc = "";
        // Falls back to the plain value when encryption fails
        String kodeEnc = kode;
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

            idmemEnc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEncR = MCrypt.bytesToHex( mCrypt.encrypt(idmem, regId) );
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // An exception here leaves kode in plain text under 1101 and the cell fields
            // unencrypted, yet the request is still sent.
            kodeEnc = MCrypt.bytesToHex( mCrypt.encrypt(kode, "") );

            // Null or empty cell values go into the map as they are, and HashMap keeps a null
            // value.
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
        data.put("1001", idmemEnc);
        data.put("1011", idmemEncR);
        data.put("1111", regIdEnc);

        data.put("1101", kodeEnc);

        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }
}
