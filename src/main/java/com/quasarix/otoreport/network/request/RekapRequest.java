/*
 * Builds and sends two recap requests to the main API endpoint. Each method reads the stored
 * regID, collects the device's cell values through DeviceUtils, turns MCrypt output into hex for
 * each field, and puts the results into a HashMap under fixed keys. That map goes to
 * Api.requestWithLoading with the loading dialog layout. The two methods share no state: each call
 * makes its own MCrypt instance and map. downloadRekap repeats getRekap step by step and adds only
 * the jenisfile field.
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

public class RekapRequest {

    /**
     * Fetches a recap. tanggal, minggu, bulan and tahun may be empty, and empty ones are
     * sent as empty strings instead of being encrypted. idmem and periode are always encrypted.
     */
    public static void getRekap(LifecycleOwner lifecycleOwner, String idmem, String tanggal, String minggu, String bulan, String tahun, String periode, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When no regID is stored, the empty default is still encrypted below and sent under 1111,
        // and it is also passed as the second argument for 1011.
        String regId = preferences.getString("regID", "");
        String encryptIdmem = "";
        String encryptIdmemRegId = "";
        String encryptRegId = "";
        // The optional fields start as their plain values. A field that is empty, or that is never
        // reached because an earlier step threw, is sent as it came in.
        String encryptPeriode = periode;
        String encryptTanggal = tanggal;
        String encryptMinggu = minggu;
        String encryptBulan = bulan;
        String encryptTahun = tahun;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        // Cell values may be null; a null one skips encryption and is put into the map as null.
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String mCC = cellInfoResult.mcc;
        String mNC = cellInfoResult.mnc;
        String lAC = cellInfoResult.lac;
        String cID = cellInfoResult.cid;

        try {
            // All encryption steps share one try block, so the first exception stops every later
            // step. The three fields that start empty stay empty, and the rest keep their plain
            // values.
            encryptIdmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            encryptIdmemRegId = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            encryptPeriode = MCrypt.bytesToHex(mCrypt.encrypt(periode, ""));
            // A null tanggal, minggu, bulan or tahun throws here instead of being skipped. The
            // catch below then leaves this field and every later one unencrypted, and a null field
            // is put into the map as null.
            if (!tanggal.isEmpty()) {
                encryptTanggal = MCrypt.bytesToHex(mCrypt.encrypt(tanggal, ""));
            }
            if (!minggu.isEmpty()) {
                encryptMinggu = MCrypt.bytesToHex(mCrypt.encrypt(minggu, ""));
            }
            if (!bulan.isEmpty()) {
                encryptBulan = MCrypt.bytesToHex(mCrypt.encrypt(bulan, ""));
            }
            if (!tahun.isEmpty()) {
                encryptTahun = MCrypt.bytesToHex(mCrypt.encrypt(tahun, ""));
            }
            // regID is sent encrypted on its own under 1111, besides being passed into the idmem
            // value under 1011 above.
            encryptRegId = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            // All four cell values are checked for both null and empty before encryption, unlike
            // the cell id and area code in StrukMutasiRequest.
            if (cID != null && !cID.isEmpty())
                cID = MCrypt.bytesToHex(mCrypt.encrypt(cID, ""));
            if (lAC != null && !lAC.isEmpty())
                lAC = MCrypt.bytesToHex(mCrypt.encrypt(lAC, ""));
            if (mCC != null && !mCC.isEmpty())
                mCC = MCrypt.bytesToHex(mCrypt.encrypt(mCC, ""));
            if (mNC != null && !mNC.isEmpty())
                mNC = MCrypt.bytesToHex(mCrypt.encrypt(mNC, ""));
        } catch (Exception ex) {
            // The failure is only logged, so the request below still goes out with whatever values
            // were reached.
            Log.e("exxx", "Gagal error", ex);
        }
        // downloadRekap uses this same set of keys and adds only 1000.
        params.put("G0001", "R1001");
        params.put("1001", encryptIdmem);
        params.put("1011", encryptIdmemRegId);
        params.put("0001", encryptPeriode);
        params.put("0101", encryptTanggal);
        params.put("0111", encryptMinggu);
        params.put("1100", encryptBulan);
        params.put("1101", encryptTahun);
        params.put("1111", encryptRegId);
        params.put("2020", cID);
        params.put("2121", lAC);
        params.put("2222", mCC);
        params.put("1212", mNC);
        // The method returns nothing, so the caller sees the outcome only through callback.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }

    /**
     * Same as getRekap plus jenisfile, sent under 1000. G0001 stays R1001, so only the added key
     * tells the two requests apart. An empty jenisfile passes through unencrypted like the other
     * optional fields.
     */
    public static void downloadRekap(LifecycleOwner lifecycleOwner, String jenisfile, String idmem, String tanggal, String minggu, String bulan, String tahun, String periode, ApiCallback callback) {
        // The setup matches getRekap line for line, so a change to the encryption or the keys in
        // one method needs the same change in the other.
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID", "");
        String encryptIdmem = "";
        String encryptIdmemRegId = "";
        String encryptRegId = "";
        String encryptJenisfile = jenisfile;
        String encryptPeriode = periode;
        String encryptTanggal = tanggal;
        String encryptMinggu = minggu;
        String encryptBulan = bulan;
        String encryptTahun = tahun;
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String mCC = cellInfoResult.mcc;
        String mNC = cellInfoResult.mnc;
        String lAC = cellInfoResult.lac;
        String cID = cellInfoResult.cid;

        try {
            encryptIdmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            encryptIdmemRegId = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            encryptPeriode = MCrypt.bytesToHex(mCrypt.encrypt(periode, ""));
            if (!tanggal.isEmpty()) {
                encryptTanggal = MCrypt.bytesToHex(mCrypt.encrypt(tanggal, ""));
            }
            // jenisfile gets the same empty check as the date fields. A null jenisfile therefore
            // throws into the catch and stops encryption of minggu, bulan, tahun, regID and the
            // cell values.
            if (!jenisfile.isEmpty()) {
                encryptJenisfile = MCrypt.bytesToHex(mCrypt.encrypt(jenisfile, ""));
            }
            if (!minggu.isEmpty()) {
                encryptMinggu = MCrypt.bytesToHex(mCrypt.encrypt(minggu, ""));
            }
            if (!bulan.isEmpty()) {
                encryptBulan = MCrypt.bytesToHex(mCrypt.encrypt(bulan, ""));
            }
            if (!tahun.isEmpty()) {
                encryptTahun = MCrypt.bytesToHex(mCrypt.encrypt(tahun, ""));
            }
            encryptRegId = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            if (cID != null && !cID.isEmpty())
                cID = MCrypt.bytesToHex(mCrypt.encrypt(cID, ""));
            if (lAC != null && !lAC.isEmpty())
                lAC = MCrypt.bytesToHex(mCrypt.encrypt(lAC, ""));
            if (mCC != null && !mCC.isEmpty())
                mCC = MCrypt.bytesToHex(mCrypt.encrypt(mCC, ""));
            if (mNC != null && !mNC.isEmpty())
                mNC = MCrypt.bytesToHex(mCrypt.encrypt(mNC, ""));
        } catch (Exception ex) {
            Log.e("exxx", "Gagal error", ex);
        }
        // Apart from 1000, the keys and values match getRekap. The order of the put calls differs,
        // but a HashMap keeps no insertion order, so that has no effect.
        params.put("G0001", "R1001");
        params.put("1001", encryptIdmem);
        params.put("1011", encryptIdmemRegId);
        params.put("1111", encryptRegId);
        params.put("1000", encryptJenisfile);
        params.put("0001", encryptPeriode);
        params.put("0101", encryptTanggal);
        params.put("0111", encryptMinggu);
        params.put("1100", encryptBulan);
        params.put("1101", encryptTahun);
        params.put("2020", cID);
        params.put("2121", lAC);
        params.put("2222", mCC);
        params.put("1212", mNC);
        // As in getRekap, the outcome reaches the caller only through callback.
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
