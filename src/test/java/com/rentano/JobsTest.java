package com.rentano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.rentano.dhchannel.GameApplication;
import com.rentano.game.easycommon.ChannelHelper;
import com.rentano.game.easysdk.RequestCode;
import com.rentano.start.UnityHost;
import com.rentano.unityapi.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Runs each game-facing command end to end through MainActivity, the channel and the GameServer.
 * It checks the single JSON result for each request code, the preferences left behind, the DH log
 * lines, and the process and alarm effects of a channel switch. Several tests stop the shared
 * server to force failures; every stop is paired with a start in a finally block so that later
 * tests can still reach the server.
 */
public class JobsTest extends JobHost {
    /**
     * Checks that after Init the activity's result, resume and destroy events reach the DH SDK, as
     * shown by its log lines.
     */
    @Test
    public void startMakesTheChannelThatGetsActivityEventsOnceInitialised() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        call("Init 10001 " + KEY_10001);
        Intent pick = new Intent(Intent.ACTION_PICK);
        controller.get().startActivityForResult(pick, 7);
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // Cleared so that the following checks see only lines from this resume and destroy.
        ShadowLog.clear();
        controller.pause().resume();
        assertTrue(logged("DHSDK", "此次请求忽略") || logged("DHSDK", "queryPurchases: SUBS"));
        controller.pause().stop().destroy();
        assertTrue(logged("DHSDK", "closing connection"));
        // A fresh activity is needed because down() destroys the controller again.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Init answers exactly one result: 0 with the right key, 1 with a wrong key, and -1 when the
     * server cannot be reached.
     */
    @Test
    public void initAnswersOnceWithTheServersVerdict() throws Exception {
        call("Init 10001 " + KEY_10001);
        only(RequestCode.Init, 0);
        UnityPlayer.messages.clear();
        call("Init 10001 not-the-key");
        only(RequestCode.Init, 1);
        UnityPlayer.messages.clear();
        server.stop();
        try {
            call("Init 10001 " + KEY_10001);
        } finally {
            server.start();
        }
        only(RequestCode.Init, -1);
    }

    /**
     * The first Init for app 10002 does not answer; it kills the process and schedules an alarm
     * carrying REBOOT "reboot". The Init after that answers 0, and the order is made under
     * "googlehk".
     */
    @Test
    public void initOnAnotherChannelRelaunchesThenGoesOnUnderIt() throws Exception {
        call("Init 10002 c2e8b61f9a0d4357");
        assertTrue(results(RequestCode.Init).isEmpty());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        AlarmManager alarms = (AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE);
        assertEquals("reboot", shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("REBOOT"));
        call("Init 10002 c2e8b61f9a0d4357", "Login", "SignIn " + newAccount(), "Pay " + GEM60);
        only(RequestCode.Init, 0);
        boolean ordered = false;
        // Any order on the server counts, because earlier tests may have left orders of their own.
        for (JSONObject order : server.orders.values()) {
            ordered |= "googlehk".equals(order.getString("channel"));
        }
        assertTrue(ordered);
    }

    /**
     * A first login yields a uid and a token and saves an account name starting with "rt"; a
     * cancelled sign-in and a cancelled activity result each answer -1.
     */
    @Test
    public void loginGoesThroughGoogleAndTheServer() throws Exception {
        login();
        JSONObject user = JSON.parseObject(only(RequestCode.Login, 0).getString("data"));
        assertNotNull(user.getString("uid"));
        assertNotNull(user.getString("token"));
        assertTrue(controller.get().getSharedPreferences("easysdk_channel", 0).getString("account", "").startsWith("rt"));
        UnityPlayer.messages.clear();
        call("Login", "SignInCancel");
        only(RequestCode.Login, -1);
        UnityPlayer.messages.clear();
        call("Login");
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Waits for the asynchronous work started by the activity result before the messages are
        // read.
        UnityHost.settle();
        only(RequestCode.Login, -1);
    }

    /**
     * Without payNextFlow, Pay answers -1. With it, Pay answers 0 with "success", the analysis
     * logs sdk_pay, and the server's confirmation has already removed the paid record. Product
     * gem999 answers 2.
     */
    @Test
    public void payEndsUnpaidOrPaidAndConfirmed() throws Exception {
        login();
        UnityPlayer.messages.clear();
        call("Pay " + GEM60);
        only(RequestCode.Pay, -1);
        UnityPlayer.messages.clear();
        BillingClient.payNextFlow();
        call("Pay " + GEM60);
        assertEquals("success", only(RequestCode.Pay, 0).getString("data"));
        assertTrue(logged("DHAnalysis", "event sdk_pay"));
        assertTrue(controller.get().getSharedPreferences("dh_paid_orders", 0).getAll().isEmpty());
        UnityPlayer.messages.clear();
        call("Pay " + GEM60.replace("gem60", "gem999"));
        only(RequestCode.Pay, 2);
    }

