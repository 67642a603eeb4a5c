/*
 * Builds the request maps for the main screen's server calls and sends each one to Api.API_UTAMA,
 * handing the reply to the caller's ApiCallback. Most methods read regID from the default
 * SharedPreferences and cell data from DeviceUtils.getCellInfo, turn each value into hex text of
 * MCrypt output, and put the results under fixed opaque keys in a new HashMap. The methods share
 * no state: every call makes its own MCrypt and map. All encryption runs in one try block per
 * method, so the map is sent even when a step throws.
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

/**
 * Only static request builders with no fields, so calls need no setup and no particular order.
 */
public class MainActivityRequest {

    // Login (C0001); nilai yang gagal dienkripsi dikirim apa adanya
    public static void prosesLogin(LifecycleOwner lifecycleOwner, String idmem, String nohp, String regId, String deviceId, String model, String type, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        // Any of the four cell values may be null or empty; those are sent unchanged, because
        // encryption below runs only for non-empty values.
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        // These start as the plain inputs, so a value whose encryption fails is sent as given;
        // regIdAES starts as "" instead, so in that case the raw regId is never sent.
        String idmemAES = idmem;
        String nohpAES = nohp;
        String regIdAES = "";
        String deviceIdAES = deviceId;
        String modelAES = model;

        // One try covers every step, so a throw stops all later steps: if encrypting nohp throws,
        // idmemAES is already hex, nohpAES stays the plain nohp, regIdAES stays "", and cid, lac,
        // mcc and mnc stay unencrypted.
        try {
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            nohpAES = MCrypt.bytesToHex(mcrypt.encrypt(nohp, ""));
            // Unlike the other methods, regId comes from the caller here and is not read from
            // preferences.
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            deviceIdAES = MCrypt.bytesToHex(mcrypt.encrypt(deviceId, ""));
            modelAES = MCrypt.bytesToHex(mcrypt.encrypt(model, ""));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // prosesLoginOTP and resendOTP send the same C0001 value; the three calls differ only in
        // the extra keys: F0010 and F0100 here and in resendOTP, F0011 in prosesLoginOTP.
        params.put("C0001", "1001");

        params.put("F1001", idmemAES);
        params.put("F1011", nohpAES);
        params.put("F1101", regIdAES);

        params.put("F0101", deviceIdAES);
        params.put("F0111", modelAES);

        params.put("F0110", cid);
        params.put("F1110", lac);
        params.put("F1100", mcc);
        params.put("F1010", mnc);

        // F0010 is always "1", and type goes into F0100 unencrypted.
        params.put("F0010", "1");
        params.put("F0100", type);

        // Shows the dialog_loading layout while the request runs, then reports the result through
        // callback.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    /**
     * OTP login: the same fields as prosesLogin plus the encrypted otp, with regId read from
     * preferences ("" when regID was never stored).
     */
    public static void prosesLoginOTP(LifecycleOwner lifecycleOwner, String idmem, String nohp, String deviceId, String model, String otp, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        String idmemAES = idmem;
        String nohpAES = nohp;
        String regIdAES = "";
        String deviceIdAES = deviceId;
        String modelAES = model;
        // Starts as the plain otp so that a failed encryption still sends a value.
        String otpAES = otp;

        try {
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            nohpAES = MCrypt.bytesToHex(mcrypt.encrypt(nohp, ""));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            deviceIdAES = MCrypt.bytesToHex(mcrypt.encrypt(deviceId, ""));
            modelAES = MCrypt.bytesToHex(mcrypt.encrypt(model, ""));
            otpAES = MCrypt.bytesToHex(mcrypt.encrypt(otp, ""));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        params.put("C0001", "1001");

        params.put("F1001", idmemAES);
        params.put("F1011", nohpAES);
        params.put("F1101", regIdAES);

        params.put("F0101", deviceIdAES);

        params.put("F0111", modelAES);
        params.put("F0110", cid);
        params.put("F1110", lac);
        params.put("F1100", mcc);
        params.put("F1010", mnc);
        // The only key added to the shared login fields; F0010 and F0100 are not sent here.
        params.put("F0011", otpAES);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    /**
     * Builds the same map as prosesLogin, except that regId comes from preferences and jenisKirim,
     * unencrypted, goes in F0100.
     */
    public static void resendOTP(LifecycleOwner lifecycleOwner, String idmem, String nohp, String deviceId, String model, String jenisKirim, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        String idmemAES = idmem;
        String nohpAES = nohp;
        String regIdAES = "";
        String deviceIdAES = deviceId;
        String modelAES = model;

        try {
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            nohpAES = MCrypt.bytesToHex(mcrypt.encrypt(nohp, ""));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

            deviceIdAES = MCrypt.bytesToHex(mcrypt.encrypt(deviceId, ""));
            modelAES = MCrypt.bytesToHex(mcrypt.encrypt(model, ""));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        params.put("C0001", "1001");

        params.put("F1001", idmemAES);
        params.put("F1011", nohpAES);
        params.put("F1101", regIdAES);

        params.put("F0101", deviceIdAES);
        params.put("F0111", modelAES);
        params.put("F0110", cid);
        params.put("F1110", lac);
        params.put("F1100", mcc);
        params.put("F1010", mnc);

        params.put("F0010", "1");
        params.put("F0100", jenisKirim);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    /**
     * Logout sends only idmem, regId and cell data, under the numeric key set that the G0001
     * methods also use.
     */
    public static void prosesLogout(LifecycleOwner lifecycleOwner, String idmem, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");

        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        String idmemAES = idmem;
        String regIdAES = "";

        try {
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // The operation code here is "1110" under C0001, paired with numeric keys rather than the
        // F-prefixed keys of the login calls.
        params.put("C0001", "1110");

        params.put("1001", idmemAES);
        // "1011" holds the encrypted regId here but idmem encrypted with regId in getAkun, so a
        // key's meaning depends on the operation.
        params.put("1011", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);


        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    // Get akun (S1001); tanpa dialog loading bila silent bernilai true
    public static void getAkun(LifecycleOwner lifecycleOwner, String idmem, boolean silent, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        // Cell data is sent with the account request so it goes out with the same encryption rules
        // as in the login calls.
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        // These start as "" rather than the plain input, so a failed encryption sends empty
        // strings, not the plain idmem or regId.
        String idmemTanpaRegId = "";
        String idmemAES = "";
        String regIdAES = "";

        try {
            // idmem is encrypted twice, once with "" and once with regId as the second argument,
            // and both results are sent under different keys.
            idmemTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regId));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        params.put("G0001", "S1001");

        params.put("1001", idmemTanpaRegId);
        params.put("1011", idmemAES);
        params.put("1111", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // silent only picks the call: true uses Api.request with no loading dialog; false shows
        // dialog_loading.
        if(!silent){
            Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
        }else{
            Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
        }
    }

    // T1001 = Nomor Rekomendasi, F1001 = Nomor Favorite
    public static void getDataAwal(LifecycleOwner lifecycleOwner, String idmem, String tabtype, ApiCallback callback) {
        // This call collects no cell data; only the two idmem forms and regId are sent.
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String idmemTanpaRegId = "";
        String idmemAES = "";
        String regIdAES = "";

        try {
            idmemTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regId));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));


        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // Any other tabtype, null included, leaves G0001 out of the map, and the request is still
        // sent.
        if("rekomnomor".equals(tabtype)){
            params.put("G0001", "T1001");
        } else if("nomorfavorit".equals(tabtype)){
            params.put("G0001", "F1001");
        }
        params.put("1001", idmemTanpaRegId);
        params.put("1011", idmemAES);
        params.put("1111", regIdAES);

        // Always sent without a loading dialog.
        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }

    /**
     * Needs no member data, context or encryption; both values go in plain.
     */
    public static void getConfig(LifecycleOwner lifecycleOwner, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("C0001", "1up01d");
        params.put("act", "via");

        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }

    // Get E-Wallet (E1001)
    public static void getEwallet(LifecycleOwner lifecycleOwner, String idmem, ApiCallback callback) {
        // Same fields and encryption as getAkun, under E1001 and always without a loading dialog.
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;
        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        String idmemTanpaRegId = "";
        String idmemAES = "";
        // Left as "" so a failed encryption never sends the plain idmem or regId.
        String regIdAES = "";

        try {
            idmemTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regId));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error ", e);
        }

        params.put("G0001", "E1001");

        params.put("1001", idmemTanpaRegId);
        params.put("1011", idmemAES);
        params.put("1111", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }
}
