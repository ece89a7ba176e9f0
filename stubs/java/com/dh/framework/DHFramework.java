/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's settings: the manifest's meta-data.
 */
public class DHFramework {
    private static final DHFramework sInstance = new DHFramework();

    public static DHFramework getInstance() {
        return sInstance;
    }

    public Conf getConf(Context context) {
        try {
            return new Conf(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Conf {
        public final Bundle DATA;

        Conf(Bundle data) {
            DATA = data;
        }
    }
}
