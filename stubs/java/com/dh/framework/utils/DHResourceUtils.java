/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.framework.utils;

import android.content.Context;

public class DHResourceUtils {
    /**
     * A string resource of the app, by name.
     */
    public static String getString(String name, Context context) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
