/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.callback;

/**
 * requestCode: 0 init, 1 login, 2 pay, 3 exit, 4 logout, 6 share, 20 SKU details, 23 link,
 * 24 already linked. success: 0 for success.
 */
public interface IDHSDKCallback {
    void onDHSDKResult(int requestCode, int success, String result);
}
