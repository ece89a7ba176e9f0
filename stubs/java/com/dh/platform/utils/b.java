/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.utils;

import android.content.Context;

/**
 * The channel of the last login.
 */
public class b {
    public static void b(Context context, int channel) {
        context.getSharedPreferences("dh_login", Context.MODE_PRIVATE).edit().putInt("channel", channel).apply();
    }

    public static int n(Context context) {
        return context.getSharedPreferences("dh_login", Context.MODE_PRIVATE).getInt("channel", 0);
    }
}
