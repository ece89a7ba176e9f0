/*
 * Keeps each DH platform order result as Gson JSON in the private "dh_google_pay" preferences,
 * keyed by DH order id, until remove drops it; commit makes every write durable before the call
 * returns.
 */
package com.dh.platform.channel.google;

import android.content.Context;
import android.content.SharedPreferences;

import com.dh.platform.entities.DHPlatformOrderResult;
import com.google.gson.Gson;

/**
 * The plug-in's pay info, by DH order id, from the order until the purchase is tracked.
 */
public class DHSPUtils {
    private SharedPreferences sp;

    private DHSPUtils(Context context) {
        sp = context.getSharedPreferences("dh_google_pay", Context.MODE_PRIVATE);
    }

    public static DHSPUtils getInstance(Context context) {
        // Each call builds a new object over the same preferences file, so instances share data
        // only through that file.
        return new DHSPUtils(context);
    }

    public void putPayInfo(DHPlatformOrderResult payInfo) {
        updataPayInfo(payInfo.getDh_order(), payInfo);
    }

    public void updataPayInfo(String orderId, DHPlatformOrderResult payInfo) {
        sp.edit().putString(orderId, new Gson().toJson(payInfo)).commit();
    }

    public DHPlatformOrderResult getPayInfo(String orderId) {
        return new Gson().fromJson(sp.getString(orderId, null), DHPlatformOrderResult.class);
    }

    public void remove(String orderId) {
        sp.edit().remove(orderId).commit();
    }
}
