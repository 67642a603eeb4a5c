/*
 * Builds and sends encrypted request maps for a set of session and device calls, and supplies
 * plain device name and OS strings. Each request method reads the stored regID through
 * currentRegId, encrypts its values with a new MCrypt instance, hex-encodes them, and hands the
 * map to Api.request or Api.requestWithLoading. The methods tagged with a "G0001" value also send
 * idmem twice and the four cell identifiers. The two "HP002" methods send session, token and regId
 * fields instead. Session ids and tokens come in as arguments, so the class keeps no state between
 * calls.
 */
package com.quasarix.otoreport.network.request;

import android.content.Context;
import android.os.Build;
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

public class ParalelLoginRequest {
    /**
     * Joins Build.MANUFACTURER and Build.MODEL with one space, so a manufacturer "X" and a model
     * "Y" give "X Y".
     */
    public static String currentDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Puts "Android " in front of Build.VERSION.RELEASE.
     */
    public static String currentDeviceOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    // PL1001
    public static void createSession(LifecycleOwner owner, String idmem, String aksi, ApiCallback cb) {
        // An encryption failure is logged and the request is still sent. For example, if
        // encrypting regId throws, "1001" and "1011" hold hex, "1111" is "", and "1101" and the
        // cell keys carry their raw values.
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);

        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;

        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String enIdmem = "", enIdmemReg = "", enRegId = "";
        try {
            enIdmem    = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            enIdmemReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            enRegId    = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // aksi is overwritten with its ciphertext, which is keyed with regId like the
            // second idmem copy.
            aksi       = MCrypt.bytesToHex(mCrypt.encrypt(aksi, regId));
            // A null or empty cell value skips encryption and is put into the map as it is.
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // Of the "G0001" methods, only createSession sends aksi (under "1101"), and it sends no
        // s-keys.
        params.put("G0001", "PL1001");
        params.put("1001",  enIdmem);
        params.put("1011",  enIdmemReg);
        params.put("1101",  aksi);
        params.put("1111",  enRegId);
        params.put("2020",  cid);
        params.put("2121",  lac);
        params.put("2222",  mcc);
        params.put("1212",  mnc);

        // Sent through plain Api.request, unlike the other "G0001" methods here, which all use
        // requestWithLoading.
        Api.request(owner, Api.API_UTAMA, params, cb);
    }

    /**
     * Returns the "regID" default preference, or "" when none is stored. Every request method
     * reads it again on each call, so a changed regID is used from the next request on.
     */
    private static String currentRegId(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString("regID", "");
    }

