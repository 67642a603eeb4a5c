/*
 * Builds and posts two balance-transfer requests that differ only in the fixed value under
 * "D0001". Each call reads the stored regID preference and the device's cell identifiers,
 * hex-encodes MCrypt output for the member id, destination number, amount, optional message, regID
 * and cell values, and hands the map to Api.requestWithLoading for Api.API_UTAMA with the
 * dialog_loading layout. Nothing is kept between calls: preferences and cell info are re-read
 * every time, so a regID stored later is picked up by the next call.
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

public class TransferSaldoRequest {
    /**
     * Posts a transfer of jumlah to nomor with D0001 set to "1010"; it returns nothing, so any
     * response is left to Api and the callback.
     */
    public static void prosesTransferSaldo(LifecycleOwner owner, String idmem, String nomor, String jumlah, String pesan, ApiCallback callback){
        Context context = Api.getContext(owner);
        SharedPreferences preferencemanager = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing regID falls back to "" rather than failing, and that same value is both posted
        // itself and passed as the second argument when encrypting the member id, number, amount
        // and message.
        String regId = preferencemanager.getString("regID","");


        // Any of the four cell fields may be null or empty; such values skip encryption below and
        // are posted unchanged.
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;



        // Values that fail to encrypt are sent as they are
        String idmemEnc = "";
        // These id fields and idmemEnc above start as "" rather than raw, so if encryption throws
        // before they are set they go out empty, while the number, amount, message and cell values
        // keep their raw inputs.
        String idmemEncReg = "";
        String regIdEnc = "";
        String nomorEnc = nomor;
        String jumlahEnc = jumlah;
        String pesanEnc = pesan;
        String cidEnc = cid;
        String lacEnc = lac;
        String mccEnc = mcc;
        String mncEnc = mnc;


        HashMap<String,String> postParam = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        // One try block covers every step, so an exception stops all later ones: if encrypting
        // nomor throws, the three id fields are already hex but nomor, jumlah, pesan and the cell
        // values are posted raw.
        try {
            idmemEnc = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            // The member id is sent twice, once encrypted with "" and once with regID as the
            // second argument, under keys 1001 and 1011.
            idmemEncReg = MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regIdEnc = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            nomorEnc = MCrypt.bytesToHex(mcrypt.encrypt(nomor,regId));
            jumlahEnc = MCrypt.bytesToHex(mcrypt.encrypt(jumlah,regId));
            // An empty message is posted as ""; a null pesan makes isEmpty throw inside the try,
            // so pesan goes out as null and the cell values stay raw.
            if (!pesan.isEmpty()) {
                pesanEnc = MCrypt.bytesToHex(mcrypt.encrypt(pesan,regId));
            }
            if (cid != null && !cid.isEmpty()) cidEnc = MCrypt.bytesToHex(mcrypt.encrypt(cid,""));
            if (lac != null && !lac.isEmpty()) lacEnc = MCrypt.bytesToHex(mcrypt.encrypt(lac,""));
            if (mcc != null && !mcc.isEmpty()) mccEnc = MCrypt.bytesToHex(mcrypt.encrypt(mcc,""));
            if (mnc != null && !mnc.isEmpty()) mncEnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc,""));
        } catch (Exception e) {
            // The failure is only logged; the request below is still sent with whatever mix of
            // encrypted and raw values had been reached.
            Log.e("exxx","Gagal error",e);
        }


        // Key 1101 carries the destination number and 0111 the amount; this "1010" is the only
        // value that differs from prosesTransferSaldoLintas.
        postParam.put("D0001","1010");
        postParam.put("1001",idmemEnc);
        postParam.put("1011",idmemEncReg);
        postParam.put("1101",nomorEnc);
        postParam.put("0111",jumlahEnc);
        postParam.put("0110",pesanEnc);
        postParam.put("1111",regIdEnc);
        postParam.put("2020",cidEnc);
        postParam.put("2121",lacEnc);
        postParam.put("2222",mccEnc);
        postParam.put("1212",mncEnc);

        Api.requestWithLoading(owner,Api.API_UTAMA,postParam,R.layout.dialog_loading,callback);
    }

    /**
     * Runs the same steps as prosesTransferSaldo, including the same fallbacks on failure, and
     * differs only in the D0001 value it posts.
     */
    public static void prosesTransferSaldoLintas(LifecycleOwner owner, String idmem, String nomor, String jumlah, String pesan, ApiCallback callback){
        Context context = Api.getContext(owner);
        SharedPreferences preferencemanager = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferencemanager.getString("regID","");


        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;



        // Values that fail to encrypt are sent as they are
        String idmemEnc = "";
        String idmemEncReg = "";
        String regIdEnc = "";
        String nomorEnc = nomor;
        String jumlahEnc = jumlah;
        String pesanEnc = pesan;
        String cidEnc = cid;
        String lacEnc = lac;
        String mccEnc = mcc;
        String mncEnc = mnc;


        HashMap<String,String> postParam = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        try {
            idmemEnc = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemEncReg = MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regIdEnc = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            nomorEnc = MCrypt.bytesToHex(mcrypt.encrypt(nomor,regId));
            jumlahEnc = MCrypt.bytesToHex(mcrypt.encrypt(jumlah,regId));
            if (!pesan.isEmpty()) {
                pesanEnc = MCrypt.bytesToHex(mcrypt.encrypt(pesan,regId));
            }
            if (cid != null && !cid.isEmpty()) cidEnc = MCrypt.bytesToHex(mcrypt.encrypt(cid,""));
            if (lac != null && !lac.isEmpty()) lacEnc = MCrypt.bytesToHex(mcrypt.encrypt(lac,""));
            if (mcc != null && !mcc.isEmpty()) mccEnc = MCrypt.bytesToHex(mcrypt.encrypt(mcc,""));
            if (mnc != null && !mnc.isEmpty()) mncEnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc,""));
        } catch (Exception e) {
            Log.e("exxx","Gagal error",e);
        }


        // "0011" here instead of "1010" is what tells this request apart from prosesTransferSaldo;
        // every other key matches one for one.
        postParam.put("D0001","0011");
        postParam.put("1001",idmemEnc);
        postParam.put("1011",idmemEncReg);
        postParam.put("1101",nomorEnc);
        postParam.put("0111",jumlahEnc);
        postParam.put("0110",pesanEnc);
        postParam.put("1111",regIdEnc);
        postParam.put("2020",cidEnc);
        postParam.put("2121",lacEnc);
        postParam.put("2222",mccEnc);
        postParam.put("1212",mncEnc);

        // Same hand-off as the other transfer: the loading layout and callback go to Api, and this
        // method returns nothing.
        Api.requestWithLoading(owner,Api.API_UTAMA,postParam,R.layout.dialog_loading,callback);
    }
}
