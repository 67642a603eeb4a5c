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
     * Requests receipts under ST001. periode and kategoriStruk are always encrypted, even when
     * empty. Cell values that are null or empty are sent as they are, null included.
     */
    public static void getStruk(LifecycleOwner lifecycleOwner, String phoneNumber, String periode, String kategoriStruk, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID", "");
        String encryptNumberPhone = "";
        String encryptNumberPhoneRegId = "";
        String encryptRegID = "";
        HashMap<String, String> params = new HashMap<>();
        MCrypt mCrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String mCC = cellInfoResult.mcc;
        String mNC = cellInfoResult.mnc;
        String lAC = cellInfoResult.lac;
        String cID = cellInfoResult.cid;

        try {
            encryptNumberPhone = MCrypt.bytesToHex(mCrypt.encrypt(phoneNumber, ""));
            // Same number again, with the stored regID as second argument. Both forms are sent,
            // under 1001 and 1011.
            encryptNumberPhoneRegId = MCrypt.bytesToHex(mCrypt.encrypt(phoneNumber, regId));
            encryptRegID = MCrypt.bytesToHex(mCrypt.encrypt(regId, ""));
            periode = MCrypt.bytesToHex(mCrypt.encrypt(periode, ""));
            kategoriStruk = MCrypt.bytesToHex(mCrypt.encrypt(kategoriStruk, ""));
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
            // empty for the number and regID fields, plain text for periode, kategoriStruk and the
            // cell values.
            Log.e("exxx", "Gagal error", ex);
        }
        params.put("G0001", "ST001");
        params.put("1001", encryptNumberPhone);
        params.put("1011", encryptNumberPhoneRegId);
        params.put("1111", encryptRegID);
        params.put("0101", periode);
        params.put("0111", kategoriStruk);
        params.put("2020", cID);
        params.put("2121", lAC);
        params.put("2222", mCC);
        params.put("1212", mNC);
        Api.requestWithLoading(lifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, callback);
    }
}
