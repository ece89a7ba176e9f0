/* Stand-in for DH's server (a server that cannot be had): computed from what it is sent. */
package com.dh.platform.a;

import android.app.Activity;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHTextUtils;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformOrderResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.entities.DHTransData;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONObject;

public class a {
    private int orders;
    private HashSet<String> checked = new HashSet<String>();

    /**
     * Checks a Google login (an id and an ID token, Base64) and answers the DH account.
     */
    public void a(Activity activity, int channelId, String extra, JsonObject login, b callback) {
        String id = login.has("googleid") ? login.get("googleid").getAsString() : "";
        String token = login.has("googletoken") ? login.get("googletoken").getAsString() : "";
        if (id.isEmpty() || android.util.Base64.decode(token, android.util.Base64.DEFAULT).length == 0) {
            callback.onFailed(-1, "google login not verified");
            return;
        }
        callback.onResult(new DHPlatformLoginResult(UUID.nameUUIDFromBytes((id + token).getBytes()).toString(), id,
                String.valueOf(channelId), login.get("googleaccount").getAsString()));
    }

    /**
     * Makes an order whose dhorder is userid_price_channel_n and keeps it.
     */
    public void b(Activity activity, DHPlatformPayInfo payInfo, d callback) {
        if (DHTextUtils.isEmpty(payInfo.userid) || DHTextUtils.isEmpty(payInfo.proid)) {
            callback.onFailed(-1, "no user or product");
            return;
        }
        String channel = "" + DHFramework.getInstance().getConf(activity).DATA.getInt("GOOGLE_CHANNELID");
        DHTransData data = new DHTransData();
        data.dhorder = payInfo.userid + "_" + payInfo.price + "_" + channel + "_" + (++orders);
        data.setUserid(payInfo.userid);
        data.setPrice(payInfo.price);
        data.setChannel(channel);
        data.setProid(payInfo.proid);
        data.isSDKOrder = true;
        data.setOrderInfo(new DHPlatformOrderResult(data.dhorder, payInfo.proid, payInfo.price, payInfo.currency, 0));
        com.dh.platform.utils.c.r(activity).k(data);
        callback.onResult(data);
    }

    /**
     * Checks a purchase of an order it made: once, and only for the ordered product.
     */
    public void b(Activity activity, DHTransData data, c callback) {
        DHTransData order = com.dh.platform.utils.c.r(activity).j(data.dhorder);
        try {
            JSONObject memo = new JSONObject(URLDecoder.decode(data.getSdkmemo(), "UTF-8"));
            String product = new JSONObject(memo.getString("signtureData")).getString("productId");
            if (order == null || !product.equals(order.getProid())) {
                callback.onFailed(-1, "no such order: " + data.dhorder);
            } else if (!checked.add(data.dhorder)) {
                callback.onFailed(-200, "order already checked: " + data.dhorder);
            } else {
                callback.onResult(order.getOrderInfo());
            }
        } catch (Exception e) {
            callback.onFailed(-1, "bad purchase: " + e);
        }
    }
}
