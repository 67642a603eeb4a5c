/*
 * Builds and sends four requests, one per static method, that differ only in the action code put
 * under "D0001" (10109, 10110, 10111, 10112) and in the name of the second identifier, which
 * always goes under "1101". Each call reads regID from the default shared preferences and the
 * current cell info. It turns its inputs into hex strings of MCrypt ciphertext in a fresh HashMap
 * under fixed numeric keys, then passes the map and callback to Api.requestWithLoading against
 * Api.API_UTAMA. Nothing is stored between calls, so the methods have no required call order.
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
 * Has no fields; each method creates its own MCrypt, parameter map and preference lookup, so calls
 * do not share state.
 */
public class PiutangRequest {
    /**
     * Encrypts idmem, idtrx, keterangan, nominal and the cell info, then sends them with action
     * code 10109 through Api.requestWithLoading, which shows dialog_loading while the request runs.
     * The result goes to callback.
     */
    public static void setPiutangTransaksi(LifecycleOwner lifecycleOwner,String idmem,String idtrx, String keterangan, String nominal, ApiCallback callback) {
        // The context obtained here feeds both the preference lookup and DeviceUtils.getCellInfo.
        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> paramsAPI = new HashMap<>();
        // A new MCrypt is created per call, and every field of this request is encrypted with that
        // one instance.
        MCrypt mcrypt = new MCrypt();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When no "regID" entry exists regId is "", and that empty value is then both encrypted
        // under "1111" and used as the key argument for "1011".
        String regId = preferences.getString("regID","");
        // Cell info is read once per call, and its four fields are copied into locals that are
        // later overwritten in place by their hex ciphertext.
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        // These start as "" because Java needs them definitely assigned before the puts below, and
        // the encryptions that set them may not run if the try block throws.
        String idmem_encoded = "";
        String idmem_enc = "";
        String regID_encd = "";
        // When idtrx is null or empty it keeps its raw value, whereas keterangan and nominal are
        // replaced by "" in that case. A null idtrx is therefore put into the map as null.
        String idtrx_encd = idtrx;
        String keterangan_encd = keterangan;
        String nominal_encd = nominal;

        try
        {
            // idmem is sent twice: under "1001" encrypted with an empty key argument, and under
            // "1011" encrypted with regId.
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            // An empty idtrx skips encryption and is sent as "".
            if(idtrx != null && !idtrx.isEmpty()){
                idtrx_encd =   MCrypt.bytesToHex(mcrypt.encrypt(idtrx,""));
            }
            // For example, keterangan null or "" becomes "" under "0111", while "abc" becomes the
            // hex of its ciphertext.
            if(keterangan != null && !keterangan.isEmpty()){
                keterangan_encd =   MCrypt.bytesToHex(mcrypt.encrypt(keterangan,""));
            }else{
                keterangan_encd = "";
            }
            if(nominal != null && !nominal.isEmpty()){
                nominal_encd =   MCrypt.bytesToHex(mcrypt.encrypt(nominal,""));
            }else{
                nominal_encd = "";
            }
            // Each cell field is encrypted with an empty key argument only when present; a null
            // field is put into the map as null and an empty one as "".
            if(cid != null && !cid.isEmpty()){
                cid =   MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac =   MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc =   MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc =   MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }


        } catch (Exception e)
        {
            // A failure here is only logged and the request is still sent. Fields not yet reached
            // keep their initial values, which are "" for the idmem and regID fields.
            Log.e("exxx", "Gagal error", e);
        }

        // Only this value differs from the other three methods; the remaining ten keys and their
        // contents follow the same layout in each.
        paramsAPI.put("D0001", "10109");
        paramsAPI.put("1001", idmem_encoded);
        paramsAPI.put("1011", idmem_enc);
        paramsAPI.put("1111", regID_encd);
        paramsAPI.put("1101", idtrx_encd);
        paramsAPI.put("0111", keterangan_encd);
        paramsAPI.put("0110", nominal_encd);
        paramsAPI.put("2020", cid);
        paramsAPI.put("2121", lac);
        paramsAPI.put("2222", mcc);
        paramsAPI.put("1212", mnc);

        // The built map and callback are handed on unchanged; this method returns nothing and
        // reports results only through callback.
        Api.requestWithLoading(
                lifecycleOwner,
                Api.API_UTAMA,
                paramsAPI,
                R.layout.dialog_loading,
                callback
        );
    }
    /**
     * Repeats every step of setPiutangTransaksi with action code 10110; because each method builds
     * its own map, a change to the key layout in one method has to be copied by hand to the other
     * three.
     */
    public static void hapusPiutangTransaksi(LifecycleOwner lifecycleOwner,String idmem,String idtrx, String keterangan, String nominal, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> paramsAPI = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        String idmem_encoded = "";
        String idmem_enc = "";
        String regID_encd = "";
        // Starts as the raw idtrx, so null or "" is forwarded unchanged when encryption is
        // skipped.
        String idtrx_encd = idtrx;
        String keterangan_encd = keterangan;
        String nominal_encd = nominal;

        try
        {
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            // regId is the key argument here, while every other field in this method uses an empty
            // one.
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            if(idtrx != null && !idtrx.isEmpty()){
                idtrx_encd =   MCrypt.bytesToHex(mcrypt.encrypt(idtrx,""));
            }
            if(keterangan != null && !keterangan.isEmpty()){
                keterangan_encd =   MCrypt.bytesToHex(mcrypt.encrypt(keterangan,""));
            }else{
                keterangan_encd = "";
            }
            if(nominal != null && !nominal.isEmpty()){
                nominal_encd =   MCrypt.bytesToHex(mcrypt.encrypt(nominal,""));
            }else{
                nominal_encd = "";
            }
            // Cell fields follow the same rule as in every method of this class: encrypted only
            // when non-null and non-empty.
            if(cid != null && !cid.isEmpty()){
                cid =   MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac =   MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc =   MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc =   MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }


        } catch (Exception e)
        {
            // As an example of the fallback, if encrypting idmem throws, "1001", "1011" and "1111"
            // go out as "" while idtrx, keterangan, nominal and the cell fields are sent
            // unencrypted, since the else branches that blank keterangan and nominal are never
            // reached.
            Log.e("exxx", "Gagal error", e);
        }

        // 10110 is the only difference from the map built by setPiutangTransaksi.
        paramsAPI.put("D0001", "10110");
        paramsAPI.put("1001", idmem_encoded);
        paramsAPI.put("1011", idmem_enc);
        paramsAPI.put("1111", regID_encd);
        paramsAPI.put("1101", idtrx_encd);
        paramsAPI.put("0111", keterangan_encd);
        paramsAPI.put("0110", nominal_encd);
        paramsAPI.put("2020", cid);
        paramsAPI.put("2121", lac);
        paramsAPI.put("2222", mcc);
        paramsAPI.put("1212", mnc);

        Api.requestWithLoading(
                lifecycleOwner,
                Api.API_UTAMA,
                paramsAPI,
                R.layout.dialog_loading,
                callback
        );
    }