    /**
     * The server is stopped after the order reaches it, so the confirmation fails: Pay answers 1
     * and the paid record stays. The next Init replays the record and Pay answers 0, and a third
     * Init finds nothing left to replay.
     */
    @Test
    public void anOrderWhoseConfirmationFailedIsSentAgainAfterInit() throws Exception {
        login();
        UnityPlayer.messages.clear();
        BillingClient.payNextFlow();
        int orders = server.orders.size();
        // Pay is called directly so that nothing waits for the payment to finish; the loop polls
        // until the server has the new order.
        controller.get().Pay(GEM60);
        while (server.orders.size() == orders) {
            Thread.sleep(10);
        }
        server.stop();
        try {
            UnityHost.settle();
        } finally {
            server.start();
        }
        only(RequestCode.Pay, 1);
        UnityPlayer.messages.clear();
        call("Init 10001 " + KEY_10001);
        only(RequestCode.Pay, 0);
        UnityPlayer.messages.clear();
        call("Init 10001 " + KEY_10001);
        assertTrue(results(RequestCode.Pay).isEmpty());
    }

    /**
     * Logout answers 0 and clears the user properties, and a Pay after it produces no Pay result
     * at all.
     */
    @Test
    public void logoutClearsTheUserSoPayIsDropped() throws Exception {
        login();
        call("SetUserProperty vip 3", "Logout");
        only(RequestCode.LogOut, 0);
        assertTrue(ChannelHelper.getInstance().GetUserInfo().properties.isEmpty());
        call("Pay " + GEM60);
        assertTrue(results(RequestCode.Pay).isEmpty());
    }

    @Test
    public void exitAnswers() throws Exception {
        call("Exit");
        only(RequestCode.Exit, 0);
    }

    /**
     * REQ_LINK without a login answers -1 with null data. After login, a currency query gives
     * productCurrency USD for com.rentano.gem60, and a second REQ_LINK is answered as
     * REQ_LINK_INFO.
     */
    @Test
    public void executeQueriesSharesAndLinks() throws Exception {
        call("Init 10001 " + KEY_10001, "Logout", "Execute {\"method\":\"REQ_LINK\"}");
        assertNull(only(RequestCode.Execute, -1).getString("data"));
        login();
        UnityPlayer.messages.clear();
        call("Execute {\"method\":\"GetCurrencuInfo\",\"productIds\":[\"com.rentano.gem60\"]}");
        // The answer nests JSON as strings three levels deep: data holds an object whose data maps
        // each product id to its details.
        JSONObject skus = JSON.parseObject(JSON.parseObject(only(RequestCode.Execute, 0).getString("data")).getString("data"));
        assertEquals("USD", JSON.parseObject(skus.getString("com.rentano.gem60")).getString("productCurrency"));
        String[] methods = {"REQ_SHARE", "REQ_LINK", "REQ_LINK"};
        String[] answers = {"REQ_SHARE", "REQ_LINK", "REQ_LINK_INFO"};
        for (int i = 0; i < methods.length; i++) {
            UnityPlayer.messages.clear();
            call("Execute {\"method\":\"" + methods[i] + "\",\"title\":\"t\"}");
            assertEquals(answers[i], JSON.parseObject(only(RequestCode.Execute, 0).getString("data")).getString("method"));
        }
    }

    @Test
    public void trackingDataReachesTheAnalysis() throws Exception {
        call("TrackingData level_up");
        only(RequestCode.TrackingData, 0);
        assertTrue(logged("DHAnalysis", "event level_up"));
    }

    /**
     * SetUserProperty and each key of SetUserData end up in the ChannelHelper properties and in
     * the analysis log.
     */
    @Test
    public void userPropertiesReachTheUserInfoAndTheAnalysis() throws Exception {
        call("SetUserProperty vip 3", "SetUserData {\"level\":\"7\",\"guild\":\"North\"}");
        Map<String, String> properties = ChannelHelper.getInstance().GetUserInfo().properties;
        assertEquals("3", properties.get("vip"));
        assertEquals("7", properties.get("level"));
        assertEquals("North", properties.get("guild"));
        assertTrue(logged("DHAnalysis", "user property guild=North"));
    }

    /**
     * Init is called on the activity directly, so the dialog can be seen showing before settle
     * lets the server's answer close it.
     */
    @Test
    public void theLoadingDialogShowsWhileTheServerIsAsked() throws Exception {
        controller.get().Init("10001", KEY_10001);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        UnityHost.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