    // HP002 - registerDevice
    public static void registerDevice(LifecycleOwner owner, String sessionId,
                                      String token, String deviceName, String deviceOs, String deviceId,
                                      String versionCode, String versionName, ApiCallback cb) {
        // No idmem or cell fields are sent, and each value goes straight into the map inside the
        // try. If one encrypt throws, the map holds only the keys put before it. For example, a
        // failure on deviceName leaves only "HP002" and "s001" to "s003", and the request is still
        // sent.
        String regId = currentRegId(Api.getContext(owner));
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            // The "HP002" value is "0101" here and "0102" in pollStatus. Apart from that, the
            // first three keys are built the same way in both methods.
            params.put("HP002",  "0101");
            params.put("s001",   MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId)));
            params.put("s002",   MCrypt.bytesToHex(mCrypt.encrypt(token, regId)));
            params.put("s003",   MCrypt.bytesToHex(mCrypt.encrypt(regId, "")));
            // Device name, device id, OS and the two version values use the empty key. The session
            // id and token use regId.
            params.put("s004",     MCrypt.bytesToHex(mCrypt.encrypt(deviceName, "")));
            params.put("s005",   MCrypt.bytesToHex(mCrypt.encrypt(deviceId, "")));
            params.put("s006",   MCrypt.bytesToHex(mCrypt.encrypt(deviceOs, "")));
            params.put("s007", MCrypt.bytesToHex(mCrypt.encrypt(versionCode, "")));
            params.put("s008",   MCrypt.bytesToHex(mCrypt.encrypt(versionName, "")));
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        // The call sits outside the try, so it runs whether or not encryption failed.
        Api.request(owner, Api.API_UTAMA, params, cb);
    }

    // HP002 - pollStatus
    public static void pollStatus(LifecycleOwner owner, String sessionId,
                                  String hp2Token, boolean showLoading, ApiCallback cb) {
        // Sends only sessionId, hp2Token and regId, under the same keys as the first three fields
        // of registerDevice. On a throw it also behaves the same: the map keeps the keys already
        // put, and the request still goes out.
        String regId = currentRegId(Api.getContext(owner));
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            params.put("HP002",  "0102");
            params.put("s001",   MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId)));
            // The key is this device's stored regId, not hp2Token.
            params.put("s002",   MCrypt.bytesToHex(mCrypt.encrypt(hp2Token, regId)));
            params.put("s003",   MCrypt.bytesToHex(mCrypt.encrypt(regId, "")));
        } catch (Exception e) {
            Log.e("exxx", "Gagal enkripsi pollStatus", e);
        }
        // showLoading chooses between requestWithLoading with the dialog_loading layout and plain
        // Api.request. The map and the callback are the same in both cases.
        if (showLoading) {
            Api.requestWithLoading(owner, Api.API_UTAMA, params,
                    R.layout.dialog_loading, cb);
        } else {
            Api.request(owner, Api.API_UTAMA, params, cb);
        }
    }

    // PL1002
    public static void getSessionInfo(LifecycleOwner owner, String idmem,
                                      String sessionId, String hp2Token, ApiCallback cb) {
        // Here the send call is inside the try. If any encrypt throws, the exception is logged, no
        // request is made and cb is never passed to Api.
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            // idmem fills the "1001"/"1011" pair, under the empty key and then under regId, just
            // as it does in createSession.
            String idmemEnc    = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            String idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            String regIdEnc    = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            // The map is filled only after every value has been encrypted, so it is built and sent
            // only when all encryption succeeded.
            params.put("G0001", "PL1002");
            params.put("1001",  idmemEnc);
            params.put("1011",  idmemEncReg);
            params.put("s001",  MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId)));
            // hp2Token is keyed with the stored regId, as in pollStatus.
            params.put("s002",  MCrypt.bytesToHex(mCrypt.encrypt(hp2Token, regId)));
            params.put("1111",  regIdEnc);
            params.put("2020",  cid);
            params.put("2121",  lac);
            params.put("2222",  mcc);
            params.put("1212",  mnc);
            Api.requestWithLoading(owner, Api.API_UTAMA, params,
                    R.layout.dialog_loading, cb);
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    // PL1003
    public static void confirmPairing(LifecycleOwner owner, String idmem,
                                      String sessionId, String hp2Token, ApiCallback cb) {
        // Builds the same fields as getSessionInfo, with "PL1003" as the "G0001" value. As there,
        // a failure during encryption means nothing is sent.
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            String idmemEnc    = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            String idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            String regIdEnc    = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1003");
            params.put("1001",  idmemEnc);
            params.put("1011",  idmemEncReg);
            params.put("s001",  MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId)));
            params.put("s002",  MCrypt.bytesToHex(mCrypt.encrypt(hp2Token, regId)));
            params.put("1111",  regIdEnc);
            params.put("2020",  cid);
            params.put("2121",  lac);
            params.put("2222",  mcc);
            params.put("1212",  mnc);
            Api.requestWithLoading(owner, Api.API_UTAMA, params,
                    R.layout.dialog_loading, cb);
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    // PL1005
    public static void logoutkanDevice(LifecycleOwner owner, String idmem,
                                       String deviceId, ApiCallback cb) {
        // "s001" carries the deviceId argument keyed with regId, and no "s002" is sent. As in
        // getSessionInfo, the request is made only if every encryption succeeds.
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            String idmemEnc    = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            String idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            String regIdEnc    = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1005");
            params.put("1001",  idmemEnc);
            params.put("1011",  idmemEncReg);
            params.put("s001",  MCrypt.bytesToHex(mCrypt.encrypt(deviceId, regId)));
            params.put("1111",  regIdEnc);
            params.put("2020",  cid);
            params.put("2121",  lac);
            params.put("2222",  mcc);
            params.put("1212",  mnc);
            Api.requestWithLoading(owner, Api.API_UTAMA, params,
                    R.layout.dialog_loading, cb);
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    // PL1004
    public static void getListDevice(LifecycleOwner owner, String idmem, ApiCallback cb) {
        // Sends only idmem, regId and the cell fields under "PL1004", with no s-keys. If an
        // encrypt throws, nothing is sent.
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            String idmemEnc    = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            String idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            String regIdEnc    = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // Cell values follow the same rule as in the other methods: null or empty ones go out
            // unchanged.
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1004");
            params.put("1001",  idmemEnc);
            params.put("1011",  idmemEncReg);
            params.put("1111",  regIdEnc);
            params.put("2020",  cid);
            params.put("2121",  lac);
            params.put("2222",  mcc);
            params.put("1212",  mnc);
            Api.requestWithLoading(owner, Api.API_UTAMA, params,
                    R.layout.dialog_loading, cb);
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }
}
