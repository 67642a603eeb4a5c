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

public class StrukRequest {

    /**
     * Requests receipts under ST001. tanggal and tujuan are always encrypted, even when
     * empty. Cell values that are null or empty are sent as they are, null included.
     */
    public static void getStruk(LifecycleOwner lifecycleOwner, String idmem, String tanggal, String tujuan, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID", "");
        String encryptIdmem = "";
        String encryptIdmemRegId = "";
        String encryptRegID = "";
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String mCC = cellInfoResult.mcc;
        String mNC = cellInfoResult.mnc;
        String lAC = cellInfoResult.lac;
        String cID = cellInfoResult.cid;

        try {
            encryptIdmem = MCrypt.bytesToHex(mCrypt.encrypt(idmem, ""));
            // Same idmem again, with the stored regID as second argument. Both forms are sent,
            // under 1001 and 1011.
            encryptIdmemRegId = MCrypt.bytesToHex(mCrypt.encrypt(idmem, regId));
            encryptRegID = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            tanggal = MCrypt.bytesToHex(mCrypt.encrypt(tanggal, ""));
            tujuan = MCrypt.bytesToHex(mCrypt.encrypt(tujuan, ""));
            if (cID != null && !cID.isEmpty())
                cID = MCrypt.bytesToHex(mCrypt.encrypt(cID, ""));
            if (lAC != null && !lAC.isEmpty())
                lAC = MCrypt.bytesToHex(mCrypt.encrypt(lAC, ""));
            if (mCC !=null && !mCC.isEmpty())
                mCC = MCrypt.bytesToHex(mCrypt.encrypt(mCC, ""));
            if (mNC != null && !mNC.isEmpty())
                mNC = MCrypt.bytesToHex(mCrypt.encrypt(mNC, ""));
        } catch (Exception ex) {
            // Only logged. Earlier fields stay encrypted and later ones keep their starting value:
            // empty for the idmem and regID fields, plain text for tanggal, tujuan and the
            // cell values.
            Log.e("exxx", "Gagal error", ex);
        }
        params.put("G0001", "ST001");
        params.put("1001", encryptIdmem);
        params.put("1011", encryptIdmemRegId);
        params.put("1111", encryptRegID);
        params.put("0101", tanggal);
        params.put("0111", tujuan);
        params.put("2020", cID);
        params.put("2121", lAC);
        params.put("2222", mCC);
        params.put("1212", mNC);
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
