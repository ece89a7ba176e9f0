/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.framework.utils;

import com.google.gson.Gson;

public class DHJsonUtils {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
