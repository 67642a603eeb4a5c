/*
 * Builds three transaction requests: saving or deleting a favourite number, filing a complaint,
 * and setting a sale price. Each method reads regID from default SharedPreferences and cell info
 * from DeviceUtils, turns values into hex through MCrypt inside one try block whose catch only
 * logs, fills a HashMap under numeric keys and sends it with Api.requestWithLoading and the
 * dialog_loading layout, so results return only through apiCallback. Across the methods, 1001
 * holds the member id encrypted with an empty second argument, 1011 the member id encrypted with
 * regId, and 1111 the encrypted regId. Keys such as 1101 and 0110 carry different values in each
 * method, and a D0001 code marks the action. Nothing is kept between calls.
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

public class HistoryTransaksiRequest {

    /**
     * The mode string picks the D0001 code, and nomor and keterangan are encrypted with regId as
     * the second argument.
     */
    public static void setNomorFavorit(LifecycleOwner lifecycleOwner, String idmem, String mode, String nomor, String keterangan, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");
        String idmemEc   = "";
        String idmemEnRegEc   = "";
        String tujuanEc = "";
        // Falls back to the plain values when encryption fails
        String nomorEc     = nomor;
        String keteranganEc      = keterangan;
        String regIdEc      = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        // If an encrypt call throws, the request is still sent; values assigned before the failure
        // are encrypted and the rest keep their starting values.
        try {

            idmemEc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEnRegEc = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regIdEc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // The literal word tujuan, not a caller value, is encrypted with regId and sent under
            // 1101.
            tujuanEc = MCrypt.bytesToHex(mCrypt.encrypt("tujuan", regId));

            // Null or empty inputs become "" here, so the key is present but empty; for example, a
            // null keterangan gives 0111 = "".
            if(keterangan != null && !keterangan.isEmpty())
                keteranganEc = MCrypt.bytesToHex( mCrypt.encrypt(keterangan, regId) );
            else
                keteranganEc = "";

            if(nomor != null && !nomor.isEmpty())
                nomorEc = MCrypt.bytesToHex( mCrypt.encrypt(nomor, regId) );
            else
                nomorEc = "";
            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        // Only "add" and "delete" set D0001, and any other mode, null included, sends the map
        // without a D0001 entry; equals is called on the literal, so a null mode does not throw.
        if("add".equals(mode)){
            data.put("D0001", "10130");
        }else if("delete".equals(mode)){
            data.put("D0001", "10131");
        }
        data.put("1001", idmemEc);
        data.put("1011", idmemEnRegEc);
        data.put("1111", regIdEc);
        data.put("1101", tujuanEc);

        data.put("0110", nomorEc);
        data.put("0111", keteranganEc);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);

    }

    /**
     * Files a complaint for transaction idtrx with D0001 = 10140, with idtrx under 1101. Unlike
     * the favourite-number fields, idtrx, harga and pesan are encrypted with an empty second
     * argument rather than regId.
     */
    public static void ajukanKomplain(LifecycleOwner lifecycleOwner, String idmem, String idtrx, String tipe, String harga, String pesan, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");
        String idmemEc   = "";
        String idmemEnRegEc   = "";
        // Falls back to the plain values when encryption fails
        String idtrxEc = idtrx;
        String hargaEc     = harga;
        String pesanEc      = pesan;
        String regIdEc      = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            idmemEc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEnRegEc = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regIdEc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));

            // An empty idtrx goes out as "", and a null one stays null in the map; only non-empty
            // ids are encrypted.
            if(idtrx != null && !idtrx.isEmpty())
                idtrxEc = MCrypt.bytesToHex( mCrypt.encrypt(idtrx, "") );
            // pesan and harga are handled differently from idtrx: null or empty becomes "" instead
            // of keeping the fallback value.
            if(pesan != null && !pesan.isEmpty())
                pesanEc = MCrypt.bytesToHex( mCrypt.encrypt(pesan, "") );
            else
                pesanEc = "";
            if(harga != null && !harga.isEmpty())
                hargaEc = MCrypt.bytesToHex( mCrypt.encrypt(harga, "") );
            else
                hargaEc = "";

            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("D0001", "10140");

        data.put("1001", idmemEc);
        data.put("1011", idmemEnRegEc);
        data.put("1111", regIdEc);
        data.put("1101", idtrxEc);

        data.put("0100", hargaEc);
        data.put("0111", pesanEc);

        // tipe goes out in plain text and only when it is exactly "T" or "M"; for example, "t" or
        // null gives 0110 = "".
        if("T".equals(tipe) || "M".equals(tipe)){
            data.put("0110", tipe);
        }else{
            data.put("0110", "");
        }
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }

    /**
     * Sets a sale price for transaction idtrx with D0001 = 10151. Here 1101 carries hargajual and
     * 0110 carries idtrx, both encrypted with an empty second argument.
     */
    public static void setHargaJual(LifecycleOwner lifecycleOwner, String idmem, String hargajual, String idtrx, ApiCallback apiCallback){

        Context context = Api.getContext(lifecycleOwner);

        HashMap<String, String> data = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String regId         = sp.getString("regID", "");
        String idmemEc   = "";
        String idmemEnRegEc   = "";
        // Falls back to the plain values when encryption fails
        String idtrxEc = idtrx;
        String hargajualEc     = hargajual;
        String regIdEc      = "";
        String cid = "";
        String lac = "";
        String mcc = "";
        String mnc = "";

        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;

        try {

            idmemEc = MCrypt.bytesToHex( mCrypt.encrypt(idmem, "") );
            idmemEnRegEc = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            regIdEc = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));

            // A null or empty hargajual is not encrypted and goes out as given, null included,
            // while a null or empty idtrx is replaced by "".
            if(hargajual != null && !hargajual.isEmpty())
                hargajualEc = MCrypt.bytesToHex( mCrypt.encrypt(hargajual, "") );

            if(idtrx != null && !idtrx.isEmpty()) {
                idtrxEc = MCrypt.bytesToHex(mCrypt.encrypt(idtrx, ""));
            }else{
                idtrxEc = "";
            }
            if(cid != null && !cid.isEmpty())
                cid = MCrypt.bytesToHex(mCrypt.encrypt(cid, ""));
            if(lac != null && !lac.isEmpty())
                lac = MCrypt.bytesToHex(mCrypt.encrypt(lac, ""));
            if(mcc != null && !mcc.isEmpty())
                mcc = MCrypt.bytesToHex(mCrypt.encrypt(mcc, ""));
            if(mnc != null && !mnc.isEmpty())
                mnc = MCrypt.bytesToHex(mCrypt.encrypt(mnc, ""));

        }catch (Exception e){
            Log.e("exxx", "Gagal error", e );
        }

        data.put("D0001", "10151");
        data.put("1001", idmemEc);
        data.put("1011", idmemEnRegEc);
        data.put("1111", regIdEc);
        data.put("1101", hargajualEc);

        data.put("0110", idtrxEc);
        data.put("2020", cid);
        data.put("2121", lac);
        data.put("2222", mcc);
        data.put("1212", mnc);

        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, data, R.layout.dialog_loading, apiCallback);
    }

}
