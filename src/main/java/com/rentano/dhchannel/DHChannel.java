/*
 * Adapts the DH SDK to SDKInterface: each EasySDK call stores the game's listener in a slot of the
 * shared DHSDKCallback (or SKUCallback for currency queries), then calls DHSDKHelper with the
 * activity kept from onCreate. Successful payments are recorded in the "dh_paid_orders"
 * preferences under the game's order number until SureOrder removes them, and every record still
 * there is replayed to the repay handler after the next successful init. SKU details fetched
 * through execute supply the currency for later payments. onCreate must run first, because every
 * SDK call and the preferences use its activity.
 */
package com.rentano.dhchannel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dh.DHSDKHelper;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.rentano.game.easycommon.ChannelPayData;
import com.rentano.game.easycommon.IEasyCallBack;
import com.rentano.game.easycommon.RePayData;
import com.rentano.game.easycommon.SDKInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DH channel, named in channelConfig.txt. DHSDKCallback turns the DH SDK's results into the
 * EasySDK callbacks, SKUCallback its product details.
 */
public class DHChannel implements SDKInterface {
    /**
     * One listener object serves all DH requests; each method overwrites its slot before calling
     * the SDK, so a second request of the same kind replaces the earlier listener.
     */
    private DHSDKCallback callback = new DHSDKCallback();
    /**
     * Keeps the product details from the last currency query, which pay reads for the currency.
     */
    private SKUCallback skuCallback = new SKUCallback();
    private Activity activity;
    private IEasyCallBack.IRepayCallback repayCallback;

    @Override
    public String[] getPermissions() {
        return new String[]{};
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        DHSDKHelper.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        DHSDKHelper.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        DHSDKHelper.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void SetNotifyListener(IEasyCallBack.INotifyCallBack callBack) {
        callback.iNotifyCallBack = callBack;
    }

    @Override
    public void SetRepayHandle(IEasyCallBack.IRepayCallback callback) {
        repayCallback = callback;
    }

    /**
     * After a successful init, each order paid here and not yet confirmed goes to the repay
     * handler.
     */
    @Override
    public void init(final IEasyCallBack.IInitcallBack callBack) {
        // Wraps the game's listener so the paid-order replay happens inside the init answer: the
        // game hears the init result first, then one repay for each stored order.
        callback.iInitcallBack = new IEasyCallBack.IInitcallBack() {
            @Override
            public void onResult(int resultCode) {
                callBack.onResult(resultCode);
                if (resultCode == 0) {
                    for (Map.Entry<String, ?> order : paidOrders().getAll().entrySet()) {
                        // The values are always the strings that pay wrote, so the cast holds;
                        // each one is turned back into the HashMap that pay received.
                        repayCallback.onResult(new RePayData(order.getKey(), JSON.parseObject((String) order.getValue(), HashMap.class)));
                    }
                }
            }
        };
        DHSDKHelper.getInstance().init(activity, callback);
    }

    @Override
    public void login(IEasyCallBack.ILoginCallback callBack) {
        callback.iLoginCallback = callBack;
        DHSDKHelper.getInstance().login(activity, callback);
    }

    /**
     * An order paid here is kept until SureOrder.
     */
    @Override
    public void pay(final ChannelPayData payData, final IEasyCallBack.IPayCallBack callBack) {
        // Records the order before the game hears the result, so the record already exists when
        // the game's server confirms it and SureOrder removes it.
        callback.iPayCallBack = new IEasyCallBack.IPayCallBack() {
            @Override
            public void onResult(int resultCode, HashMap extra) {
                if (resultCode == 0) {
                    // commit rather than apply, so the record is on disk before the answer. For
                    // example, order "A1" paid with extra {k=v} is stored as A1 → {"k":"v"}.
                    paidOrders().edit().putString(payData.getOrderNo(), JSON.toJSONString(extra)).commit();
                }
                callBack.onResult(resultCode, extra);
            }
        };
        DHPlatformPayInfo payInfo = new DHPlatformPayInfo();
        payInfo.proid = payData.getChannel_product_id();
        payInfo.proname = payData.getProductName();
        payInfo.price = payData.getProductPrice();
        payInfo.cporder = payData.getOrderNo();
        // This is the account id that DHSDKCallback kept from the last successful login; RulesTest
        // shows it becomes "42" for accountid 42.
        payInfo.userid = callback.uid;
        JSONObject sku = skuCallback.GetCurrency(payInfo.proid);
        // If no details are kept for this product, the currency goes out empty; optString also
        // gives an empty string when the key is absent.
        payInfo.currency = sku == null ? "" : sku.optString("price_currency_code");
        DHSDKHelper.getInstance().pay(activity, payInfo, callback);
    }

    @Override
    public void SureOrder(String orderId, HashMap extra) {
        // Removing an order that is not stored changes nothing, so a repeated confirmation has no
        // effect.
        paidOrders().edit().remove(orderId).commit();
    }

    @Override
    public void logout(IEasyCallBack.ILogoutCallBack callBack) {
        callback.iLogoutCallBack = callBack;
        DHSDKHelper.getInstance().logout(activity, callback);
    }

    @Override
    public void exit(IEasyCallBack.IExitCallBack callBack) {
        callback.iExitCallBack = callBack;
        DHSDKHelper.getInstance().exit(activity, callback);
    }

    /**
     * arg is a JSON object whose "method" is GetCurrencuInfo (with "productIds"), REQ_SHARE or
     * REQ_LINK.
     */
    @Override
    public void execute(String arg, IEasyCallBack.IExecuteCallBack callBack) {
        // Every failure is answered through callBack with -1: an arg that is not a JSON object, a
        // GetCurrencuInfo without a productIds array, or an unknown method.
        try {
            JSONObject json = new JSONObject(arg);
            String method = json.optString("method");
            if ("GetCurrencuInfo".equals(method)) {
                // The answer comes from skuCallback, which also keeps the details for pay. For
                // example, productIds ["com.rentano.gem60"] becomes a one-element skus list.
                skuCallback.iExecuteCallBack = callBack;
                JSONArray ids = json.getJSONArray("productIds");
                ArrayList<String> skus = new ArrayList<String>();
                for (int i = 0; i < ids.length(); i++) {
                    skus.add(ids.getString(i));
                }
                DHSDKHelper.getInstance().querySkus(activity, skus, skuCallback);
            } else if ("REQ_SHARE".equals(method)) {
                callback.iExecuteCallBack = callBack;
                DHSDKHelper.getInstance().share(activity, json, callback);
            } else if ("REQ_LINK".equals(method)) {
                callback.iExecuteCallBack = callBack;
                DHSDKHelper.getInstance().link(activity, json, callback);
            } else {
                callBack.onResult(-1, "unknown method: " + method);
            }
        } catch (JSONException e) {
            callBack.onResult(-1, e.toString());
        }
    }

    @Override
    public void TrackingData(String name, IEasyCallBack.ITrackingDataCallBack callBack) {
        // Each event is sent with an empty parameter map, and the game is answered 0 at once
        // without waiting on the analysis.
        DHSDKHelper.getInstance().getAnalysis().trackEvent(activity, name, new HashMap<String, Object>());
        callBack.onResult(0);
    }

    @Override
    public void SetUserProperty(String key, String value) {
        DHSDKHelper.getInstance().getAnalysis().setUserProperty(activity, key, value);
    }

    private SharedPreferences paidOrders() {
        // The file lives in the app's private data, so stored orders survive a process restart
        // until SureOrder.
        return activity.getSharedPreferences("dh_paid_orders", Context.MODE_PRIVATE);
    }
}
