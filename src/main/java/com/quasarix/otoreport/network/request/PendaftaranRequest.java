package com.quasarix.otoreport.network.request;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.util.HashMap;

public class PendaftaranRequest {
    /**
     * Registration request. It reads no stored regID. idGroup is the key for every personal field
     * and is itself sent under the empty key as "1111".
     */
    public static void prosesPendaftaran(LifecycleOwner owner, String idGroup, String namaLengkap, String alamatMaps, String tempatLahir, String tanggalLahir, String jenisKelamin, String flagAsal, String email, ApiCallback callback){
        String cid, lac, mcc, mnc;
        String sidGroup = "", snamaLengkap = namaLengkap, salamatMaps = alamatMaps, stempatLahir = tempatLahir, stanggalLahir = tanggalLahir, sjenisKelamin = jenisKelamin, semail = email;
        MCrypt mCrypt;
        HashMap<String, String> params;

        Context context = Api.getContext(owner);

        mCrypt = new MCrypt();

        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        cid = cellInfo.cid;
        lac = cellInfo.lac;
        mcc = cellInfo.mcc;
        mnc = cellInfo.mnc;

        params = new HashMap<>();
        // If an encrypt call throws, the remaining fields keep their starting values, sidGroup
        // stays "", and the request is still sent.
        try {

            sidGroup = MCrypt.bytesToHex(mCrypt.encrypt(idGroup, ""));

            snamaLengkap = MCrypt.bytesToHex(mCrypt.encrypt(namaLengkap, idGroup));

            salamatMaps = MCrypt.bytesToHex(mCrypt.encrypt(alamatMaps, idGroup));

            stempatLahir = MCrypt.bytesToHex(mCrypt.encrypt(tempatLahir, idGroup));

            stanggalLahir = MCrypt.bytesToHex(mCrypt.encrypt(tanggalLahir, idGroup));

            sjenisKelamin = MCrypt.bytesToHex(mCrypt.encrypt(jenisKelamin, idGroup));

            // A null or empty email is not encrypted and keeps the value passed in.
            if (email != null && !email.isEmpty()) {
                semail = MCrypt.bytesToHex(mCrypt.encrypt(email, idGroup));
            }

            cid = (cid!=null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac!=null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc!=null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc!=null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        params.put("D0001", "0111");

        params.put("1101", snamaLengkap);
        params.put("0111", salamatMaps);
        params.put("0011", stempatLahir);
        params.put("1011", stanggalLahir);
        params.put("0100", sjenisKelamin);
        // The email is included only when flagAsal is "1", whether or not it was encrypted.
        if ("1".equals(flagAsal)) {
            params.put("1001", semail);
        }

        // The cell fields use different keys here than in the other requests, which use "2020",
        // "2121", "2222" and "1212".
        params.put("0110", cid);
        params.put("1110", lac);
        params.put("1100", mcc);
        params.put("1010", mnc);

        params.put("1111", sidGroup);

        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
