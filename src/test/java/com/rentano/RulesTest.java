/*
 * Checks the pieces the end-to-end jobs rely on: how DHSDKCallback maps each DH request code and
 * success flag to one EasySDK answer, how SKUCallback filters and keeps product details, how the
 * DH Google platform reads a purchase's payload, and how ChannelHelper picks the channel. Answers
 * are recorded as strings in got; answers clears got before each DH result, so each check sees
 * only that result's answers.
 */
package com.rentano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.Purchase;
import com.dh.platform.channel.google.DHPlatform2google;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.entities.DHTransData;
import com.rentano.dhchannel.DHSDKCallback;
import com.rentano.dhchannel.SKUCallback;
import com.rentano.game.easycommon.ChannelHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** The rules that the jobs rest on: the channel's result codes, SKU parsing, payloads, channel choice. */
public class RulesTest extends JobHost {
    private List<String> got = new ArrayList<String>();

    private DHSDKCallback callback() {
        DHSDKCallback callback = new DHSDKCallback();
        callback.iInitcallBack = code -> got.add("init " + code);
        callback.iExitCallBack = code -> got.add("exit " + code);
        callback.iLogoutCallBack = code -> got.add("logout " + code);
        callback.iLoginCallback = (code, extra) -> got.add("login " + code + " " + extra);
        callback.iPayCallBack = (code, extra) -> got.add("pay " + code + " " + extra);
        // Only the name of the answered method is recorded, or null when data is null.
        callback.iExecuteCallBack = (code, data) -> got.add("execute " + code + " " + (data == null ? null : JSON.parseObject(data).getString("method")));
        return callback;
    }

    private List<String> answers(DHSDKCallback callback, int requestCode, int success, String result) {
        got.clear();
        callback.onDHSDKResult(requestCode, success, result);
        return new ArrayList<String>(got);
    }

    /**
     * Codes 0, 2, 3 and 4 map to init, pay, exit and logout, and codes 6, 23 and 24 answer execute
     * as REQ_SHARE, REQ_LINK and REQ_LINK_INFO. A success value of 0 gives 0 and any other value
     * gives -1, except logout, which answers 0 either way. Code 20 answers nothing here.
     */
    @Test
    public void eachCodeAnswersItsCallbackOnce() {
        DHSDKCallback callback = callback();
        assertEquals(List.of("init 0"), answers(callback, 0, 0, "init ok"));
        assertEquals(List.of("init -1"), answers(callback, 0, 1, ""));
        assertEquals(List.of("pay 0 {}"), answers(callback, 2, 0, ""));
        assertEquals(List.of("pay -1 null"), answers(callback, 2, 1, ""));
        assertEquals(List.of("exit 0"), answers(callback, 3, 0, ""));
        assertEquals(List.of("exit -1"), answers(callback, 3, 1, ""));
        assertEquals(List.of("logout 0"), answers(callback, 4, 1, ""));
        assertEquals(List.of("execute 0 REQ_SHARE"), answers(callback, 6, 0, "{}"));
        assertEquals(List.of("execute -1 null"), answers(callback, 6, 1, ""));
        assertEquals(List.of("execute 0 REQ_LINK"), answers(callback, 23, 0, "{}"));
        assertEquals(List.of("execute -1 null"), answers(callback, 23, 1, ""));
        assertEquals(List.of("execute 0 REQ_LINK_INFO"), answers(callback, 24, 0, "{}"));
        assertEquals(List.of("execute -1 null"), answers(callback, 24, 1, ""));
        assertEquals(List.of(), answers(callback, 20, 0, "[]"));
    }

    /**
     * Code 1 answers the login listener only once. A success passes the parsed login map and keeps
     * accountid as uid and account as account, a failure passes an empty map, and a repeat of
     * either answers nothing.
     */
    @Test
    public void aLoginIsAnsweredOnceAndKeepsTheAccount() {
        DHSDKCallback callback = callback();
        String login = "{\"token\":\"t\",\"accountid\":\"42\",\"logintype\":\"430\",\"account\":\"a@b\"}";
        List<String> first = answers(callback, 1, 0, login);
        assertEquals(1, first.size());
        assertTrue(first.get(0).startsWith("login 0 ") && first.get(0).contains("accountid=42") && first.get(0).contains("token=t"));
        assertEquals("42", callback.uid);
        assertEquals("a@b", callback.account);
        assertEquals(List.of(), answers(callback, 1, 0, login));
        callback = callback();
        assertEquals(List.of("login -1 {}"), answers(callback, 1, 1, "fail"));
        assertEquals(List.of(), answers(callback, 1, 1, "fail"));
    }

