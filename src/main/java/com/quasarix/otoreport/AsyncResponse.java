package com.quasarix.otoreport;

import org.json.JSONObject;

/**
 * Receives a successful page reply on the UI thread, with up to three extra values chosen by the
 * sender.
 */
public interface AsyncResponse {
    void processFinish(JSONObject output, String h1, String h2, String h3);
}