    /**
     * Same layout as setPiutangTransaksi with action code 10111; idmutasi takes the place of idtrx
     * and is sent under the same key "1101".
     */
    public static void setPiutangMutasi(LifecycleOwner lifecycleOwner,String idmem,String idmutasi, String keterangan, String nominal, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> paramsAPI = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // regId again comes from the "regID" preference and is the key argument for idmem under
        // "1011" only.
        String regId = preferences.getString("regID","");
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        String idmem_encoded = "";
        String idmem_enc = "";
        String regID_encd = "";
        // Keeps the raw idmutasi when it is null or empty, so null reaches the map as null.
        String idmutasi_encd = idmutasi;
        String keterangan_encd = keterangan;
        String nominal_encd = nominal;

        try
        {
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            if(idmutasi != null && !idmutasi.isEmpty()){
                idmutasi_encd =   MCrypt.bytesToHex(mcrypt.encrypt(idmutasi,""));
            }
            if(keterangan != null && !keterangan.isEmpty()){
                keterangan_encd =   MCrypt.bytesToHex(mcrypt.encrypt(keterangan,""));
            }else{
                keterangan_encd = "";
            }
            // nominal is blanked to "" when missing, unlike idmutasi, which is passed through as
            // given.
            if(nominal != null && !nominal.isEmpty()){
                nominal_encd =   MCrypt.bytesToHex(mcrypt.encrypt(nominal,""));
            }else{
                nominal_encd = "";
            }
            if(cid != null && !cid.isEmpty()){
                cid =   MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac =   MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc =   MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc =   MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }


        } catch (Exception e)
        {
            Log.e("exxx", "Gagal error", e);
        }

        // 10111 marks this request; the rest of the map matches the transaction variant.
        paramsAPI.put("D0001", "10111");
        paramsAPI.put("1001", idmem_encoded);
        paramsAPI.put("1011", idmem_enc);
        paramsAPI.put("1111", regID_encd);
        paramsAPI.put("1101", idmutasi_encd);
        paramsAPI.put("0111", keterangan_encd);
        paramsAPI.put("0110", nominal_encd);
        paramsAPI.put("2020", cid);
        paramsAPI.put("2121", lac);
        paramsAPI.put("2222", mcc);
        paramsAPI.put("1212", mnc);

        Api.requestWithLoading(
                lifecycleOwner,
                Api.API_UTAMA,
                paramsAPI,
                R.layout.dialog_loading,
                callback
        );
    }
    /**
     * Same layout as setPiutangMutasi but with action code 10112, and idmutasi again under "1101".
     */
    public static void hapusPiutangMutasi(LifecycleOwner lifecycleOwner,String idmem,String idmutasi, String keterangan, String nominal, ApiCallback callback) {
        Context context = Api.getContext(lifecycleOwner);
        HashMap<String, String> paramsAPI = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String regId = preferences.getString("regID","");
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(context);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        String idmem_encoded = "";
        String idmem_enc = "";
        String regID_encd = "";
        String idmutasi_encd = idmutasi;
        String keterangan_encd = keterangan;
        String nominal_encd = nominal;

        try
        {
            idmem_encoded =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,""));
            idmem_enc =   MCrypt.bytesToHex(mcrypt.encrypt(idmem,regId));
            regID_encd =   MCrypt.bytesToHex(mcrypt.encrypt(regId, ""));
            // Encryption of idmutasi runs only for a non-empty value, mirroring the idtrx check in
            // the transaction methods.
            if(idmutasi != null && !idmutasi.isEmpty()){
                idmutasi_encd =   MCrypt.bytesToHex(mcrypt.encrypt(idmutasi,""));
            }
            if(keterangan != null && !keterangan.isEmpty()){
                keterangan_encd =   MCrypt.bytesToHex(mcrypt.encrypt(keterangan,""));
            }else{
                keterangan_encd = "";
            }
            if(nominal != null && !nominal.isEmpty()){
                nominal_encd =   MCrypt.bytesToHex(mcrypt.encrypt(nominal,""));
            }else{
                nominal_encd = "";
            }
            if(cid != null && !cid.isEmpty()){
                cid =   MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            }
            if(lac != null && !lac.isEmpty()){
                lac =   MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            }
            if(mcc != null && !mcc.isEmpty()){
                mcc =   MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            }
            if(mnc != null && !mnc.isEmpty()){
                mnc =   MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
            }


        } catch (Exception e)
        {
            Log.e("exxx", "Gagal error", e);
        }

        // 10112 is the only value distinguishing this map from the one setPiutangMutasi builds.
        paramsAPI.put("D0001", "10112");
        paramsAPI.put("1001", idmem_encoded);
        paramsAPI.put("1011", idmem_enc);
        paramsAPI.put("1111", regID_encd);
        paramsAPI.put("1101", idmutasi_encd);
        paramsAPI.put("0111", keterangan_encd);
        paramsAPI.put("0110", nominal_encd);
        paramsAPI.put("2020", cid);
        paramsAPI.put("2121", lac);
        paramsAPI.put("2222", mcc);
        paramsAPI.put("1212", mnc);

        // Sent with the same endpoint, loading layout and callback handling as the other three
        // methods.
        Api.requestWithLoading(
                lifecycleOwner,
                Api.API_UTAMA,
                paramsAPI,
                R.layout.dialog_loading,
                callback
        );
    }
}
