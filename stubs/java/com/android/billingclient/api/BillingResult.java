/* Stand-in for Google Play Billing 3.0.0 (not served): called members only. */
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;
    private String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
