/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.framework.utils;

public class DHTextUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
