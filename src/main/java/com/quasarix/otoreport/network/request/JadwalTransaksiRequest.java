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

public class JadwalTransaksiRequest {

    public static void setJadwalTransaksi(LifecycleOwner owner, String ID, String serviceCode,
                                          String kodeAgen, String nominal, String tempat,
                                          String hari, String waktu, String atasNama,
                                          String noTelp, String karakter, String customerNo,
                                          String info1, String info2, String info3,
                                          String info4, ApiCallback callback) {
        Context ctx = Api.getContext(owner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        String refId = sharedPreferences.getString("regID", "");
        CellInfoResult cidLac = DeviceUtils.getCellInfo(ctx);
        String lac;
        String cid;
        String mcc;
        String mnc;
        cid = cidLac.cid;
        lac = cidLac.lac;
        mcc = cidLac.mcc;
        mnc = cidLac.mnc;
        HashMap<String, String> hashMap = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String clearTransId = "";
        String transId = "";
        String encRefId = "";
        // Fields are encrypted with the registration ID as key; the ID itself and cell data use an empty key.
        // On failure, values already encrypted are kept and the rest are sent as they are.
        try {
            clearTransId = MCrypt.bytesToHex(mCrypt.encrypt(ID, ""));
            transId = MCrypt.bytesToHex(mCrypt.encrypt(ID, refId));
            encRefId = MCrypt.bytesToHex(mCrypt.encrypt(refId, ""));
            nominal = MCrypt.bytesToHex(mCrypt.encrypt(nominal, refId));
            tempat = MCrypt.bytesToHex(mCrypt.encrypt(tempat, refId));
            if (serviceCode != null && !serviceCode.isEmpty()) {
                serviceCode = MCrypt.bytesToHex(mCrypt.encrypt(serviceCode, refId));
            }
            if (hari != null && !hari.isEmpty()) {
                hari = MCrypt.bytesToHex(mCrypt.encrypt(hari, refId));
            }
            if (waktu != null && !waktu.isEmpty()) {
                waktu = MCrypt.bytesToHex(mCrypt.encrypt(waktu, refId));
            }
            if (atasNama != null && !atasNama.isEmpty()) {
                atasNama = MCrypt.bytesToHex(mCrypt.encrypt(atasNama, refId));
            }
            if (noTelp != null && !noTelp.isEmpty()) {
                noTelp = MCrypt.bytesToHex(mCrypt.encrypt(noTelp, refId));
            }
            if (karakter != null && !karakter.isEmpty()) {
                karakter = MCrypt.bytesToHex(mCrypt.encrypt(karakter, refId));
            }
            if (customerNo != null && !customerNo.isEmpty()) {
                customerNo = MCrypt.bytesToHex(mCrypt.encrypt(customerNo, refId));
            }
            if (info1 != null && !info1.isEmpty()) {
                info1 = MCrypt.bytesToHex(mCrypt.encrypt(info1, refId));
            }
            if (info2 != null && !info2.isEmpty()) {
                info2 = MCrypt.bytesToHex(mCrypt.encrypt(info2, refId));
            }
            if (info3 != null && !info3.isEmpty()) {
                info3 = MCrypt.bytesToHex(mCrypt.encrypt(info3, refId));
            }
            if (info4 != null && !info4.isEmpty()) {
                info4 = MCrypt.bytesToHex(mCrypt.encrypt(info4, refId));
            }
            if (cid != null && !cid.isEmpty()) {
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            }
            if (lac != null && !lac.isEmpty()) {
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            }
            if (mcc != null && !mcc.isEmpty()) {
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            }
            if (mnc != null && !mnc.isEmpty()) {
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        hashMap.put("D0001", "1001j");
        hashMap.put("1001", clearTransId);
        hashMap.put("1011", transId);
        hashMap.put("1110", serviceCode);
        hashMap.put("j101", "B");
        hashMap.put("1101", nominal);
        hashMap.put("0101", tempat);
        hashMap.put("0100", hari);
        hashMap.put("1010", waktu);
        hashMap.put("3010", kodeAgen);
        hashMap.put("3110", customerNo);
        hashMap.put("3101", info1);
        hashMap.put("3011", info2);
        hashMap.put("3001", info3);
        hashMap.put("3111", info4);
        hashMap.put("4001", atasNama);
        hashMap.put("4010", noTelp);
        hashMap.put("4110", karakter);
        hashMap.put("1111", encRefId);
        hashMap.put("2020", cid);
        hashMap.put("2121", lac);
        hashMap.put("2222", mcc);
        hashMap.put("1212", mnc);

        Api.requestWithLoading(owner, Api.API_UTAMA, hashMap, R.layout.dialog_loading, callback);
    }


    public static void setJadwalTransaksi2(LifecycleOwner owner, String ID, String serviceCode,
                                           String kodeAgen, String nominal, String tempat,
                                           String hari, String waktu, String atasNama,
                                           String noTelp, String karakter, String customerNo,
                                           String info1, String info2, String info3,
                                           String info4, String info5, String info6,
                                           ApiCallback callback) {

        Context ctx = Api.getContext(owner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        String refId = sharedPreferences.getString("regID", "");
        CellInfoResult cidLac = DeviceUtils.getCellInfo(ctx);
        String lac;
        String cid;
        String mcc;
        String mnc;
        cid = cidLac.cid;
        lac = cidLac.lac;
        mcc = cidLac.mcc;
        mnc = cidLac.mnc;
        HashMap<String, String> hashMap = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String clearTransId = "";
        String transId = "";
        String encRefId = "";
        try {
            clearTransId = MCrypt.bytesToHex(mCrypt.encrypt(ID, ""));
            transId = MCrypt.bytesToHex(mCrypt.encrypt(ID, refId));
            encRefId = MCrypt.bytesToHex(mCrypt.encrypt(refId, ""));
            hari = MCrypt.bytesToHex(mCrypt.encrypt(hari, refId));
            waktu = MCrypt.bytesToHex(mCrypt.encrypt(waktu, refId));
            if (serviceCode != null && !serviceCode.isEmpty()) {
                serviceCode = MCrypt.bytesToHex(mCrypt.encrypt(serviceCode, refId));
            }
            if (nominal != null && !nominal.isEmpty()) {
                nominal = MCrypt.bytesToHex(mCrypt.encrypt(nominal, refId));
            }
            if (atasNama != null && !atasNama.isEmpty()) {
                atasNama = MCrypt.bytesToHex(mCrypt.encrypt(atasNama, refId));
            }
            if (noTelp != null && !noTelp.isEmpty()) {
                noTelp = MCrypt.bytesToHex(mCrypt.encrypt(noTelp, refId));
            }
            if (karakter != null && !karakter.isEmpty()) {
                karakter = MCrypt.bytesToHex(mCrypt.encrypt(karakter, refId));
            }
            if (customerNo != null && !customerNo.isEmpty()) {
                customerNo = MCrypt.bytesToHex(mCrypt.encrypt(customerNo, refId));
            }
            if (info1 != null && !info1.isEmpty()) {
                info1 = MCrypt.bytesToHex(mCrypt.encrypt(info1, refId));
            }
            if (info2 != null && !info2.isEmpty()) {
                info2 = MCrypt.bytesToHex(mCrypt.encrypt(info2, refId));
            }
            if (info3 != null && !info3.isEmpty()) {
                info3 = MCrypt.bytesToHex(mCrypt.encrypt(info3, refId));
            }
            if (info4 != null && !info4.isEmpty()) {
                info4 = MCrypt.bytesToHex(mCrypt.encrypt(info4, refId));
            }
            if (info5 != null && !info5.isEmpty()) {
                info5 = MCrypt.bytesToHex(mCrypt.encrypt(info5, refId));
            }
            if (info6 != null && !info6.isEmpty()) {
                info6 = MCrypt.bytesToHex(mCrypt.encrypt(info6, refId));
            }
            if (cid != null && !cid.isEmpty()) {
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            }
            if (lac != null && !lac.isEmpty()) {
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            }
            if (mcc != null && !mcc.isEmpty()) {
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            }
            if (mnc != null && !mnc.isEmpty()) {
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        hashMap.put("D0001", "1001j");
        hashMap.put("1001", clearTransId);
        hashMap.put("1011", transId);
        hashMap.put("k001", nominal);
        hashMap.put("j101", kodeAgen);
        hashMap.put("1110", serviceCode);
        hashMap.put("1101", hari);
        hashMap.put("0101", waktu);
        hashMap.put("0100", atasNama);
        hashMap.put("1010", noTelp);
        hashMap.put("3010", tempat);
        hashMap.put("3110", info2);
        hashMap.put("3101", info3);
        hashMap.put("3011", info4);
        hashMap.put("3001", info5);
        hashMap.put("3111", info6);
        hashMap.put("4001", karakter);
        hashMap.put("4010", customerNo);
        hashMap.put("4110", info1);
        hashMap.put("1111", encRefId);
        hashMap.put("2020", cid);
        hashMap.put("2121", lac);
        hashMap.put("2222", mcc);
        hashMap.put("1212", mnc);

        Api.requestWithLoading(owner, Api.API_UTAMA, hashMap, R.layout.dialog_loading, callback);
    }


    public static void hapusJadwal(LifecycleOwner owner, String ID, String serviceCode,
                                       String kodeAgen, String nominal,
                                       ApiCallback callback) {

        Context ctx = Api.getContext(owner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        String refId = sharedPreferences.getString("regID", "");
        CellInfoResult cidLac = DeviceUtils.getCellInfo(ctx);
        String lac;
        String cid;
        String mcc;
        String mnc;
        cid = cidLac.cid;
        lac = cidLac.lac;
        mcc = cidLac.mcc;
        mnc = cidLac.mnc;
        HashMap<String, String> hashMap = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String clearTransId = "";
        String transId = "";
        String encRefId = "";
        try {
            clearTransId = MCrypt.bytesToHex(mCrypt.encrypt(ID, ""));
            transId = MCrypt.bytesToHex(mCrypt.encrypt(ID, refId));
            encRefId = MCrypt.bytesToHex(mCrypt.encrypt(refId, ""));
            if (serviceCode != null && !serviceCode.isEmpty()) {
                serviceCode = MCrypt.bytesToHex(mCrypt.encrypt(serviceCode, refId));
            }
            if (nominal != null && !nominal.isEmpty()) {
                nominal = MCrypt.bytesToHex(mCrypt.encrypt(nominal, refId));
            }
            if (kodeAgen != null && !kodeAgen.isEmpty()) {
                kodeAgen = MCrypt.bytesToHex(mCrypt.encrypt(kodeAgen, refId));
            }

            if (cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if (lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if (mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if (mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        hashMap.put("D0001", "1001s");
        hashMap.put("1001", clearTransId);
        hashMap.put("1011", transId);
        hashMap.put("1110", serviceCode);
        hashMap.put("0101", kodeAgen);
        hashMap.put("k001", nominal);
        hashMap.put("1111", encRefId);
        hashMap.put("2020", cid);
        hashMap.put("2121", lac);
        hashMap.put("2222", mcc);
        hashMap.put("1212", mnc);
        Api.requestWithLoading(owner, Api.API_UTAMA, hashMap, R.layout.dialog_loading, callback);
    }
}
