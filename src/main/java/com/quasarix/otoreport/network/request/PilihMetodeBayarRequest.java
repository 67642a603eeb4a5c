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
    public static void getEwallet(LifecycleOwner lifecycleOwner, boolean withAppLoading, String paymentchannel, String destinationAccount, ApiCallback dataCallback) {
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

        String paymentchannelEncrypted = "",
                paymentchannelWithRegIDEncrypted = "",
                regIDEncrypted = "";

        try {
            paymentchannelEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(paymentchannel, ""));
            paymentchannelWithRegIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(paymentchannel, regID));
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

            if (destinationAccount != null && !destinationAccount.isEmpty()) {
                destinationAccount = MCrypt.bytesToHex(mcrypt.encrypt(destinationAccount, ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        data.put("G0001", "E1001");
        data.put("1001", paymentchannelEncrypted);
        data.put("1011", paymentchannelWithRegIDEncrypted);
        data.put("1100", destinationAccount);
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

    public static void prosesKirimTransaksi(LifecycleOwner lifecycleOwner, String kodeProduk, String hp, String idPelanggan, String refID,
                                            String kodeTelepon, String albumID, String accountName, String pin,
                                            ApiCallback dataCallback) {

        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regID = preferences.getString("regID", "");
        String uuid = preferences.getString("uuid", "");

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;

        HashMap<String, String> data = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String kodeProdukEncrypted = "",
                kodeProdukWithRegIDEncrypted = "",
                regIDEncrypted = "";

        // Values not reached before a failure are sent as they are.
        try {
            kodeProdukEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(kodeProduk, ""));
            kodeProdukWithRegIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(kodeProduk, regID));
            regIDEncrypted = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));
            hp = MCrypt.bytesToHex(mcrypt.encrypt(hp, regID));
            idPelanggan = MCrypt.bytesToHex(mcrypt.encrypt(idPelanggan, regID));

            if (!accountName.isEmpty()) {
                accountName = MCrypt.bytesToHex(mcrypt.encrypt(accountName, regID));
            }

            if (refID != null && !refID.isEmpty()) {
                refID = MCrypt.bytesToHex(mcrypt.encrypt(refID, regID));
            }

            if (!uuid.isEmpty()) {
                uuid = MCrypt.bytesToHex(mcrypt.encrypt(uuid, regID));
            }

            pin = MCrypt.bytesToHex(mcrypt.encrypt(pin, regID));

            if (kodeTelepon != null && !kodeTelepon.isEmpty()) {
                kodeTelepon = MCrypt.bytesToHex(mcrypt.encrypt(kodeTelepon, regID));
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

            if (albumID != null && !albumID.isEmpty()) {
                albumID = MCrypt.bytesToHex(mcrypt.encrypt(albumID, regID));
            }

        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        data.put("D0001", "1001");
        data.put("1001", kodeProdukEncrypted);
        data.put("1011", kodeProdukWithRegIDEncrypted);
        data.put("1110", accountName);
        data.put("1101", hp);
        data.put("0101", idPelanggan);
        data.put("0100", refID);
        data.put("uuid", uuid);
        data.put("0001", albumID);
        data.put("0010", pin);
        data.put("1010", kodeTelepon);
        data.put("1111", regIDEncrypted);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, dataCallback);
    }
}
