/*
 * Two request builders for the product screen that share the pattern of this package. Each uses
 * the stored regID plus current cell data, hex-encodes each value from MCrypt ciphertext, places
 * it under a fixed numeric key, and posts to Api.API_UTAMA with a loading dialog. getProduk
 * fetches products: it encrypts its inputs with an empty second argument and adds tujuan and idpel
 * only on a price-detail reload. setHargaJual sends a selling price and encrypts product,
 * destination and price with regID. Any encryption failure is only logged, and the partly filled
 * map is still sent.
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

public class PilihanProdukRequest {
    /**
     * referenceID is never encrypted and is always put under key 1101, even when null.
     */
    public static void getProduk(LifecycleOwner lifecycleOwner, String idmem, boolean reloadDetilHarga, String tujuan, String jenis, String idpel, String referenceID, ApiCallback dataCallback) {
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

        try {
            idmemEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemWithRegIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regID));
            regIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));

            if (reloadDetilHarga) {
                if (tujuan != null && !tujuan.isEmpty()) {
                    tujuan = MCrypt.bytesToHex(mcrypt.encrypt(tujuan, ""));
                }

                if (idpel != null && !idpel.isEmpty()) {
                    idpel = MCrypt.bytesToHex(mcrypt.encrypt(idpel, ""));
                }
            }

            if (jenis != null && !jenis.isEmpty()) {
                jenis = MCrypt.bytesToHex(mcrypt.encrypt(jenis, ""));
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
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        data.put("G0001", "P1001");
        data.put("1001", idmemEncrypted);
        data.put("1011", idmemWithRegIDEncrypted);
        data.put("1111", regIDEncrypted);

        // Key 0110 carries tujuan here, while in PilihKategoriRequest the same key carries
        // keterangan.
        if (reloadDetilHarga) {
            data.put("0110", tujuan);
            data.put("0101", idpel);
        }

        data.put("0111", jenis);
        data.put("1101", referenceID);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);
        // Key 2 always carries the literal 1, unencrypted, and appears in no other request here.
        data.put("2", "1");

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, dataCallback);
    }

    /**
     * Sends a selling price for one product and destination. kodeproduk, tujuan and hargaJual are
     * each encrypted with regID only when non-null and non-empty; otherwise they are passed
     * through unchanged.
     */
    public static void setHargaJual(LifecycleOwner lifecycleOwner, String idmem, String kodeproduk, String tujuan, String hargaJual, ApiCallback dataCallback) {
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

        try {
            idmemEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemWithRegIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regID));
            regIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));
            if (kodeproduk != null && !kodeproduk.isEmpty()) {
                kodeproduk = MCrypt.bytesToHex(mcrypt.encrypt(kodeproduk, regID));
            }

            if (tujuan != null && !tujuan.isEmpty()) {
                tujuan = MCrypt.bytesToHex(mcrypt.encrypt(tujuan, regID));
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

            if (hargaJual != null && !hargaJual.isEmpty()) {
                hargaJual = MCrypt.bytesToHex(mcrypt.encrypt(hargaJual, regID));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // Keys 1101, 0101 and 0001 hold product, destination and price, the same keys
        // prosesKirimTransaksi uses for those values, and D0001 likewise carries a fixed
        // unencrypted value.
        data.put("D0001", "1021");
        data.put("1001", idmemEncrypted);
        data.put("1011", idmemWithRegIDEncrypted);
        data.put("1101", kodeproduk);
        data.put("0101", tujuan);
        data.put("0001", hargaJual);
        data.put("1111", regIDEncrypted);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, dataCallback);
    }

}
