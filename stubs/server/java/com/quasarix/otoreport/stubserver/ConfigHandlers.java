// Stand-in for the app's backend server, which can't be had: the public config requests
// (C0001=1up01d, act via and fm).
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

class ConfigHandlers {

    static void register(StubServer s) {
        s.on("C0001=1up01d act=via", ConfigHandlers::config);
        s.on("C0001=1up01d act=fm", ConfigHandlers::footer);
    }

    /** Every config flag, plain, no status key. */
    static void config(Request req, Response res) {
        JSONObject config = req.store.data.optJSONObject("config");
        for (Iterator<String> it = config.keys(); it.hasNext(); ) {
            String k = it.next();
            res.put(k, config.optString(k));
        }
    }

    /** The footer of the product type cttn, else the "*" one; plain fm* strings. */
    static void footer(Request req, Response res) {
        JSONArray footers = req.store.list("footer");
        JSONObject found = null;
        for (int i = 0; i < footers.length(); i++) {
            JSONObject f = footers.optJSONObject(i);
            if (f.optString("jenis").equals(req.plain("cttn"))) {
                found = f;
                break;
            }
            if (found == null && "*".equals(f.optString("jenis"))) {
                found = f;
            }
        }
        if (found == null) {
            return;
        }
        for (String k : new String[]{"fmtxt1", "fmtxt2", "fmgbr", "fmjns", "fmtarget"}) {
            res.put(k, found.optString(k));
        }
    }
}
