/*
 * Two request builders for the payment step, both following the same sequence. Each reads regID
 * (and, for a transaction, uuid) from default shared preferences and takes the current cell data.
 * It turns each value into hex of its MCrypt ciphertext, stores the results under fixed keys and
 * hands the map to Api for Api.API_UTAMA. getEwallet marks its map with G0001 and lets the caller
 * decide whether a loading dialog is shown. prosesKirimTransaksi marks its map with D0001,
 * encrypts the transaction details with regID as the second argument, and always shows the loading
 * dialog. Results arrive only through the supplied ApiCallback.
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

public class PilihMetodeBayarRequest {
    /**
     * Requests e-wallet options for one product; withAppLoading true routes through
     * requestWithLoading with R.layout.dialog_loading, false through the plain request call with
     * no dialog.
     */
    public static void getEwallet(LifecycleOwner lifecycleOwner, boolean withAppLoading, String idmem, String kodeproduk, ApiCallback dataCallback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regID = preferences.getString("regID", "");

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        HashMap<String, String> data = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String idmemEncrypted = "",
                idmemWithRegIDEncrypted = "",
                regIDEncrypted = "";

        // A thrown exception is only logged; the request is still sent, with empty strings for the
        // three idmem/regID fields and with later values left as they were.
        try {
            idmemEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemWithRegIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regID));
            regIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));

            if (cid != null && !cid.isEmpty()) {
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }

            if (lac != null && !lac.isEmpty()) {
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }

            if (mcc != null && !mcc.isEmpty()) {
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }

            if (mnc != null && !mnc.isEmpty()) {
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }

            // kodeproduk is encrypted here with an empty second argument, unlike
            // prosesKirimTransaksi, which passes regID for it; a null or empty code is put into
            // the map unchanged.
            if (kodeproduk != null && !kodeproduk.isEmpty()) {
                kodeproduk = MCrypt.bytesToHex(mcrypt.encrypt(kodeproduk, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        data.put("G0001", "E1001");
        data.put("1001", idmemEncrypted);
        data.put("1011", idmemWithRegIDEncrypted);
        data.put("1100", kodeproduk);
        data.put("1111", regIDEncrypted);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        if (withAppLoading) {
            Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, dataCallback);
        } else {
            Api.request(lifecycleOwner, Api.API_UTAMA, data, dataCallback);
        }
    }

    /**
     * Submits a transaction. kodeproduk, tujuan and konfirmasi are encrypted unconditionally,
     * while ewallet, qty, uuid, enduser and hargajual are encrypted only when non-empty. Cell
     * values use the empty second argument and all transaction details use regID.
     */
    public static void prosesKirimTransaksi(LifecycleOwner lifecycleOwner, String idmem, String kodeproduk, String tujuan, String qty,
                                            String enduser, String hargajual, String ewallet, String konfirmasi,
                                            ApiCallback dataCallback) {

        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regID = preferences.getString("regID", "");
        // uuid defaults to an empty string, in which case it skips encryption and is sent empty
        // under the literal key uuid.
        String uuid = preferences.getString("uuid", "");

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        HashMap<String, String> data = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String idmemEncrypted = "",
                idmemWithRegIDEncrypted = "",
                regIDEncrypted = "";

        // Values not reached before a failure are sent as they are.
        try {
            idmemEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemWithRegIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regID));
            regIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));
            // Unlike the optional fields below, kodeproduk, tujuan and konfirmasi get no null or
            // empty check before encryption.
            kodeproduk = MCrypt.bytesToHex(mcrypt.encrypt(kodeproduk, regID));
            tujuan = MCrypt.bytesToHex(mcrypt.encrypt(tujuan, regID));

            // ewallet gets only an emptiness check; an empty string is sent as it is under key
            // 1110.
            if (!ewallet.isEmpty()) {
                ewallet = MCrypt.bytesToHex(mcrypt.encrypt(ewallet, regID));
            }

            if (qty != null && !qty.isEmpty()) {
                qty = MCrypt.bytesToHex(mcrypt.encrypt(qty, regID));
            }

            if (!uuid.isEmpty()) {
                uuid = MCrypt.bytesToHex(mcrypt.encrypt(uuid, regID));
            }

            konfirmasi = MCrypt.bytesToHex(mcrypt.encrypt(konfirmasi, regID));

            if (enduser != null && !enduser.isEmpty()) {
                enduser = MCrypt.bytesToHex(mcrypt.encrypt(enduser, regID));
            }

            if (cid != null && !cid.isEmpty()) {
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }

            if (lac != null && !lac.isEmpty()) {
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }

            if (mcc != null && !mcc.isEmpty()) {
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }

            if (mnc != null && !mnc.isEmpty()) {
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }

            if (hargajual != null && !hargajual.isEmpty()) {
                hargajual = MCrypt.bytesToHex(mcrypt.encrypt(hargajual, regID));
            }

        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // This map uses D0001 rather than G0001 as its fixed marker key, and key 1101 here carries
        // kodeproduk, while getEwallet put it under 1100.
        data.put("D0001", "1001");
        data.put("1001", idmemEncrypted);
        data.put("1011", idmemWithRegIDEncrypted);
        data.put("1110", ewallet);
        data.put("1101", kodeproduk);
        data.put("0101", tujuan);
        data.put("0100", qty);
        data.put("uuid", uuid);
        data.put("0001", hargajual);
        data.put("0010", konfirmasi);
        data.put("1010", enduser);
        data.put("1111", regIDEncrypted);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, dataCallback);
    }
}
