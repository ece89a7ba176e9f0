/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.a;

import com.dh.platform.entities.DHTransData;

public interface d {
    void onResult(DHTransData result);

    void onFailed(int errorNo, String strMsg);
}
