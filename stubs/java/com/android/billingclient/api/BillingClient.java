/* Stand-in for Google Play Billing 3.0.0 (not served): called members only. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Play Store's billing, on this device: its products are in skus.json. It answers unpaid: a
 * billing flow ends with USER_CANCELED, unless a test called payNextFlow. Callbacks come on the
 * main looper.
 */
public class BillingClient {
    private static boolean nextFlowPaid;
    private static int purchases;
    private PurchasesUpdatedListener listener;
    private Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private ArrayList<Purchase> owned = new ArrayList<Purchase>();

    /**
     * For tests only: the next billing flow delivers a PURCHASED purchase.
     */
    public static void payNextFlow() {
        nextFlowPaid = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Always reports OK on the main looper and never calls onBillingServiceDisconnected, whereas
     * the library binds to the Play Store service, and that connection can fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(new Runnable() {
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(SkuType.INAPP.equals(skuType) ? owned : new ArrayList<Purchase>());
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        main.post(new Runnable() {
            public void run() {
                ArrayList<SkuDetails> details = new ArrayList<SkuDetails>();
                // Products come from a skus.json resource next to this class, not from the Play
                // Store.
                try (InputStream in = BillingClient.class.getResourceAsStream("skus.json")) {
                    JSONArray skus = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    for (int i = 0; i < skus.length(); i++) {
                        SkuDetails sku = new SkuDetails(skus.getJSONObject(i).toString());
                        if (SkuType.INAPP.equals(params.type) && params.skus.contains(sku.getSku())) {
                            details.add(sku);
                        }
                    }
                } catch (Exception e) {
                    responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.ERROR, e.toString()), null);
                    return;
                }
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
            }
        });
    }

    /**
     * Shows no purchase screen: payNextFlow alone decides the outcome. The purchase's signature is
     * a hex hash code of its JSON, not a store signature as the library delivers.
     */
    public BillingResult launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        final boolean paid = nextFlowPaid;
        nextFlowPaid = false;
        main.post(new Runnable() {
            public void run() {
                if (!paid) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled"), null);
                    return;
                }
                Purchase purchase;
                try {
                    JSONObject json = new JSONObject();
                    json.put("orderId", "GPA." + (++purchases));
                    json.put("productId", params.skuDetails.getSku());
                    json.put("purchaseTime", System.currentTimeMillis());
                    json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
                    json.put("purchaseToken", "token-" + purchases + "-" + params.obfuscatedProfileId);
                    json.put("obfuscatedAccountId", params.obfuscatedAccountId);
                    json.put("obfuscatedProfileId", params.obfuscatedProfileId);
                    purchase = new Purchase(json.toString(), Integer.toHexString(json.toString().hashCode()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned.add(purchase);
                ArrayList<Purchase> list = new ArrayList<Purchase>();
                list.add(purchase);
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Consumes an owned purchase, once.
     */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        main.post(new Runnable() {
            public void run() {
                for (Purchase purchase : owned) {
                    if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                        owned.remove(purchase);
                        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken);
                        return;
                    }
                }
                responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned"), params.purchaseToken);
            }
        });
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build checks neither this call nor the listener, whereas the library's
         * build throws IllegalArgumentException without them.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            BillingClient client = new BillingClient();
            client.listener = listener;
            return client;
        }
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
