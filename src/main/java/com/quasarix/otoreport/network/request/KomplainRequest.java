/*
 * Builds and sends two complaint calls to Api.API_UTAMA: kirimKomplain posts a complaint action
 * (new, reply, close or reopen), and getHistoryKomplain requests complaint history. Both take the
 * same path. They resolve a Context from the LifecycleOwner, read regID from the default
 * SharedPreferences and collect cell data from DeviceUtils. Each value is then hex-encoded
 * ciphertext from MCrypt.encrypt and bytesToHex, stored in a HashMap under fixed keys, and handed
 * with the callback to Api.request or Api.requestWithLoading. Each call makes its own MCrypt, so
 * the methods share nothing but the stored regID.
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
 * Only static methods and no fields, so calls do not depend on each other or on call order.
 */
public class KomplainRequest {

    /**
     * Sends one complaint action and returns nothing; the outcome reaches callback through Api.
     * statusKomplain decides both how the fields are remapped and whether a loading dialog is
     * used.
     */
    public static void kirimKomplain(LifecycleOwner vLifecycleOwner,
                                   String idmem,
                                   String jenisKomplain, String judul, String pesan,
                                   String statusKomplain, ApiCallback callback) {

        Context vContext = Api.getContext(vLifecycleOwner);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(vContext);
        // regID falls back to "" when nothing is stored, and that value is still used as the key
        // for idmemRegID below.
        String regID = settings.getString("regID", "");

        HashMap<String, String> params1 = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        String idmemEncrypted = "";
        String idmemRegID = "";
        String regIDEncrypted = "";
        String mccs = "", mncs = "", cids = "", lacs = "";

        // cid, lac, mcc and mnc are encrypted further down only when non-null and non-empty;
        // otherwise they go into the map as returned, null or "".
        CellInfoResult cellinfo = DeviceUtils.getCellInfo(vContext);

        cids = cellinfo.cid;
        lacs = cellinfo.lac;
        mccs = cellinfo.mcc;
        mncs = cellinfo.mnc;

        // This is read before the remap, but the remap never changes statusKomplain, so the check
        // gives the same answer at the end.
        boolean isReplyKomplain = "reply".equals(statusKomplain);
        // Closing or reopening sends the status as the type and the given type as the pesan
        if ("tutup".equals(statusKomplain)) {
            // Example: statusKomplain "tutup", jenisKomplain "A", pesan "B" gives pesan "A" and
            // jenisKomplain "tutup"; the given pesan "B" is dropped.
            pesan = jenisKomplain;
            jenisKomplain = "tutup";
        } else if ("reopen".equals(statusKomplain)) {
            pesan = jenisKomplain;
            jenisKomplain = "reopen";
        }

        // These defaults keep the raw text when a field's encryption is skipped or never reached;
        // a null or empty jenisKomplain is sent as given.
        String jenisKomplainEncrypted = jenisKomplain;
        String pesanEncrypted = pesan;
        String judulEncrypted = judul;

        // Steps run in this order. If any encrypt call throws, the catch only logs it, so fields
        // set earlier keep their hex value and later ones keep their defaults from above.
        try {
            idmemEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(idmem, "") );
            // idmem is encrypted twice: once with an empty key and once keyed by the stored
            // regID. Both copies are sent.
            idmemRegID = MCrypt.bytesToHex( mcrypt.encrypt(idmem, regID) );
            regIDEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(regID, "") );
            // After a "tutup" or "reopen" remap, jenisKomplain is never empty here, so it is
            // always encrypted on that path.
            if (jenisKomplain!=null && !jenisKomplain.isEmpty()) {
                jenisKomplainEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(jenisKomplain, "") );
            }
            // An empty or null pesan or judul is sent as "", never as null.
            if (pesan!=null && !pesan.isEmpty()) {
                pesanEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(pesan, "") );
            } else {
                pesanEncrypted = "";
            }
            if (judul!=null && !judul.isEmpty()) {
                judulEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(judul, "") );
            } else {
                judulEncrypted = "";
            }

            if (cids!=null && !cids.isEmpty() ) cids = MCrypt.bytesToHex( mcrypt.encrypt(cids,"") );
            if (lacs!=null && !lacs.isEmpty() ) lacs = MCrypt.bytesToHex( mcrypt.encrypt(lacs,"") );
            if (mccs!=null && !mccs.isEmpty() ) mccs = MCrypt.bytesToHex( mcrypt.encrypt(mccs,"") );
            if (mncs!=null && !mncs.isEmpty() ) mncs = MCrypt.bytesToHex( mcrypt.encrypt(mncs,"") );
        } catch (Exception vv) {
            Log.e("exxx", "Gagal error", vv);
        }

        // D0001 carries a fixed value; every other entry comes from the steps above.
        params1.put("D0001", "10140");
        params1.put("1001", idmemEncrypted);
        params1.put("1011", idmemRegID);
        params1.put("1111", regIDEncrypted);
        params1.put("1101", jenisKomplainEncrypted);
        params1.put("0100", judulEncrypted);
        params1.put("0111", pesanEncrypted);
        // statusKomplain is the one field put in as plain text, and it may be null, which HashMap
        // accepts.
        params1.put("0110", statusKomplain);
        params1.put("2020", cids);
        params1.put("2121", lacs);
        params1.put("2222", mccs);
        params1.put("1212", mncs);

        // Only "reply" posts without a dialog; every other status, null included, goes through
        // requestWithLoading with R.layout.dialog_loading.
        if(isReplyKomplain) {
            Api.request(vLifecycleOwner, Api.API_UTAMA, params1, callback);
        } else{
            Api.requestWithLoading(vLifecycleOwner, Api.API_UTAMA, params1, R.layout.dialog_loading, callback);
        }
    }

    /**
     * Requests complaint history for idmem. isNeedLoading alone chooses between the plain request
     * and the one with the loading dialog. Empty start or kodedata values are sent as ""
     * unencrypted.
     */
    public static void getHistoryKomplain(LifecycleOwner vLifecycleOwner, String idmem, String kodedata,
                                        String start,
                                        boolean isNeedLoading, ApiCallback whenDone) {

        Context vContext = Api.getContext(vLifecycleOwner);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(vContext);
        String regID = settings.getString("regID", "");

        String mccs = "", mncs = "", cids = "", lacs = "";

        CellInfoResult cellinfo = DeviceUtils.getCellInfo(vContext);

        cids = cellinfo.cid;
        lacs = cellinfo.lac;
        mccs = cellinfo.mcc;
        mncs = cellinfo.mnc;

        HashMap<String, String> params = new HashMap<>();
        MCrypt mcrypt = new MCrypt();
        String idmemEncrypted = "";
        String idmemRegID = "";
        // Start from the raw values so that an exception before their encryption still leaves
        // something in the map.
        String kodedataEncrypted = kodedata;
        String startEncrypted = start;
        String regIDEncrypted = "";

        try {
            idmemEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(idmem, "") );
            idmemRegID = MCrypt.bytesToHex( mcrypt.encrypt(idmem, regID) );
            regIDEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(regID, "") );
            // start and kodedata must be non-null. A null throws inside the try, is only
            // logged, and leaves those and the cell fields unencrypted.
            if (!start.isEmpty()){
                // Unlike idmem and regID, these two values are keyed by regID rather than an
                // empty key.
                startEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(start, regID) );
            } else {
                startEncrypted = start;
            }
            if (!kodedata.isEmpty()){
                kodedataEncrypted = MCrypt.bytesToHex( mcrypt.encrypt(kodedata, regID) );
            } else {
                kodedataEncrypted = kodedata;
            }

            if (cids!=null && !cids.isEmpty() ) cids = MCrypt.bytesToHex( mcrypt.encrypt(cids,"") );
            if (lacs!=null && !lacs.isEmpty() ) lacs = MCrypt.bytesToHex( mcrypt.encrypt(lacs,"") );
            if (mccs!=null && !mccs.isEmpty() ) mccs = MCrypt.bytesToHex( mcrypt.encrypt(mccs,"") );
            if (mncs!=null && !mncs.isEmpty() ) mncs = MCrypt.bytesToHex( mcrypt.encrypt(mncs,"") );
        } catch (Exception vv) {
            Log.e("exxx", "Gagal error", vv);
        }

        // G0001 holds a fixed value. start goes under 1110 and kodedata under 0010, and unlike
        // kirimKomplain no status, type, title or message is sent.
        params.put("G0001",	"H1011");
        params.put("1001", idmemEncrypted);
        params.put("1011", idmemRegID);
        params.put("1110", startEncrypted);
        params.put("0010", kodedataEncrypted);
        params.put("1111", regIDEncrypted);
        params.put("2020", cids);
        params.put("2121", lacs);
        params.put("2222", mccs);
        params.put("1212", mncs);

        if (isNeedLoading) {
            Api.requestWithLoading(vLifecycleOwner, Api.API_UTAMA, params, R.layout.dialog_loading, whenDone);
        } else {
            Api.request(vLifecycleOwner, Api.API_UTAMA, params, whenDone);
        }
    }


}
