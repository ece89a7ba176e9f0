/*
 * Passes result callbacks from the channel SDK on to the game's IEasyCallBack listeners. The SDK
 * calls onDHSDKResult with a numeric result code and a status, and handleResult uses the code to
 * pick which stored listener to notify, treating a status of 0 as success. The listener fields are
 * public and have to be set by the caller before the matching SDK result arrives. A successful
 * login also keeps the raw result string, account id and account name in public fields for later
 * reads.
 */
package com.rentano.dhchannel;

import com.rentano.game.easycommon.IEasyCallBack;
import com.dh.callback.IDHSDKCallback;
import com.dh.logsdk.log.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DHSDKCallback implements IDHSDKCallback {
    /**
     * Raw login result JSON string from the last successful login; it stays null until one
     * happens.
     */
    public String DHUserData;
    public String account;
    public IEasyCallBack.IExecuteCallBack iExecuteCallBack;
    public IEasyCallBack.IExitCallBack iExitCallBack;
    public IEasyCallBack.IInitcallBack iInitcallBack;
    public IEasyCallBack.ILoginCallback iLoginCallback;
    public IEasyCallBack.ILogoutCallBack iLogoutCallBack;
    public IEasyCallBack.INotifyCallBack iNotifyCallBack;
    public IEasyCallBack.IPayCallBack iPayCallBack;
    /**
     * Account id from the last successful login, the same value as the accountid entry given to
     * the login listener.
     */
    public String uid;

    @Override
    public void onDHSDKResult(int resultCode, int success, String strResult) {
        // Only a status of 0 maps to success; for example, success = 1 gives ret = false.
        handleResult(resultCode, success, strResult, success == 0);
    }

    /**
     * ret carries the success flag so that each case need not work it out again. Result codes that
     * have no case of their own, such as 5, return without notifying anyone.
     */
    public void handleResult(int resultCode, int success, String strResult, boolean ret) {
        switch (resultCode) {
            case 0:
                Log.d("Init" + ret);
                if (ret) {
                    this.iInitcallBack.onResult(0);
                    return;
                } else {
                    this.iInitcallBack.onResult(-1);
                    return;
                }
            case 1:
                Log.d("登录" + ret);
                // On failure the login listener gets -1 with an empty map and is then cleared, so
                // it never hears a second result.
                if (!ret) {
                    if (this.iLoginCallback != null) {
                        Log.d("denglushibai");
                        this.iLoginCallback.onResult(-1, new HashMap());
                    }
                    this.iLoginCallback = null;
                    return;
                }
                try {
                    android.util.Log.e("TAG", "handleResult: login succeeded");
                    this.DHUserData = strResult;
                    JSONObject jsonObject = new JSONObject(strResult);
                    HashMap<String, String> data = new HashMap<>();
                    // optString gives an empty string for a missing key, so all three entries are
                    // always present in the map.
                    data.put("token", jsonObject.optString("token"));
                    data.put("accountid", jsonObject.optString("accountid"));
                    data.put("logintype", jsonObject.optString("logintype"));
                    this.uid = jsonObject.optString("accountid");
                    this.account = jsonObject.optString("account");
                    if (this.iLoginCallback != null) {
                        this.iLoginCallback.onResult(0, data);
                        // Because the listener is cleared after delivery, each new login needs a
                        // fresh listener to be set.
                        this.iLoginCallback = null;
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                Log.d("Pay" + ret);
                if (ret) {
                    // Pay success passes an empty map, while pay failure passes null.
                    this.iPayCallBack.onResult(0, new HashMap());
                    return;
                } else {
                    this.iPayCallBack.onResult(-1, null);
                    return;
                }
            case 3:
                Log.d("Exit" + ret);
                // This checks success directly instead of ret; through onDHSDKResult the two
                // always agree, because ret is success == 0.
                if (success == 0) {
                    this.iExitCallBack.onResult(0);
                    return;
                } else {
                    this.iExitCallBack.onResult(-1);
                    return;
                }
            case 4:
                Log.d("logout" + ret);
                // Logout is reported as 0 whatever the status is.
                this.iLogoutCallBack.onResult(0);
                return;
            default:
                return;
            case 6:
                if (ret) {
                    try {
                        JSONObject jsonObject = new JSONObject(strResult);
                        // Tagging the SDK JSON with a method name lets the single execute listener
                        // tell replies apart: REQ_SHARE here, REQ_LINK for code 23 and
                        // REQ_LINK_INFO for code 24.
                        jsonObject.put("method", "REQ_SHARE");
                        this.iExecuteCallBack.onResult(0, jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.iExecuteCallBack.onResult(-1, null);
                }
                return;
            case 23:
                if (ret) {
                    try {
                        JSONObject jsonObject = new JSONObject(strResult);
                        jsonObject.put("method", "REQ_LINK");
                        this.iExecuteCallBack.onResult(0, jsonObject.toString());
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                this.iExecuteCallBack.onResult(-1, null);
                return;
            case 24:
                if (!ret) {
                    this.iExecuteCallBack.onResult(-1, null);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(strResult);
                    jsonObject.put("method", "REQ_LINK_INFO");
                    this.iExecuteCallBack.onResult(0, jsonObject.toString());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
