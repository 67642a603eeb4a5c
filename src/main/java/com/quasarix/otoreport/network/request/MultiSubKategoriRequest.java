/*
 * Fetches one level of a category tree from Api.API_UTAMA under operation P1110, with a loading
 * dialog. getListKategori reads regID from the default SharedPreferences and cell data from
 * DeviceUtils.getCellInfo. It encrypts idmem twice, and also each category id and cell value that
 * is non-empty, then puts everything in a new map. The reply goes to the caller's ApiCallback.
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
 * Holds one static builder and no state, so calls are independent.
 */
public class MultiSubKategoriRequest {

    // 1110 = Kategori1, 0111 = Kategori2, 0110 = Kategori3.
    public static void getListKategori(LifecycleOwner lifecycleOwner, String idmem, String kategori1Id, String kategori2Id, String kategori3Id, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = settings.getString("regID", "");
        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        String cid = cellInfo.cid;
        String lac = cellInfo.lac;
        String mcc = cellInfo.mcc;
        String mnc = cellInfo.mnc;

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();

        String idmemTanpaRegId = "";
        String idmemAES = "";
        String regIdAES = "";
        // Category ids start as given, so a null or empty id, or one whose encryption fails, is
        // sent unchanged.
        String kategori1AES = kategori1Id;
        String kategori2AES = kategori2Id;
        String kategori3AES = kategori3Id;

        // A throw stops all later steps; if encrypting kategori2Id throws, kategori2AES,
        // kategori1AES and kategori3AES all stay plain, while the three id fields above are
        // already hex.
        try {
            idmemTanpaRegId = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmemAES = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regId));
            regIdAES = MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));

            // Each category level is encrypted only when present, so a caller may leave the deeper
            // levels null or empty.
            if (kategori2Id != null && !kategori2Id.isEmpty()) {
                kategori2AES = MCrypt.bytesToHex(mcrypt.encrypt(kategori2Id, ""));
            }

            if (kategori1Id != null && !kategori1Id.isEmpty()) {
                kategori1AES = MCrypt.bytesToHex(mcrypt.encrypt(kategori1Id, ""));
            }

            if (kategori3Id != null && !kategori3Id.isEmpty()) {
                kategori3AES = MCrypt.bytesToHex(mcrypt.encrypt(kategori3Id, ""));
            }
            if(cid != null && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }

        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // The category ids appear in the map under their keys whether or not they were encrypted,
        // null values included.
        params.put("G0001", "P1110");

        params.put("1001", idmemTanpaRegId);
        params.put("1011", idmemAES);
        params.put("1111", regIdAES);
        params.put("1110", kategori1AES);
        params.put("0111", kategori2AES);
        params.put("0110", kategori3AES);

        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // Always shows dialog_loading, unlike the silent option offered by getAkun.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
