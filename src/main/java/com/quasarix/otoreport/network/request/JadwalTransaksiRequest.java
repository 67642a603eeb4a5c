/*
 * Builds and sends three schedule-related requests (create, change, delete), each as a flat map of
 * numeric-style keys to values. Every method follows the same path: read the stored "regID"
 * preference and the device cell info, hex-encode the outputs of mCrypt.encrypt for most fields,
 * fill a HashMap, and hand it to Api.requestWithLoading. The methods share no state, and the
 * outcome reaches the caller only through the supplied ApiCallback. The methods differ mainly in
 * the "D0001" marker and in which parameter lands under which key.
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
 * All members are static and the class keeps no fields, so each call builds its own map and MCrypt
 * instance.
 */
public class JadwalTransaksiRequest {

    /**
     * Sends a new schedule entry: kodejenis goes under "3010" unencrypted, and every other caller
     * field except the fixed constants goes through mCrypt.encrypt first when it is non-empty.
     */
    public static void setJadwalTransaksi(LifecycleOwner owner, String idmem, String jenis,
                                          String kodejenis, String kodeproduk, String tujuan,
                                          String qty, String enduser, String atasNama,
                                          String noTelp, String karakter, String tanggal,
                                          String jam, String hari, String tgl,
                                          String info4, ApiCallback callback) {
        Context ctx = Api.getContext(owner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        // regId must be read before any encryption because it is the key argument for most fields
        // below; a missing preference yields the "" default.
        String regId = sharedPreferences.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(ctx);
        String lac;
        String cid;
        String mcc;
        String mnc;
        // Copying into locals lets the encrypted hex replace these values without touching the
        // fields of cellInfo.
        cid = cellInfo.cid;
        lac = cellInfo.lac;
        mcc = cellInfo.mcc;
        mnc = cellInfo.mnc;
        HashMap<String, String> hashMap = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        // These start as "" so that, if encryption throws before reaching them, the map gets empty
        // strings here rather than nulls.
        String idmemEnc = "";
        String idmemEncReg = "";
        String regIdEnc = "";
        // Fields are encrypted with the registration ID as key; idmem under "1001" and cell data use an empty key.
        // On failure, values already encrypted are kept and the rest are sent as they are.
        try {
            idmemEnc = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // kodeproduk and tujuan have no null or empty guard, unlike the optional fields that
            // follow, so callers are expected to pass real values for both.
            kodeproduk = MCrypt.bytesToHex(mCrypt.encrypt(kodeproduk, regId));
            tujuan = MCrypt.bytesToHex(mCrypt.encrypt(tujuan, regId));
            // Optional fields are only encrypted when present: with jenis null the branch is
            // skipped and "1110" later maps to null, and with jenis "" the empty string is sent as
            // is.
            if (jenis != null && !jenis.isEmpty()) {
                jenis = MCrypt.bytesToHex(mCrypt.encrypt(jenis, regId));
            }
            if (qty != null && !qty.isEmpty()) {
                qty = MCrypt.bytesToHex(mCrypt.encrypt(qty, regId));
            }
            if (enduser != null && !enduser.isEmpty()) {
                enduser = MCrypt.bytesToHex(mCrypt.encrypt(enduser, regId));
            }
            if (atasNama != null && !atasNama.isEmpty()) {
                atasNama = MCrypt.bytesToHex(mCrypt.encrypt(atasNama, regId));
            }
            if (noTelp != null && !noTelp.isEmpty()) {
                noTelp = MCrypt.bytesToHex(mCrypt.encrypt(noTelp, regId));
            }
            if (karakter != null && !karakter.isEmpty()) {
                karakter = MCrypt.bytesToHex(mCrypt.encrypt(karakter, regId));
            }
            if (tanggal != null && !tanggal.isEmpty()) {
                tanggal = MCrypt.bytesToHex(mCrypt.encrypt(tanggal, regId));
            }
            if (jam != null && !jam.isEmpty()) {
                jam = MCrypt.bytesToHex(mCrypt.encrypt(jam, regId));
            }
            if (hari != null && !hari.isEmpty()) {
                hari = MCrypt.bytesToHex(mCrypt.encrypt(hari, regId));
            }
            if (tgl != null && !tgl.isEmpty()) {
                tgl = MCrypt.bytesToHex(mCrypt.encrypt(tgl, regId));
            }
            if (info4 != null && !info4.isEmpty()) {
                info4 = MCrypt.bytesToHex(mCrypt.encrypt(info4, regId));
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
            // The failure is only logged; execution falls through and the request is still built
            // and sent with whatever mix of values exists at this point.
            Log.e("exxx", "Gagal error", e);
        }
        // Fixed marker for this request; ubahJadwalTransaksi sends the same value, hapusJadwal
        // sends "1001s".
        hashMap.put("D0001", "1001j");
        hashMap.put("1001", idmemEnc);
        hashMap.put("1011", idmemEncReg);
        hashMap.put("1110", jenis);
        // A constant "B" fills "j101" here, whereas ubahJadwalTransaksi puts its kodejenis
        // parameter under that key.
        hashMap.put("j101", "B");
        hashMap.put("1101", kodeproduk);
        hashMap.put("0101", tujuan);
        hashMap.put("0100", qty);
        hashMap.put("1010", enduser);
        hashMap.put("3010", kodejenis);
        hashMap.put("3110", tanggal);
        hashMap.put("3101", jam);
        hashMap.put("3011", hari);
        hashMap.put("3001", tgl);
        hashMap.put("3111", info4);
        // atasNama, noTelp and karakter occupy "4001", "4010" and "4110"; ubahJadwalTransaksi
        // reuses these keys for karakter, customerNo and info1, so a field's key depends on the
        // method.
        hashMap.put("4001", atasNama);
        hashMap.put("4010", noTelp);
        hashMap.put("4110", karakter);
        hashMap.put("1111", regIdEnc);
        hashMap.put("2020", cid);
        hashMap.put("2121", lac);
        hashMap.put("2222", mcc);
        hashMap.put("1212", mnc);

        // Passes the map to the Api helper with the dialog_loading layout; this method returns
        // nothing and the server's answer arrives only through callback.
        Api.requestWithLoading(owner, Api.API_UTAMA, hashMap, R.layout.dialog_loading, callback);
    }


    /**
     * Changes an existing schedule entry identified by iddata, with the same encryption pattern as
     * setJadwalTransaksi but a different parameter-to-key mapping.
     */
    public static void ubahJadwalTransaksi(LifecycleOwner owner, String idmem, String jenis,
                                           String kodejenis, String iddata, String tempat,
                                           String kodeproduk, String tujuan, String qty,
                                           String enduser, String karakter, String customerNo,
                                           String info1, String tanggal, String jam,
                                           String hari, String tgl, String info6,
                                           ApiCallback callback) {

        Context ctx = Api.getContext(owner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        String regId = sharedPreferences.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(ctx);
        String lac;
        String cid;
        String mcc;
        String mnc;
        cid = cellInfo.cid;
        lac = cellInfo.lac;
        mcc = cellInfo.mcc;
        mnc = cellInfo.mnc;
        HashMap<String, String> hashMap = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String idmemEnc = "";
        String idmemEncReg = "";
        String regIdEnc = "";
        try {
            idmemEnc = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            kodeproduk = MCrypt.bytesToHex(mCrypt.encrypt(kodeproduk, regId));
            tujuan = MCrypt.bytesToHex(mCrypt.encrypt(tujuan, regId));
            if (jenis != null && !jenis.isEmpty()) {
                jenis = MCrypt.bytesToHex(mCrypt.encrypt(jenis, regId));
            }
            // iddata is encrypted with the regId key when present and later sent under "k001", the
            // key hapusJadwal also uses for it.
            if (iddata != null && !iddata.isEmpty()) {
                iddata = MCrypt.bytesToHex(mCrypt.encrypt(iddata, regId));
            }
            if (qty != null && !qty.isEmpty()) {
                qty = MCrypt.bytesToHex(mCrypt.encrypt(qty, regId));
            }
            if (enduser != null && !enduser.isEmpty()) {
                enduser = MCrypt.bytesToHex(mCrypt.encrypt(enduser, regId));
            }
            if (karakter != null && !karakter.isEmpty()) {
                karakter = MCrypt.bytesToHex(mCrypt.encrypt(karakter, regId));
            }
            if (customerNo != null && !customerNo.isEmpty()) {
                customerNo = MCrypt.bytesToHex(mCrypt.encrypt(customerNo, regId));
            }
            if (info1 != null && !info1.isEmpty()) {
                info1 = MCrypt.bytesToHex(mCrypt.encrypt(info1, regId));
            }
            if (tanggal != null && !tanggal.isEmpty()) {
                tanggal = MCrypt.bytesToHex(mCrypt.encrypt(tanggal, regId));
            }
            if (jam != null && !jam.isEmpty()) {
                jam = MCrypt.bytesToHex(mCrypt.encrypt(jam, regId));
            }
            if (hari != null && !hari.isEmpty()) {
                hari = MCrypt.bytesToHex(mCrypt.encrypt(hari, regId));
            }
            if (tgl != null && !tgl.isEmpty()) {
                tgl = MCrypt.bytesToHex(mCrypt.encrypt(tgl, regId));
            }
            if (info6 != null && !info6.isEmpty()) {
                info6 = MCrypt.bytesToHex(mCrypt.encrypt(info6, regId));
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
        // The same marker as setJadwalTransaksi, so the keys below, mainly "k001", distinguish a
        // change from a new entry.
        hashMap.put("D0001", "1001j");
        hashMap.put("1001", idmemEnc);
        hashMap.put("1011", idmemEncReg);
        hashMap.put("k001", iddata);
        // kodejenis is sent without encryption here, unlike the constant "B" the create request
        // places under "j101".
        hashMap.put("j101", kodejenis);
        hashMap.put("1110", jenis);
        hashMap.put("1101", kodeproduk);
        hashMap.put("0101", tujuan);
        hashMap.put("0100", qty);
        hashMap.put("1010", enduser);
        // tempat is never passed to mCrypt.encrypt and goes under "3010", the key
        // setJadwalTransaksi uses for kodejenis.
        hashMap.put("3010", tempat);
        hashMap.put("3110", tanggal);
        hashMap.put("3101", jam);
        hashMap.put("3011", hari);
        hashMap.put("3001", tgl);
        hashMap.put("3111", info6);
        // karakter moves to "4001" here, while setJadwalTransaksi sends it under "4110"; info1
        // takes "4110" instead.
        hashMap.put("4001", karakter);
        hashMap.put("4010", customerNo);
        hashMap.put("4110", info1);
        hashMap.put("1111", regIdEnc);
        hashMap.put("2020", cid);
        hashMap.put("2121", lac);
        hashMap.put("2222", mcc);
        hashMap.put("1212", mnc);

        // Same sending step as the other methods: the loading layout plus the caller's callback.
        Api.requestWithLoading(owner, Api.API_UTAMA, hashMap, R.layout.dialog_loading, callback);
    }


    /**
     * Deletes a schedule entry, sending only identity, cell data and three optional fields, each
     * encrypted with the regId key when non-empty.
     */
    public static void hapusJadwal(LifecycleOwner owner, String idmem, String serviceCode,
                                       String kodeAgen, String iddata,
                                       ApiCallback callback) {

        Context ctx = Api.getContext(owner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        String regId = sharedPreferences.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(ctx);
        String lac;
        String cid;
        String mcc;
        String mnc;
        cid = cellInfo.cid;
        lac = cellInfo.lac;
        mcc = cellInfo.mcc;
        mnc = cellInfo.mnc;
        HashMap<String, String> hashMap = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        String idmemEnc = "";
        String idmemEncReg = "";
        String regIdEnc = "";
        try {
            idmemEnc = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            idmemEncReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regIdEnc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // Unlike kodeproduk and tujuan in the other two methods, all three caller fields here
            // are guarded, so null or "" values skip encryption and are sent unchanged.
            if (serviceCode != null && !serviceCode.isEmpty()) {
                serviceCode = MCrypt.bytesToHex(mCrypt.encrypt(serviceCode, regId));
            }
            if (iddata != null && !iddata.isEmpty()) {
                iddata = MCrypt.bytesToHex(mCrypt.encrypt(iddata, regId));
            }
            if (kodeAgen != null && !kodeAgen.isEmpty()) {
                kodeAgen = MCrypt.bytesToHex(mCrypt.encrypt(kodeAgen, regId));
            }

            // Same cell-data handling as the other methods, written without braces; each if
            // governs only the single assignment after it.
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
        // "1001s" is the only marker value in this class that differs from the "1001j" used by the
        // create and change requests.
        hashMap.put("D0001", "1001s");
        hashMap.put("1001", idmemEnc);
        hashMap.put("1011", idmemEncReg);
        hashMap.put("1110", serviceCode);
        // kodeAgen goes under "0101", the key the other two methods use for tujuan.
        hashMap.put("0101", kodeAgen);
        hashMap.put("k001", iddata);
        hashMap.put("1111", regIdEnc);
        hashMap.put("2020", cid);
        hashMap.put("2121", lac);
        hashMap.put("2222", mcc);
        hashMap.put("1212", mnc);
        // The map holds eleven entries here, against twenty-three in setJadwalTransaksi and
        // twenty-four in ubahJadwalTransaksi, and is sent the same way.
        Api.requestWithLoading(owner, Api.API_UTAMA, hashMap, R.layout.dialog_loading, callback);
    }
}
