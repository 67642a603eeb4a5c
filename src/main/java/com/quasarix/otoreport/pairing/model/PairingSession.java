package com.quasarix.otoreport.pairing.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pairing session created for adding a device (PL1001 reply): its id, the URL shown as QR for
 * the second device, and how many seconds that QR stays valid.
 */
public class PairingSession {
    public String sessionId;
    public String pairingUrl;
    public int expiresInSeconds;

    /**
     * Reads the plain keys session_id, pairing_url and expires_in; a missing one throws.
     */
    public static PairingSession fromJson(JSONObject json) throws JSONException {
        PairingSession session = new PairingSession();
        session.sessionId = json.getString("session_id");
        session.pairingUrl = json.getString("pairing_url");
        session.expiresInSeconds = json.getInt("expires_in");
        return session;
    }
}
