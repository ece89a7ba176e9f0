/* Stand-in for Google Play Billing 3.0.0 (not served): called members only. */
package com.android.billingclient.api;

/**
 * The ids that BillingFlowParams carried into the purchase.
 */
public class AccountIdentifiers {
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
