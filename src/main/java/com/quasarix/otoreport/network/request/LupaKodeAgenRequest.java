/*
 * Sends one request to Api.API_UTAMA built from a phone number, send type, device model, device id
 * and the caller's regId, plus the device's cell data. prosesRequest hex-encodes MCrypt output for
 * each value, puts each under a fixed map key and passes the map and whenDone to
 * Api.requestWithLoading with R.layout.dialog_loading.
 */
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

/**
 * Unlike KomplainRequest, regId comes from the caller rather than from SharedPreferences.
 */
public class LupaKodeAgenRequest {

    /**
     * Only regId is encrypted with an empty key. It is then the key for noHp, jenisKirim,
     * modelHp and deviceId. Always posts with the loading dialog.
     */
    public static void prosesRequest(LifecycleOwner vLifecycleOwner, String noHp,
                               String regId, String modelHp,
                               String deviceId, String jenisKirim,
                               ApiCallback whenDone) {

        String mccs = "", mncs = "", cids = "", lacs = "";
        Context vContext = Api.getContext(vLifecycleOwner);
        CellInfoResult cellinfo = DeviceUtils.getCellInfo(vContext);
        cids = cellinfo.cid;
        lacs = cellinfo.lac;
        mccs = cellinfo.mcc;
        mncs = cellinfo.mnc;

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        String regIdEncrypted = "";

        // noHp, jenisKirim, modelHp and deviceId have no empty or null checks. If an encrypt call
        // throws, the catch only logs it, and the parameters not yet reassigned are put in the map
        // exactly as passed.
        try {
            // regIdEncrypted is computed first; the raw regId then keys the four values that
            // follow.
            regIdEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(regId, "") );
            noHp = MCrypt.bytesToHex( mcrypt.encrypt(noHp, regId) );
            jenisKirim = MCrypt.bytesToHex( mcrypt.encrypt(jenisKirim, regId) );
            modelHp = MCrypt.bytesToHex( mcrypt.encrypt(modelHp, regId) );
            deviceId = MCrypt.bytesToHex( mcrypt.encrypt(deviceId, regId) );

            // As in KomplainRequest, cell values are encrypted only when non-null and non-empty,
            // and are otherwise sent as returned.
            if (cids!=null && !cids.isEmpty() ) cids = MCrypt.bytesToHex( mcrypt.encrypt(cids,"") );
            if (lacs!=null && !lacs.isEmpty() ) lacs = MCrypt.bytesToHex( mcrypt.encrypt(lacs,"") );
            if (mccs!=null && !mccs.isEmpty() ) mccs = MCrypt.bytesToHex( mcrypt.encrypt(mccs,"") );
            if (mncs!=null && !mncs.isEmpty() ) mncs = MCrypt.bytesToHex( mcrypt.encrypt(mncs,"") );
        } catch (Exception vv) {
            Log.e("exxx", "Gagal error", vv);
        }

        // Here cell data goes under 0110, 1110, 1100 and 1010 rather than the 2020 to 1212 keys
        // KomplainRequest uses, and no idmem fields are sent.
        params.put("L0001", "1001");
        params.put("1101", noHp);
        params.put("1102", jenisKirim);
        params.put("1011", modelHp);
        params.put("0100", deviceId);

        params.put("0110", cids);
        params.put("1110", lacs);
        params.put("1100", mccs);
        params.put("1010", mncs);
        params.put("1111", regIdEncrypted);

        Api.requestWithLoading(vLifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, whenDone);
    }
}
