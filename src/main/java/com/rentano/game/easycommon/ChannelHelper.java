/*
 * Holds the parsed channel configuration and a process-wide user-property store behind one lazily
 * created instance, and keeps the chosen channel and the account in the "easysdk_channel"
 * preferences. Create must run before any other method, because all of them read the config or the
 * context it stores. CreateChannel then instantiates the configured class reflectively.
 */
package com.rentano.game.easycommon;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * Reads channelConfig.txt (defaultChannel, serverUrl with {appid} and {msgId}, channelClass) and
 * keeps the channel that the server chose, and the account, in SharedPreferences.
 */
public class ChannelHelper {
    private static ChannelHelper _instance;
    private Context context;
    private JSONObject config;
    private UserInfo userInfo = new UserInfo();

    public static ChannelHelper getInstance() {
        if (_instance == null) {
            _instance = new ChannelHelper();
        }
        return _instance;
    }

    public void Create(Context context, byte[] config) {
        this.context = context;
        // The bytes are decoded with the platform default charset and then parsed by fastjson.
        this.config = JSON.parseObject(new String(config));
    }

    public SDKInterface CreateChannel() {
        try {
            // The class needs a public no-argument constructor. Any failure, including a missing
            // class or one that does not implement SDKInterface, becomes an IllegalStateException
            // naming the class.
            return (SDKInterface) Class.forName(config.getString("channelClass")).newInstance();
        } catch (Exception ex) {
            throw new IllegalStateException("cannot create channel " + config.getString("channelClass"), ex);
        }
    }

    public String GetServerUrl() {
        return config.getString("serverUrl");
    }

    public String GetDefaultChannel() {
        return config.getString("defaultChannel");
    }

    /**
     * The channel that the server wrote, else the default.
     */
    public String GetChannelName() {
        // For example, with defaultChannel "google" and nothing written this returns "google";
        // after WriteChannel("googlehk") it returns "googlehk".
        return prefs().getString("channel", GetDefaultChannel());
    }

    public boolean HasChannel(String channel) {
        // The comparison is exact and case-sensitive.
        return GetChannelName().equals(channel);
    }

    /**
     * Written at once: the process is killed right after, for the relaunch.
     */
    public void WriteChannel(String channel) {
        prefs().edit().putString("channel", channel).commit();
    }

    public void WriteAccountInfo(String account, String password) {
        // apply writes asynchronously, unlike the commit in WriteChannel.
        prefs().edit().putString("account", account).putString("password", password).apply();
    }

    public UserInfo GetUserInfo() {
        return userInfo;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("easysdk_channel", Context.MODE_PRIVATE);
    }

    /**
     * The user properties that the game set since the last login.
     */
    public static class UserInfo {
        public final HashMap<String, String> properties = new HashMap<String, String>();

        public void SetProperty(String key, String value) {
            properties.put(key, value);
        }

        public void Clear() {
            properties.clear();
        }
    }
}
