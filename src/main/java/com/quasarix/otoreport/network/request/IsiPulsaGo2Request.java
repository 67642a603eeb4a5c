/*
 * Reads the stored regID and uuid and the current cell identity, encrypts each value with MCrypt,
 * hex-encodes it, and posts the result as a keyed map to Api.API_UTAMA. The idmem, product and
 * destination values are encrypted with regID as the second argument, as is uuid. The pin, regID
 * itself and the cell values are encrypted with an empty string instead. All encryption sits in
 * one try, so the map is still built and sent when a call throws.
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
 * Builds the check request with action code 1002, sending the member id, product code, destination
 * and pin hex-encoded after encryption.
 */
public class IsiPulsaGo2Request {

    // D0001 = 1002
    // 1001  = idmem rsa
    // 1011  = idmem rsa HP Terdaftar
    // 1101  = kode produk rsa HP Terdaftar
    // 0101  = tujuan HP Terdaftar
    // 0111  = pin
    // uuid  = uuid
    // 1111  = regid
    // 2020  cellid
    // 2121  lac
    // 2222  mcc
    // 1212  mnc

    public static void prosesCekBayar(LifecycleOwner lifecycleOwner, String idmem, String kodeproduk, String tujuan, String pin, boolean loading, ApiCallback apiCallback) {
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
        // A null or empty pin is kept as it is, so the "0111" entry may be null. A non-empty pin
        // starts empty until it is encrypted below.
        String enc_pin = (pin == null || pin.isEmpty()) ? pin : "";
        String enc_idmem_reg = "";
        String enc_tujuan = "";
        String enc_product = "";
        String enc_regid = "";

        try {
            enc_idmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            // The same idmem goes out twice: with "" as the second argument under "1001", and
            // with regID under "1011".
            enc_idmem_reg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regID));
            enc_regid = MCrypt.bytesToHex(mCrypt.encrypt(regID, ""));
            enc_product = MCrypt.bytesToHex(mCrypt.encrypt(kodeproduk, regID));
            enc_tujuan = MCrypt.bytesToHex(mCrypt.encrypt(tujuan, regID));

            if (pin != null && !pin.isEmpty())
                enc_pin = MCrypt.bytesToHex(mCrypt.encrypt(pin, ""));
            // uuid is overwritten in place, so an empty uuid goes out as read.
            if (!uuid.isEmpty())
                uuid = MCrypt.bytesToHex(mCrypt.encrypt(uuid, regID));
            // Each cell value is encrypted only when present, and the same variable is reused. A
            // null or empty value, or one not reached after a throw, is sent unencrypted.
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

        } catch (Exception ex) {
            // After a throw, every field later in the try keeps its starting value. For example,
            // if encrypting kodeproduk fails, enc_tujuan and enc_pin go out empty, while uuid and
            // the cell fields go out as read.
            Log.e("exxx", "Gagal error", ex);
        }

        params.put("D0001", "1002");
        params.put("1001", enc_idmem);
        params.put("1011", enc_idmem_reg);
        params.put("1101", enc_product);
        params.put("0101", enc_tujuan);
        params.put("0111", enc_pin);
        params.put("uuid", uuid);

        params.put("1111", enc_regid);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // The loading flag only chooses whether the request shows the dialog_loading layout while
        // it runs.
        if (loading)
            Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, apiCallback);
        else
            Api.request(lifecycleOwner, Api.API_UTAMA, params, apiCallback);
    }

}
