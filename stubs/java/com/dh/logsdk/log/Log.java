/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.logsdk.log;

public class Log {
    public static void d(String message) {
        android.util.Log.d("DHSDK", message);
    }

    public static void i(String message) {
        android.util.Log.i("DHSDK", message);
    }

    public static void e(String message) {
        android.util.Log.e("DHSDK", message);
    }
}
