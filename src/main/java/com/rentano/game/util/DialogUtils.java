/*
 * A themed Dialog whose content view is set in the constructor, so it is ready to show; JobsTest
 * sees it showing during Init.
 */
package com.rentano.game.util;

import android.app.Dialog;
import android.content.Context;

import com.rentano.game.easysdk.R;

/**
 * The loading dialog shown while a request is out at the game's server.
 */
public class DialogUtils extends Dialog {
    public DialogUtils(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.view_loding);
    }
}
