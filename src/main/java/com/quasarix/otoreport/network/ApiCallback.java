/*
 * Receives an Api request's outcome on the main thread: parsed JSON or an error message.
 */
package com.quasarix.otoreport.network;

import org.json.JSONObject;

public interface ApiCallback {
    void onSuccess(JSONObject result);
    void onError(String errorMessage);
}
