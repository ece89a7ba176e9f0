/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform;

import com.dh.platform.a.a;

public class DHPlatform {
    private static final DHPlatform sInstance = new DHPlatform();
    private a sdkCfg = new a();

    public static DHPlatform getInstance() {
        return sInstance;
    }

    /**
     * DH's server.
     */
    public a getSDKCfg() {
        return sdkCfg;
    }
}
