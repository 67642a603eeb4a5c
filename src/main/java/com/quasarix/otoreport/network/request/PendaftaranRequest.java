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
     * Registration request. It reads no stored regID: the regId argument is the key for every
     * personal field and is itself sent under the empty key as "1111".
     */
    public static void prosesPendaftaran(LifecycleOwner owner, String regId, String namaLengkap, String alamatMaps, String nohp, String model, String deviceId, String flagAsal, String upline, ApiCallback callback){
        String cid, lac, mcc, mnc;
        String sregId = "", snamaLengkap = namaLengkap, salamatMaps = alamatMaps, snohp = nohp, smodel = model, sdeviceId = deviceId, supline = upline;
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
        // If an encrypt call throws, the remaining fields keep their starting values, sregId
        // stays "", and the request is still sent.
        try {

            sregId = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));

            snamaLengkap = MCrypt.bytesToHex(mCrypt.encrypt(namaLengkap, regId));

            salamatMaps = MCrypt.bytesToHex(mCrypt.encrypt(alamatMaps, regId));

            snohp = MCrypt.bytesToHex(mCrypt.encrypt(nohp, regId));

            smodel = MCrypt.bytesToHex(mCrypt.encrypt(model, regId));

            sdeviceId = MCrypt.bytesToHex(mCrypt.encrypt(deviceId, regId));

            // A null or empty upline is not encrypted and keeps the value passed in.
            if (upline != null && !upline.isEmpty()) {
                supline = MCrypt.bytesToHex(mCrypt.encrypt(upline, regId));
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
        params.put("0011", snohp);
        params.put("1011", smodel);
        params.put("0100", sdeviceId);
        // The upline is included only when flagAsal is "1", whether or not it was encrypted.
        if ("1".equals(flagAsal)) {
            params.put("1001", supline);
        }

        // The cell fields use different keys here than in the other requests, which use "2020",
        // "2121", "2222" and "1212".
        params.put("0110", cid);
        params.put("1110", lac);
        params.put("1100", mcc);
        params.put("1010", mnc);

        params.put("1111", sregId);

        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
