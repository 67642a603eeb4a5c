// Stand-in for the app's backend server, which can't be had: one incoming request, with the
// decoding of its plain and MCrypt-encrypted fields.
package com.quasarix.otoreport.stubserver;

import com.quasarix.otoreport.library.MCrypt;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Request {

    public final Map<String, String> form;
    public final Store store;

    Request(Map<String, String> form, Store store) {
        this.form = form;
        this.store = store;
    }

    public boolean has(String k) {
        return form.containsKey(k);
    }

    /** The raw field, "" when absent. */
    public String plain(String k) {
        String v = form.get(k);
        return v == null ? "" : v;
    }

    /** A field encrypted with the built-in key (E0). */
    public String e0(String k) {
        return decrypt(plain(k), "");
    }

    /** A field encrypted with the device key regID[:16] (ER). */
    public String er(String k) {
        return decrypt(plain(k), regId());
    }

    /** The device key: D0(1111). */
    public String regId() {
        return e0("1111");
    }

    /** The member id the request is about: D0(1001). */
    public String subject() {
        return e0("1001");
    }

    /** The member named by subject(), or null. */
    public JSONObject member() {
        return store.member(subject());
    }

    /**
     * The member of a request signed with its device key (1011 = subject), or null after answering
     * "04" (unknown member or another signature) or "01" (blocked).
     */
    public JSONObject member(Response res) {
        JSONObject m = member();
        if (m == null || !er("1011").equalsIgnoreCase(subject())) {
            res.sessionInvalid();
            return null;
        }
        if ("1".equals(m.optString("blokir"))) {
            res.fail("Akun Anda diblokir. Silakan hubungi CS.");
            return null;
        }
        return m;
    }

    /** "KEY=value" of the selector key present, or "" if none. */
    public String selector() {
        for (String k : StubServer.SELECTORS) {
            if (form.containsKey(k)) {
                return k + "=" + form.get(k);
            }
        }
        return "";
    }

    /** True when the app's version code (V1002) is below data.json's app.minversi. */
    boolean outdated() {
        try {
            return Integer.parseInt(plain("V1002")) < store.data.getJSONObject("app").getInt("minversi");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Decrypts hex with MCrypt ("" key = built-in key). An empty value gives "", a value that is
     * not ciphertext (the app sends some fields raw when empty or when the key is short) is
     * returned as is.
     */
    public static String decrypt(String hex, String key) {
        if (hex == null || hex.isEmpty()) {
            return "";
        }
        try {
            return new String(new MCrypt().decrypt(hex, key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return hex;
        }
    }
}
