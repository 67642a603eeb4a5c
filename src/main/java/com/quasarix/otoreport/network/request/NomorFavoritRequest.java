/*
 * Sends an add or delete request for one entry. The request carries idmem, the stored regID,
 * nomor, keterangan, an icon path and the current cell identifiers, each encrypted with MCrypt and
 * hex-encoded. setData reads the "regID" preference and the cell info from the owner's context and
 * builds the map. It then sends the map through Api.requestWithLoading with the dialog_loading
 * layout.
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

public class NomorFavoritRequest {
    /**
     * An exception during encryption is logged and not rethrown. Values not yet reached keep their
     * starting values, so nomor, keterangan and iconpath then go out as the raw arguments, and the
     * request is still sent.
     */
    public static void setData(LifecycleOwner owner, String idmem, String mode, String nomor, String keterangan, String iconpath, ApiCallback callback){
        SharedPreferences pref;
        String regid, cid, lac, mcc, mnc;
        String sidmem = "", sidmemReg = "", sregid = "", snomor = nomor, sketerangan = keterangan, siconpath = iconpath;
        MCrypt mCrypt;
        HashMap<String, String> params;

        Context context = Api.getContext(owner);

        mCrypt = new MCrypt();

        pref = PreferenceManager.getDefaultSharedPreferences(context);
        regid = pref.getString("regID", "");

        CellInfoResult cellInfo = DeviceUtils.getCellInfo(context);
        cid = cellInfo.cid;
        lac = cellInfo.lac;
        mcc = cellInfo.mcc;
        mnc = cellInfo.mnc;

        params = new HashMap<>();
        try {

            // idmem is sent twice: under "1001" with the empty key and under "1011" with regid as
            // the key.
            sidmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));

            sidmemReg = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regid));

            sregid = MCrypt.bytesToHex(mCrypt.encrypt(regid, ""));

            // nomor, icon path and keterangan use regid as the key. idmem, regid and the cell fields
            // use the empty key.
            snomor = MCrypt.bytesToHex(mCrypt.encrypt(nomor, regid));

            // A null or empty icon path or keterangan becomes "" instead of being encrypted.
            siconpath = (iconpath == null || iconpath.isEmpty()) ? "" : MCrypt.bytesToHex(mCrypt.encrypt(iconpath, regid));

            sketerangan = (keterangan == null || keterangan.isEmpty()) ? "" : MCrypt.bytesToHex(mCrypt.encrypt(keterangan, regid));

            // Null or empty cell values skip encryption and are put into the map unchanged.
            cid = (cid!=null && !cid.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(cid, "")) : cid;
            lac = (lac!=null && !lac.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(lac, "")) : lac;
            mcc = (mcc!=null && !mcc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mcc, "")) : mcc;
            mnc = (mnc!=null && !mnc.isEmpty()) ? MCrypt.bytesToHex(mCrypt.encrypt(mnc, "")) : mnc;
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // mode sets the "D0001" value: "add" gives "10130" and "delete" gives "10131". Any other
        // mode, including null, leaves "D0001" out of the map, and the rest of the map is still
        // sent.
        if ("add".equals(mode)){
            params.put("D0001", "10130");
        } else if ("delete".equals(mode)) {
            params.put("D0001", "10131");
        }

        params.put("1001", sidmem);
        params.put("1011", sidmemReg);
        params.put("1111", sregid);
        params.put("1101", snomor);
        params.put("0110", sketerangan);
        params.put("0111", siconpath);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        Api.requestWithLoading(owner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
