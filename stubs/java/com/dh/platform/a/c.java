/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.a;

import com.dh.platform.entities.DHPlatformOrderResult;

public interface c {
    void onResult(DHPlatformOrderResult result);

    void onFailed(int errorNo, String strMsg);
}
