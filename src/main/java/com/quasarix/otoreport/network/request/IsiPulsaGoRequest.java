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
    // 1001  = no tujuan rsa
    // 1011  = no tujuan rsa HP Terdaftar
    // 1101  = nomor produck
    // 0101  = kode prosuk rsa
    // 1010  = kode coupon
    // 0001  = refidnumber
    // 0100  = pin HP Terdaftar
    // 1111  = regid

    // 2020  cellid
    // 2121  lac
    // 2222  mcc
    // 1212  mnc


    public static void prosesTransaksi(LifecycleOwner lifecycleOwner, String num, String productNumber, String productCode, String pin, String coupon, String orderId, String refId, ApiCallback apiCallback) {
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
        String enc_num = "";
        // A null or empty pin, coupon or refId is sent unchanged, so those entries may be null. A
        // non-empty value starts empty until it is encrypted.
        String enc_pin = (pin == null || pin.isEmpty()) ? pin : "";
        String enc_phone = "";
        String enc_coupon = (coupon == null || coupon.isEmpty()) ? coupon : "";
        String enc_refId = (refId == null || refId.isEmpty()) ? refId : "";
        String enc_product = "";
        String enc_productNumber = "";
        String enc_orderId = "";
        String enc_regid = "";

        // One try covers every field. If a call throws, the fields after it keep their starting
        // values, and uuid and the cell fields stay as read. refId is encrypted last, so any
        // earlier failure leaves it empty.
        try {
            enc_num = MCrypt.bytesToHex(mCrypt.encrypt(num, ""));
            enc_phone = MCrypt.bytesToHex(mCrypt.encrypt(num, regID));
            enc_regid = MCrypt.bytesToHex(mCrypt.encrypt(regID, ""));
            enc_productNumber = MCrypt.bytesToHex(mCrypt.encrypt(productNumber, regID));
            enc_product = MCrypt.bytesToHex(mCrypt.encrypt(productCode, regID));

            // The pin is encrypted with regID here, while the check request uses "" for it.
            if (pin != null && !pin.isEmpty())
                enc_pin = MCrypt.bytesToHex(mCrypt.encrypt(pin, regID));
            if (!uuid.isEmpty())
                uuid = MCrypt.bytesToHex(mCrypt.encrypt(uuid, regID));
            enc_orderId = MCrypt.bytesToHex(mCrypt.encrypt(orderId, regID));
            if (coupon != null && !coupon.isEmpty()) {
                enc_coupon = MCrypt.bytesToHex(mCrypt.encrypt(coupon, regID));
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
            if (refId != null && !refId.isEmpty()) {
                enc_refId = MCrypt.bytesToHex(mCrypt.encrypt(refId, regID));
            }

        } catch (Exception ex) {
            Log.e("exxx", "Gagal error", ex);
        }

        params.put("D0001", "1001");
        params.put("1001", enc_num);
        params.put("1011", enc_phone);
        params.put("1101", enc_productNumber);
        params.put("0101", enc_product);
        params.put("0100", enc_pin);
        params.put("0001", enc_refId);
        // The encrypted orderId goes under "0010".
        params.put("0010", enc_orderId);
        params.put("1010", enc_coupon);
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
