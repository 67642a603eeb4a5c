package com.quasarix.otoreport.pairing.model;

import android.content.Context;

import com.quasarix.otoreport.R;

import org.json.JSONObject;

/**
 * A device logged in in parallel to this account (one entry of the PL1004 "0011" list).
 * deviceInfo1 and deviceInfo2 are the two description lines sent by the server; an empty
 * deviceInfo2 hides its line.
 */
public class LinkedDevice {
    public String deviceId = "";
    public String deviceName = "";
    public String deviceInfo1 = "";
    public String deviceInfo2 = "";

    /**
     * Reads device_id, device_name, device_info1 and device_info2. Missing values become "", and
     * a missing name (or a null entry) shows as unknown.
     */
    public static LinkedDevice fromJson(Context context, JSONObject json) {
        LinkedDevice device = new LinkedDevice();
        if (json != null) {
            device.deviceId = json.optString("device_id", "");
            device.deviceName = json.optString("device_name", "");
            device.deviceInfo1 = json.optString("device_info1", "");
            device.deviceInfo2 = json.optString("device_info2", "");
        }
        if (device.deviceName.isEmpty()) {
            device.deviceName = context.getString(R.string.unknown);
        }
        return device;
    }
}
