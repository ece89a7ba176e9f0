/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.log.base.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one event's JSON: its message under "log", other values by name.
 */
public class DHLogJson {
    private JSONObject json = new JSONObject();

    public static DHLogJson Json() {
        return new DHLogJson();
    }

    public DHLogJson log(String message) {
        return data("log", message);
    }

    public DHLogJson data(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public String toJson() {
        return json.toString();
    }
}
