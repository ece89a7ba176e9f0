/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.entities.DHPlatformPayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's entry point. It loads the channel plug-in that the meta-data "dh_plugin" names and
 * hands it the game's calls; activity events reach it only once it is initialised. Share and link
 * are the SDK's own.
 */
public class DHSDKHelper {
    private static final DHSDKHelper sInstance = new DHSDKHelper();
    private IDHPlatformUnion plugin;
    private boolean initialised;
    private String accountid;
    private HashSet<String> linked = new HashSet<String>();
    private Analysis analysis = new Analysis();

    public static DHSDKHelper getInstance() {
        return sInstance;
    }

    private IDHPlatformUnion plugin(Activity activity) {
        if (plugin == null) {
            String name = DHFramework.getInstance().getConf(activity).DATA.getString("dh_plugin");
            try {
                plugin = (IDHPlatformUnion) Class.forName(name).getMethod("getInstance").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("cannot load the plug-in " + name, e);
            }
        }
        return plugin;
    }

    public void init(Activity activity, IDHSDKCallback callback) {
        initialised = true;
        plugin(activity).init(activity, callback);
        plugin.initLogin(activity, callback);
        plugin.initPay(activity, callback);
    }

    /**
     * Keeps the DH account of a successful login, for link.
     */
    public void login(Activity activity, final IDHSDKCallback callback) {
        plugin(activity).login(activity, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int requestCode, int success, String result) {
                if (requestCode == 1 && success == 0) {
                    try {
                        accountid = new JSONObject(result).getString("accountid");
                    } catch (JSONException e) {
                        accountid = null;
                    }
                }
                callback.onDHSDKResult(requestCode, success, result);
            }
        });
    }

    public void pay(Activity activity, DHPlatformPayInfo payInfo, IDHSDKCallback callback) {
        plugin(activity).pay(activity, payInfo, callback);
    }

    public void querySkus(Activity activity, ArrayList<String> skus, IDHSDKCallback callback) {
        plugin(activity).querySkus(activity, skus, callback);
    }

    public void logout(Activity activity, IDHSDKCallback callback) {
        accountid = null;
        plugin(activity).logout(activity, callback);
    }

    public void exit(Activity activity, IDHSDKCallback callback) {
        plugin(activity).exit(activity, callback);
    }

    /**
     * Shares what the game asked to share: answers 6 with it.
     */
    public void share(Activity activity, JSONObject content, IDHSDKCallback callback) {
        callback.onDHSDKResult(6, 0, content.toString());
    }

    /**
     * Links the logged-in account: 23 the first time, 24 once it is linked; refused before a login.
     */
    public void link(Activity activity, JSONObject content, IDHSDKCallback callback) {
        if (accountid == null) {
            callback.onDHSDKResult(23, 1, "link fail: not logged in");
            return;
        }
        String result = "{\"accountid\":\"" + accountid + "\",\"type\":\"" + content.optString("type") + "\"}";
        callback.onDHSDKResult(linked.add(accountid) ? 23 : 24, 0, result);
    }

    public void onResume(Activity activity) {
        if (initialised) {
            plugin.onResume(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (initialised) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * The plug-in lets its connections go: it has to be initialised again.
     */
    public void onDestroy(Activity activity) {
        if (initialised) {
            plugin.onDestroy(activity);
            initialised = false;
        }
    }

    public Analysis getAnalysis() {
        return analysis;
    }

    /**
     * The SDK's analysis: it logs each event and user property.
     */
    public static class Analysis {
        public void trackEvent(Context context, String name, HashMap<String, Object> values) {
            android.util.Log.i("DHAnalysis", "event " + name + " " + values);
        }

        public void setUserProperty(Context context, String key, String value) {
            android.util.Log.i("DHAnalysis", "user property " + key + "=" + value);
        }
    }
}
