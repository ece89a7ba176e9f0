/*
 * Stand-in for the game's SDK server (a game's server, not rebuilt): JDK HttpServer on localhost at
 * the port of channelConfig.txt's serverUrl. It checks the sign header, MD5(body + appKey), and
 * answers 1001 Init, 1002 Login, 2001 PreOrder and 2002 Pay from what it was sent and server.json.
 */
package com.rentano.start;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.UUID;

public class GameServer {
    private JSONObject data;
    private HttpServer server;
    /** uid by channel and channel account. */
    private HashMap<String, String> accounts = new HashMap<String, String>();
    /** The orders it made, by order number. */
    public final HashMap<String, JSONObject> orders = new HashMap<String, JSONObject>();

    public GameServer() throws IOException {
        try (InputStream in = GameServer.class.getResourceAsStream("server.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public void start() throws IOException {
        JSONObject config = JSON.parseObject(new String(Files.readAllBytes(Paths.get("src/main/assets/channelConfig.txt")), StandardCharsets.UTF_8));
        int port = new URL(config.getString("serverUrl").replace("{appid}", "0").replace("{msgId}", "0")).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Waits for an answer that is out, up to a second. */
    public void stop() {
        server.stop(1);
    }

    /** Path: .../{appid}/{msgId}. */
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject app = data.getJSONObject("apps").getJSONObject(path[path.length - 2]);
        JSONObject reply;
        if (app == null || !md5(body + app.getString("appKey")).equals(exchange.getRequestHeaders().getFirst("sign"))) {
            reply = code(1, "sign error");
        } else {
            reply = answer(app, Integer.parseInt(path[path.length - 1]), JSON.parseObject(body));
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private synchronized JSONObject answer(JSONObject app, int msgId, JSONObject request) {
        switch (msgId) {
            case 1001:
                return code(0, "").fluentPut("channel", app.getJSONObject("channel"));
            case 1002: {
                JSONObject extra = request.getJSONObject("extra");
                if (extra == null || extra.getString("token") == null || extra.getString("token").isEmpty()) {
                    return code(1, "channel login not verified");
                }
                String key = request.getString("channel") + ":" + extra.getString("accountid");
                JSONObject reply = code(0, "").fluentPut("token", UUID.randomUUID().toString());
                if (accounts.containsKey(key)) {
                    return reply.fluentPut("type", 0).fluentPut("uid", accounts.get(key));
                }
                String uid = String.valueOf(100000 + accounts.size() + 1);
                accounts.put(key, uid);
                return reply.fluentPut("type", 1).fluentPut("uid", uid).fluentPut("account", "rt" + uid)
                        .fluentPut("password", UUID.randomUUID().toString().substring(0, 8));
            }
            case 2001: {
                JSONObject product = data.getJSONObject("products").getJSONObject(request.getString("product_id"));
                if (product == null) {
                    return code(2, "no such product");
                }
                String orderNo = "RT" + (orders.size() + 1) + "-" + System.currentTimeMillis();
                orders.put(orderNo, request.fluentPut("confirmed", false));
                return code(0, "").fluentPut("orderNo", orderNo).fluentPut("productPrice", product.getString("price"))
                        .fluentPut("productName", product.getString("name")).fluentPut("productDesc", product.getString("desc"))
                        .fluentPut("channel_product_id", product.getString("channel_product_id"))
                        .fluentPut("virtualAmount", product.getString("virtualAmount")).fluentPut("extend", request.getString("extra"));
            }
            case 2002: {
                JSONObject order = orders.get(request.getString("order_id"));
                if (order == null) {
                    return code(3, "no such order");
                }
                order.put("confirmed", true);
                return code(0, "");
            }
            default:
                return code(4, "unknown message " + msgId);
        }
    }

    private static JSONObject code(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
