/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.log;

/**
 * The SDK's event log: here, the Android log.
 */
public class DHLogger {
    public static void d(String event, String code, String json) {
        android.util.Log.d("DHLogger", event + " " + code + " " + json);
    }

    public static void e(String event, String code, String json) {
        android.util.Log.e("DHLogger", event + " " + code + " " + json);
    }
}
