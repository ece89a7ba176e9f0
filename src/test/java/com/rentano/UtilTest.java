/*
 * Starts a loopback HTTP server that answers each request with its path, Content-type header, sign
 * header and body, and checks what HttpUtil's post, post_form and sendMsg send and how failures
 * reach the callback. It also checks that EncryptUtil's AES decrypts what it encrypted and that
 * MD5 gives lowercase hex. Each test calls UnityHost.settle() after every request, before the next
 * step, and its assertion expects the callbacks to have reached got by then, in call order.
 */
package com.rentano;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.rentano.game.util.EncryptUtil;
import com.rentano.game.util.HttpUtil;
import com.rentano.start.UnityHost;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpUtil against a local server that echoes what it got; EncryptUtil. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private HttpServer echo;
    private String base;
    /**
     * Holds results and errors together in the order they arrived. Errors get the prefix "error "
     * so one list comparison covers both kinds.
     */
    private List<String> got = new ArrayList<String>();
    private HttpUtil.WKHttpCallback callback = new HttpUtil.WKHttpCallback() {
        public void OnCall(String response) {
            got.add(response);
        }

        public void OnError(String error) {
            got.add("error " + error);
        }
    };

    @Before
    public void up() throws Exception {
        // Port 0 lets the system choose a free port, which base reads back. A backlog of 0 uses
        // the system default.
        echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A header that was not sent prints as null, because getFirst returns null for it. For
            // example, post to /json gives "/json application/json null {"a":1,"b":"x"}".
            byte[] out = (exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Content-type") + " "
                    + exchange.getRequestHeaders().getFirst("sign") + " " + body).getBytes(StandardCharsets.UTF_8);
            // Only /missing answers 404; the third test expects this to arrive as "error 404".
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        echo.start();
        base = "http://localhost:" + echo.getAddress().getPort();
    }

    @After
    public void down() {
        echo.stop(0);
    }

    private Map<String, Object> data() {
        // LinkedHashMap keeps a before b, so the JSON and form bodies come out in a fixed order.
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("a", 1);
        data.put("b", "x");
        return data;
    }

    @Test
    public void postSendsJsonAndPostFormAForm() throws Exception {
        HttpUtil.post(base + "/json", data(), callback);
        UnityHost.settle();
        Map<String, Object> form = data();
        // Covers encoding: a space becomes +, & becomes %26, = becomes %3D, and é becomes its
        // UTF-8 bytes %C3%A9.
        form.put("b", "x & y=\u00e9");
        HttpUtil.post_form(base + "/form", form, callback);
        UnityHost.settle();
        assertEquals(List.of("/json application/json null {\"a\":1,\"b\":\"x\"}",
                "/form application/x-www-form-urlencoded null a=1&b=x+%26+y%3D%C3%A9"), got);
    }

    @Test
    public void sendMsgFillsTheUrlAndSignsBodyAndKey() throws Exception {
        // The expected path /sdk/10001/1002 shows {appid} filled with "10001" and {msgId} with
        // 1002. The sign header is the MD5 of the JSON body followed by the key "k3y".
        HttpUtil.sendMsg(base + "/sdk/{appid}/{msgId}", "10001", "k3y", 1002, data(), callback);
        UnityHost.settle();
        String body = JSON.toJSONString(data());
        assertEquals(List.of("/sdk/10001/1002 application/json " + EncryptUtil.MD5(body + "k3y") + " " + body), got);
    }

    @Test
    public void aRefusedOrFailedRequestIsAnError() throws Exception {
        HttpUtil.sendMsg(base + "/missing", "1", "k", 1, data(), callback);
        UnityHost.settle();
        // Once the server stops, the next two requests are refused. They are expected to report an
        // empty error text, while the 404 reported its status code.
        echo.stop(0);
        HttpUtil.post(base + "/json", data(), callback);
        UnityHost.settle();
        HttpUtil.post_form(base + "/form", data(), callback);
        UnityHost.settle();
        assertEquals(List.of("error 404", "error ", "error "), got);
    }

    @Test
    public void aesRoundTripsAndMd5IsHex() {
        byte[] sealed = EncryptUtil.enAES("level 7 reached", "a key");
        assertEquals("level 7 reached", new String(EncryptUtil.deAES(sealed, "a key")));
        // Digests are compared as 32 lowercase hex digits, from a string and from an empty byte
        // array.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtil.MD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncryptUtil.MD5(new byte[0]));
    }
}
