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

public class MainActivityRequest {

    // Login (C0001); nilai yang gagal dienkripsi dikirim apa adanya
    public static void prosesLogin(LifecycleOwner lifecycleOwner, String phone, String pin, String repin, String nik, String name, String type, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();

        MCrypt mcrypt = new MCrypt();

        String phoneAES = phone;
        String pinAES = pin;
        String rePinAES = "";
        String nikAES = nik;
        String nameAES = name;

        try {
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
            pinAES = MCrypt.bytesToHex(mcrypt.encrypt(pin, ""));
            rePinAES = MCrypt.bytesToHex(mcrypt.encrypt(repin, ""));
            nikAES = MCrypt.bytesToHex(mcrypt.encrypt(nik, ""));
            nameAES = MCrypt.bytesToHex(mcrypt.encrypt(name, ""));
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

        params.put("F1001", phoneAES);
        params.put("F1011", pinAES);
        params.put("F1101", rePinAES);

        params.put("F0101", nikAES);
        params.put("F0111", nameAES);

        params.put("F0110", cid);
        params.put("F1110", lac);
        params.put("F1100", mcc);
        params.put("F1010", mnc);

        params.put("F0010", "1");
        params.put("F0100", type);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    public static void prosesLoginOTP(LifecycleOwner lifecycleOwner, String phone, String pin, String otp, String nik, String name, ApiCallback callback) {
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

        String phoneAES = phone;
        String pinAES = pin;
        String regIdAES = "";
        String otpAES = otp;
        String nikAES = nik;
        String nameAES = name;

        try {
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
            pinAES = MCrypt.bytesToHex(mcrypt.encrypt(pin, ""));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            otpAES = MCrypt.bytesToHex(mcrypt.encrypt(otp, ""));
            nikAES = MCrypt.bytesToHex(mcrypt.encrypt(nik, ""));
            nameAES = MCrypt.bytesToHex(mcrypt.encrypt(name, ""));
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

        params.put("F1001", phoneAES);
        params.put("F1011", pinAES);
        params.put("F1101", regIdAES);

        params.put("F0101", otpAES);

        params.put("F0111", nikAES);
        params.put("F0110", cid);
        params.put("F1110", lac);
        params.put("F1100", mcc);
        params.put("F1010", mnc);
        params.put("F0011", nameAES);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    public static void resendOTP(LifecycleOwner lifecycleOwner, String phone, String pin, String otp, String nik, String type, ApiCallback callback) {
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

        String phoneAES = phone;
        String pinAES = pin;
        String regIdAES = "";
        String otpAES = otp;
        String nikAES = nik;

        try {
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
            pinAES = MCrypt.bytesToHex(mcrypt.encrypt(pin, ""));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

            otpAES = MCrypt.bytesToHex(mcrypt.encrypt(otp, ""));
            nikAES = MCrypt.bytesToHex(mcrypt.encrypt(nik, ""));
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

        params.put("F1001", phoneAES);
        params.put("F1011", pinAES);
        params.put("F1101", regIdAES);

        params.put("F0101", otpAES);
        params.put("F0111", nikAES);
        params.put("F0110", cid);
        params.put("F1110", lac);
        params.put("F1100", mcc);
        params.put("F1010", mnc);

        params.put("F0010", "1");
        params.put("F0100", type);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    public static void prosesLogout(LifecycleOwner lifecycleOwner, String phone, ApiCallback callback) {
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

        String phoneAES = phone;
        String regIdAES = "";

        try {
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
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

        params.put("C0001", "1110");

        params.put("1001", phoneAES);
        params.put("1011", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);


        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    // Get akun (S1001); tanpa dialog loading bila isOnline bernilai true
    public static void getAkun(LifecycleOwner lifecycleOwner, String phone, boolean isOnline, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        String phoneTanpaRegId = "";
        String phoneAES = "";
        String regIdAES = "";

        try {
            phoneTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, regId));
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

        params.put("1001", phoneTanpaRegId);
        params.put("1011", phoneAES);
        params.put("1111", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        if(!isOnline){
            Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
        }else{
            Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
        }
    }

    // T1001 = Nomor Rekomendasi, F1001 = Nomor Favorite
    public static void getDataAwal(LifecycleOwner lifecycleOwner, String phone, String tabtype, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String phoneTanpaRegId = "";
        String phoneAES = "";
        String regIdAES = "";

        try {
            phoneTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, regId));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));


        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        if("rekomnomor".equals(tabtype)){
            params.put("G0001", "T1001");
        } else if("nomorfavorit".equals(tabtype)){
            params.put("G0001", "F1001");
        }
        params.put("1001", phoneTanpaRegId);
        params.put("1011", phoneAES);
        params.put("1111", regIdAES);

        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }

    public static void getConfig(LifecycleOwner lifecycleOwner, ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("C0001", "1up01d");
        params.put("act", "via");

        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }

    // Get E-Wallet (E1001)
    public static void getEwallet(LifecycleOwner lifecycleOwner, String phone, ApiCallback callback) {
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

        String phoneTanpaRegId = "";
        String phoneAES = "";
        String regIdAES = "";

        try {
            phoneTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(phone, ""));
            phoneAES = MCrypt.bytesToHex(mcrypt.encrypt(phone, regId));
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

        params.put("1001", phoneTanpaRegId);
        params.put("1011", phoneAES);
        params.put("1111", regIdAES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        Api.request(lifecycleOwner, Api.API_UTAMA, params, callback);
    }
}
