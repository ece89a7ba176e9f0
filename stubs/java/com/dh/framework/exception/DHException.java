/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.framework.exception;

public class DHException extends Exception {
    public DHException(Throwable cause) {
        super(cause);
    }

    public void log() {
        android.util.Log.e("DHSDK", "exception", getCause());
    }
}
