/*
 * A bean holding the uid and token that Login hands to the game; fastjson serializes it through
 * the getters, so they appear as "uid" and "token".
 */
package com.rentano.game.easysdk;

/**
 * The Login result that the game gets, serialized with JSON.toJSONString.
 */
public class EasyUserInfo {
    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
