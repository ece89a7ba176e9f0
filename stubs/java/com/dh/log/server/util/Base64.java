/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.log.server.util;

public class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
