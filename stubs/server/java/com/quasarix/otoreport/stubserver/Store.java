// Stand-in for the app's backend server, which can't be had: its state, kept in memory and seeded
// from /stubserver/data.json.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The whole state is data.json's object, changed in place by the handlers. "[host]" in the file
 * becomes the server's URL.
 */
public class Store {

    public final JSONObject data;

    Store(String host) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) {
                throw new IOException("/stubserver/data.json tidak ada di classpath");
            }
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("[host]", host));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A top-level list of data.json, e.g. "members", "produk", "transaksi". */
    public JSONArray list(String name) {
        return data.optJSONArray(name);
    }

    /** The member with this agent id (case-insensitive), or null; a deleted one ("dihapus") is gone. */
    public JSONObject member(String id) {
        JSONArray members = list("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.optJSONObject(i);
            if (m.optString("id").equalsIgnoreCase(id) && m.optString("dihapus").isEmpty()) {
                return m;
            }
        }
        return null;
    }

    /** 1500000 -> "Rp 1.500.000". */
    public static String rupiah(long value) {
        return "Rp " + String.format(Locale.ROOT, "%,d", value).replace(',', '.');
    }
}