    /**
     * A failed query answers nothing. Of the three entries, only a reaches the answer, and it
     * arrives without its originalData; GetCurrency returns a's parsed originalData and null for
     * c.
     */
    @Test
    public void skuDetailsAreKeptByProductAndPassedOnWithoutTheirOriginalData() throws Exception {
        SKUCallback skus = new SKUCallback();
        skus.iExecuteCallBack = (code, data) -> got.add(code + " " + data);
        skus.onDHSDKResult(20, 1, "query fail");
        assertTrue(got.isEmpty());
        skus.onDHSDKResult(20, 0, "[{\"productId\":\"a\",\"productPrice\":\"$1\",\"originalData\":\"{\\\"productId\\\":\\\"a\\\",\\\"price_currency_code\\\":\\\"EUR\\\"}\"},"
                + "{\"productId\":\"b\",\"originalData\":\"not json\"},{\"productId\":\"c\",\"originalData\":\"{\\\"productId\\\":\\\"c\\\"}\"}]");
        assertEquals(1, got.size());
        // Each recorded answer has the form "code data", so dropping the first two characters, "0
        // ", leaves the JSON.
        JSONObject answer = new JSONObject(got.get(0).substring(2));
        assertEquals("GetCurrencuInfo", answer.getString("method"));
        JSONObject data = new JSONObject(answer.getString("data"));
        assertEquals(1, data.length());
        assertEquals("$1", new JSONObject(data.getString("a")).getString("productPrice"));
        assertFalse(new JSONObject(data.getString("a")).has("originalData"));
        assertEquals("EUR", skus.GetCurrency("a").getString("price_currency_code"));
        assertNull(skus.GetCurrency("c"));
    }

    /**
     * Builds a purchase of com.rentano.gem60 and asks the Google platform to match it with memo
     * "memo" and the given payload.
     */
    private DHTransData transData(String payload) throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"com.rentano.gem60\"}", "sig");
        return DHPlatform2google.getInstance().findTransData(purchase, "memo", payload);
    }

    /**
     * A payload equal to the dhorder of the order just made returns that same DHTransData with the
     * memo set. "7_1.99_430_9" gives an SDK order with user 7, price 1.99 and channel 430.
     * "7_1.99" gives an SDK order with an empty user id. "order9" becomes a non-SDK dhorder, and
     * an empty payload gives an SDK order with dhorder "preregistorderid".
     */
    @Test
    public void aPurchasesPayloadNamesItsOrder() throws Exception {
        call("Init 10001 " + KEY_10001);
        DHPlatformPayInfo payInfo = new DHPlatformPayInfo();
        payInfo.userid = "42";
        payInfo.proid = "com.rentano.gem60";
        payInfo.price = "0.99";
        DHTransData[] made = new DHTransData[1];
        com.dh.platform.DHPlatform.getInstance().getSDKCfg().b(controller.get(), payInfo, new com.dh.platform.a.d() {
            public void onResult(DHTransData data) {
                made[0] = data;
            }

            public void onFailed(int errorNo, String strMsg) {
            }
        });
        // The payload here is the dhorder of the captured order, so the same object comes back.
        assertSame(made[0], transData(made[0].dhorder));
        assertEquals("memo", made[0].getSdkmemo());

        DHTransData split = transData("7_1.99_430_9");
        assertTrue(split.isSDKOrder);
        assertEquals("7", split.getUserid());
        assertTrue(split.toString().contains("price=1.99, channel=430, memo=no db record"));
        assertTrue(split.toString().contains("gameid=10001, proid=com.rentano.gem60"));
        DHTransData tooShort = transData("7_1.99");
        assertTrue(tooShort.isSDKOrder);
        assertEquals("", tooShort.getUserid());
        DHTransData other = transData("order9");
        assertFalse(other.isSDKOrder);
        assertEquals("order9", other.dhorder);
        DHTransData none = transData("");
        assertEquals("preregistorderid", none.dhorder);
        assertTrue(none.isSDKOrder);
        assertTrue(none.toString().contains("memo=no pay load"));
    }

    /**
     * With nothing written, the default channel "google" applies; a written channel replaces it
     * for both GetChannelName and HasChannel.
     */
    @Test
    public void theWrittenChannelWinsOverTheDefault() {
        ChannelHelper helper = ChannelHelper.getInstance();
        assertEquals("google", helper.GetChannelName());
        assertTrue(helper.HasChannel("google"));
        helper.WriteChannel("googlehk");
        assertEquals("googlehk", helper.GetChannelName());
        assertFalse(helper.HasChannel("google"));
    }
}
