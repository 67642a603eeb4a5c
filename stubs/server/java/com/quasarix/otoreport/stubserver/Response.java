// Stand-in for the app's backend server, which can't be had: builder of the JSON answer, with the
// status keys and the MCrypt-encrypted fields the app reads.
package com.quasarix.otoreport.stubserver;

import com.quasarix.otoreport.library.MCrypt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response {

    public final JSONObject json = new JSONObject();
    private final Store store;

    Response(Store store) {
        this.store = store;
    }

    public Response put(String k, Object v) {
        try {
            json.put(k, v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** Puts v encrypted with the built-in key (E0), as lowercase hex. */
    public Response putE0(String k, String v) {
        return put(k, encrypt(v));
    }

    /** Status "00". */
    public Response ok() {
        return put("0001", "00");
    }

    /** Status "01" with the reason in 0101 (E0). */
    public Response fail(String msg) {
        put("0001", "01");
        return putE0("0101", msg);
    }

    /** Status "04": session invalid, the app logs out (S04). */
    public Response sessionInvalid() {
        JSONObject app = store.data.optJSONObject("app");
        put("0001", "04");
        putE0("0101", app.optString("judulsesi"));
        return putE0("0102", app.optString("pesansesi"));
    }

    /** 0101/0102/0103 (E0): the app asks for an update (UPD). */
    public Response update() {
        JSONObject app = store.data.optJSONObject("app");
        putE0("0101", app.optString("judulupdate"));
        putE0("0102", app.optString("pesanupdate"));
        return putE0("0103", app.optString("tombolupdate"));
    }

    /** The account keys (ACCT) from a member's state. */
    public Response acct(JSONObject m) {
        put("level", m.optString("level"));
        put("saldo", Store.rupiah(m.optLong("saldo")));
        JSONArray ewallet = store.data.optJSONArray("ewallet");
        JSONObject saldoewallet = m.optJSONObject("saldoewallet");
        for (int i = 0; i < 5; i++) {
            String kode = ewallet != null && i < ewallet.length() ? ewallet.optJSONObject(i).optString("kode_ewallet") : "";
            long saldo = saldoewallet == null ? 0 : saldoewallet.optLong(kode);
            put(i == 0 ? "saldoewallet" : "saldoewallet" + (i + 1), Store.rupiah(saldo));
        }
        put("komisi", Store.rupiah(m.optLong("komisi")));
        put("poin", String.valueOf(m.optLong("poin")));
        put("nama", m.optString("nama"));
        return put("flashnews", store.data.optString("flashnews"));
    }

    /** hex(MCrypt.encrypt(text, "")): E0. */
    public static String encrypt(String text) {
        try {
            return MCrypt.bytesToHex(new MCrypt().encrypt(text == null ? "" : text, ""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
