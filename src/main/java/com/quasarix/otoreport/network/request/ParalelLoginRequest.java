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

/**
 * Builds the parallel-login requests: create a session, register and poll a device, then get
 * session info, pair, log out and list devices.
 */
public class ParalelLoginRequest {
    /**
     * Manufacturer and model, joined by one space.
     */
    public static String currentDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The release string of the running system, prefixed with "Android ".
     */
    public static String currentDeviceOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    // PL1001
    public static void createSession(LifecycleOwner owner, String pin, String idGroup, ApiCallback cb) {
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);

        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;

        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String enPinLogin = "", enPinConf = "", enRegId = "";
        try {
            enPinLogin = MCrypt.bytesToHex(mCrypt.encrypt(pin, ""));
            enPinConf  = MCrypt.bytesToHex(mCrypt.encrypt(pin, regId));
            enRegId    = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // idGroup is overwritten with its ciphertext, which is keyed with regId like the
            // confirming PIN.
            idGroup    = MCrypt.bytesToHex(mCrypt.encrypt(idGroup, regId));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        params.put("G0001", "PL1001");
        params.put("1001",  enPinLogin);
        params.put("1011",  enPinConf);
        params.put("1101",  idGroup);
        params.put("1111",  enRegId);
        params.put("2020",  cid);
        params.put("2121",  lac);
        params.put("2222",  mcc);
        params.put("1212",  mnc);

        Api.request(owner, Api.API_UTAMA, params, cb);
    }

    /**
     * Returns "" when no "regID" is stored, and callers still use that as the key.
     */
    private static String currentRegId(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString("regID", "");
    }

    // HP002 - registerDevice
    public static void registerDevice(LifecycleOwner owner, String sessionId,
                                      String pin, String tanggal, String alamat, String lokasi,
                                      String deviceName, String deviceOs, ApiCallback cb) {
        String regId = currentRegId(Api.getContext(owner));
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            // "0101" marks registration. pollStatus sends "0102" under the same "HP002" key.
            params.put("HP002",  "0101");
            params.put("s001",   MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId)));
            params.put("s002",   MCrypt.bytesToHex(mCrypt.encrypt(pin, regId)));
            params.put("s003",   MCrypt.bytesToHex(mCrypt.encrypt(regId, "")));
            // Date, location, address, device name and OS use the empty key. The session id and
            // PIN use regId.
            params.put("s004",     MCrypt.bytesToHex(mCrypt.encrypt(tanggal, "")));
            params.put("s005",   MCrypt.bytesToHex(mCrypt.encrypt(lokasi, "")));
            params.put("s006",   MCrypt.bytesToHex(mCrypt.encrypt(alamat, "")));
            params.put("s007", MCrypt.bytesToHex(mCrypt.encrypt(deviceName, "")));
            params.put("s008",   MCrypt.bytesToHex(mCrypt.encrypt(deviceOs, "")));
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        Api.request(owner, Api.API_UTAMA, params, cb);
    }

    // HP002 - pollStatus
    public static void pollStatus(LifecycleOwner owner, String sessionId,
                                  String regIdDevice, boolean showLoading, ApiCallback cb) {
        String regId = currentRegId(Api.getContext(owner));
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            params.put("HP002",  "0102");
            params.put("s001",   MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId)));
            // The key is this device's stored regId, not regIdDevice.
            params.put("s002",   MCrypt.bytesToHex(mCrypt.encrypt(regIdDevice, regId)));
            params.put("s003",   MCrypt.bytesToHex(mCrypt.encrypt(regId, "")));
        } catch (Exception e) {
            Log.e("exxx", "Gagal enkripsi pollStatus", e);
        }
        // Chooses between the request with the loading dialog and the request without it.
        if (showLoading) {
            Api.requestWithLoading(owner, Api.API_UTAMA, params,
                    R.layout.dialog_loading, cb);
        } else {
            Api.request(owner, Api.API_UTAMA, params, cb);
        }
    }

    // PL1002
    public static void getSessionInfo(LifecycleOwner owner, String sessionId,
                                      String macAddress, String pin, ApiCallback cb) {
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            // The session id fills the "1001"/"1011" pair, under the empty key and then under
            // regId, just as the PIN does in createSession.
            String estr    = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, ""));
            String estrReg = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId));
            String regId0  = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1002");
            params.put("1001",  estr);
            params.put("1011",  estrReg);
            params.put("s001",  MCrypt.bytesToHex(mCrypt.encrypt(macAddress, regId)));
            params.put("s002",  MCrypt.bytesToHex(mCrypt.encrypt(pin, regId)));
            params.put("1111",  regId0);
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
    public static void confirmPairing(LifecycleOwner owner, String sessionId,
                                      String macAddress, String aksi, ApiCallback cb) {
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            String estr    = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, ""));
            String estrReg = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId));
            String regId0  = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1003");
            params.put("1001",  estr);
            params.put("1011",  estrReg);
            params.put("s001",  MCrypt.bytesToHex(mCrypt.encrypt(macAddress, regId)));
            params.put("s002",  MCrypt.bytesToHex(mCrypt.encrypt(aksi, regId)));
            params.put("1111",  regId0);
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
    public static void logoutkanDevice(LifecycleOwner owner, String sessionId,
                                       String macAddress, ApiCallback cb) {
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            String estr    = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, ""));
            String estrReg = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId));
            String regId0  = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1005");
            params.put("1001",  estr);
            params.put("1011",  estrReg);
            params.put("s001",  MCrypt.bytesToHex(mCrypt.encrypt(macAddress, regId)));
            params.put("1111",  regId0);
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
    public static void getListDevice(LifecycleOwner owner, String sessionId, ApiCallback cb) {
        Context ctx = Api.getContext(owner);
        String regId = currentRegId(ctx);
        CellInfoResult ci = DeviceUtils.getCellInfo(ctx);
        String cid = ci.cid, lac = ci.lac, mcc = ci.mcc, mnc = ci.mnc;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        try {
            String estr    = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, ""));
            String estrReg = MCrypt.bytesToHex(mCrypt.encrypt(sessionId, regId));
            String regId0  = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            cid = (cid != null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac != null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc != null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc != null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
            params.put("G0001", "PL1004");
            params.put("1001",  estr);
            params.put("1011",  estrReg);
            params.put("1111",  regId0);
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
