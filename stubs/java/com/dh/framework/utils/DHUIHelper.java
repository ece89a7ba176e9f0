/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.framework.utils;

import android.content.Context;
import android.widget.Toast;

public class DHUIHelper {
    public static void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
