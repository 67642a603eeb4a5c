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
 * Builds the transaction request with action code 1001. The loading dialog always shows here.
 */
public class IsiPulsaGoRequest {

    // D0001 = 1001
    // 1001  = idmem rsa
    // 1011  = idmem rsa HP Terdaftar
    // 1101  = kode produk
    // 0101  = tujuan rsa
    // 1010  = enduser
    // 0001  = hargajual
    // 0100  = qty HP Terdaftar
    // 1111  = regid

    // 2020  cellid
    // 2121  lac
    // 2222  mcc
    // 1212  mnc


    public static void prosesTransaksi(LifecycleOwner lifecycleOwner, String idmem, String kodeproduk, String tujuan, String qty, String enduser, String konfirmasi, String hargajual, ApiCallback apiCallback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regID = sharedPreferences.getString("regID", "");

        String uuid = sharedPreferences.getString("uuid", "");
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        // Transaction values that fail to encrypt are sent empty
        String enc_idmem = "";
        // A null or empty qty, enduser or hargajual is sent unchanged, so those entries may be
        // null. A non-empty value starts empty until it is encrypted.
        String enc_qty = (qty == null || qty.isEmpty()) ? qty : "";
        String enc_idmem_reg = "";
        String enc_enduser = (enduser == null || enduser.isEmpty()) ? enduser : "";
        String enc_hargajual = (hargajual == null || hargajual.isEmpty()) ? hargajual : "";
        String enc_tujuan = "";
        String enc_kodeproduk = "";
        String enc_konfirmasi = "";
        String enc_regid = "";

        // One try covers every field. If a call throws, the fields after it keep their starting
        // values, and uuid and the cell fields stay as read. hargajual is encrypted last, so any
        // earlier failure leaves it empty.
        try {
            enc_idmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            enc_idmem_reg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regID));
            enc_regid = MCrypt.bytesToHex(mCrypt.encrypt(regID, ""));
            enc_kodeproduk = MCrypt.bytesToHex(mCrypt.encrypt(kodeproduk, regID));
            enc_tujuan = MCrypt.bytesToHex(mCrypt.encrypt(tujuan, regID));

            // qty is encrypted with regID here, while the check request encrypts its pin with "".
            if (qty != null && !qty.isEmpty())
                enc_qty = MCrypt.bytesToHex(mCrypt.encrypt(qty, regID));
            if (!uuid.isEmpty())
                uuid = MCrypt.bytesToHex(mCrypt.encrypt(uuid, regID));
            enc_konfirmasi = MCrypt.bytesToHex(mCrypt.encrypt(konfirmasi, regID));
            if (enduser != null && !enduser.isEmpty()) {
                enc_enduser = MCrypt.bytesToHex(mCrypt.encrypt(enduser, regID));
            }
            // A null or empty cell value is sent as it came.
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
            if (hargajual != null && !hargajual.isEmpty()) {
                enc_hargajual = MCrypt.bytesToHex(mCrypt.encrypt(hargajual, regID));
            }

        } catch (Exception ex) {
            Log.e("exxx", "Gagal error", ex);
        }

        params.put("D0001", "1001");
        params.put("1001", enc_idmem);
        params.put("1011", enc_idmem_reg);
        params.put("1101", enc_kodeproduk);
        params.put("0101", enc_tujuan);
        params.put("0100", enc_qty);
        params.put("0001", enc_hargajual);
        // The encrypted konfirmasi goes under "0010".
        params.put("0010", enc_konfirmasi);
        params.put("1010", enc_enduser);
        params.put("uuid", uuid);

        params.put("1111", enc_regid);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // There is no flag for this call: it always goes through the loading variant with
        // dialog_loading.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, apiCallback);
    }

}
