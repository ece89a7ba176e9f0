/*
 * A base for the Robolectric tests. Before each test it starts the shared GameServer once, clears
 * the Unity message log and sets up a fresh MainActivity, and it destroys that activity
 * afterwards. Tests drive the activity with text commands through UnityHost.call and read back the
 * JSON messages sent to Unity, filtered by requestCode.
 */
package com.rentano;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rentano.start.GameServer;
import com.rentano.start.UnityHost;
import com.rentano.unityapi.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** MainActivity as the start runs it, with the game's server stand-in up. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobHost {
    /**
     * This is the key that the GameServer accepts for app 10001; any other key makes Init answer
     * 1.
     */
    static final String KEY_10001 = "7f3c9a2e51d84b06";
    static final String ACCOUNT = "{\"id\":\"104857600123\",\"tokenId\":\"eyJ.player.sig\",\"email\":\"ada@example.com\","
            + "\"displayName\":\"Ada\",\"givenName\":\"Ada\",\"familyName\":\"Player\",\"photoUrl\":\"https://example.com/a.png\","
            + "\"expirationTime\":\"4102444800\",\"grantedScopes\":[\"email\",\"openid\"],\"obfuscatedIdentifier\":\"ada1\"}";
    static final String GEM60 = "{\"productID\":\"gem60\",\"serverID\":\"s1\",\"roleID\":\"r7\",\"roleName\":\"Ada\",\"exten\":\"x\"}";
    /**
     * The field is static so one server serves every test in the class; tests that stop it restart
     * it in a finally block.
     */
    static GameServer server;
    ActivityController<MainActivity> controller;

    @Before
    public void up() throws Exception {
        if (server == null) {
            server = new GameServer();
            server.start();
        }
        // Without this, results and only would also count messages left by earlier tests.
        UnityPlayer.messages.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void down() {
        // Runs the channel's onPause, onStop and onDestroy, so the DH SDK closes its connection.
        controller.pause().stop().destroy();
    }

    void call(String... lines) throws Exception {
        for (String line : lines) {
            UnityHost.call(controller.get(), line);
        }
    }

    /** A Google account that no login has used yet. */
    static String newAccount() {
        // Replacing the id with nanoTime gives each call an account the server has not seen, so
        // each login is a first login.
        return ACCOUNT.replace("104857600123", "" + System.nanoTime());
    }

    /** Init, then a first login of a new Google account. */
    void login() throws Exception {
        call("Init 10001 " + KEY_10001, "Login", "SignIn " + newAccount());
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every message is parsed as JSON, and a message without requestCode reads as 0.
     */
    List<JSONObject> results(int requestCode) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (String message : UnityPlayer.messages) {
            JSONObject json = JSON.parseObject(message);
            if (json.getIntValue("requestCode") == requestCode) {
                list.add(json);
            }
        }
        return list;
    }

    /** The one result for requestCode; its ResultCode is checked. */
    JSONObject only(int requestCode, int resultCode) {
        List<JSONObject> list = results(requestCode);
        // The failure message shows every message, so a wrong count can be read directly.
        assertEquals(UnityPlayer.messages.toString(), 1, list.size());
        assertEquals(list.get(0).toString(), resultCode, list.get(0).getIntValue("ResultCode"));
        return list.get(0);
    }
}
