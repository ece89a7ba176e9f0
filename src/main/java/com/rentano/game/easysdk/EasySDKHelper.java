/*
 * Bridges a game to a channel SDK chosen from channelConfig.txt and to a backend reached through
 * HttpUtil. Results go to one IResoultListener as a request code, a result code and a string.
 * onCreate must run first: it builds the channel object that every lifecycle forward and feature
 * call uses, and it requests that channel's permissions. Init registers with the server and then
 * either rewrites the channel and restarts the app, or initialises the channel. Login stores the
 * server-issued uid that Pay needs. Pay runs a server preorder, then the channel payment, then
 * server pay confirmation, and Logout clears the uid.
 */
package com.rentano.game.easysdk;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rentano.game.easycommon.ChannelHelper;
import com.rentano.game.easycommon.ChannelPayData;
import com.rentano.game.easycommon.EasySDKPayData;
import com.rentano.game.easycommon.IEasyCallBack;
import com.rentano.game.easycommon.RePayData;
import com.rentano.game.easycommon.SDKInterface;
import com.rentano.game.util.DialogUtils;
import com.rentano.game.util.HttpUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasySDKHelper {
    /**
     * Single sink for all results. requestCode is one of the RequestCode constants. In the
     * server-driven paths, resultCode 0 marks success, and resultData carries JSON, plain text or
     * an error message depending on the request.
     */
    public interface IResoultListener {
        public void onEasyResult(int requestCode, int resultCode, String resultData);
    }
    private ArrayList<HashMap<String, Object>> OrderList = new ArrayList<HashMap<String, Object>>();
    private IResoultListener     handleResult;
    private DialogUtils          loading;
    private String               appID;
    private String               appKey;
    private Activity             activity;
    private String               SignKey;
    /**
     * Created lazily by getInstance, so one helper per process holds the activity, channel,
     * credentials and uid.
     */
    private static EasySDKHelper _instance;
    private SDKInterface         sdk;

    /**
     * Set only by a successful server login, and cleared when Login starts and when Logout
     * completes. PreOrder sends nothing while it is null or empty.
     */
    private String               uid;

    public void setHandleResult(IResoultListener handleResult) {
        this.handleResult = handleResult;
    }

    private EasySDKHelper() {

    }

    /**
     * Returns the shared helper, creating it on the first call. The helper cannot serve any other
     * call until onCreate has set the activity and the channel.
     */
    public static EasySDKHelper getInstance() {
        if (_instance == null) {
            _instance = new EasySDKHelper();

        }
        return _instance;
    }

    /**
     * Reads the whole channelConfig.txt asset and hands it to ChannelHelper.Create before any
     * channel exists. A failure there is only logged, and CreateChannel still runs afterwards.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        try {

            loading = new DialogUtils(this.activity, R.style.CustomDialog);
            activity.getAssets().list("");
            InputStream inputStream = activity.getResources().getAssets().open("channelConfig.txt");
            // available() is taken as the full size of the asset, and a single read fills the
            // buffer.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            ChannelHelper.getInstance().Create(activity, buffer);
        } catch (Exception ex) {
            Log.e("easysdk", ex.getMessage());
        }
        // The channel must exist before checkUserPermissions, which asks it for its permission
        // list, and before its own onCreate.
        sdk = ChannelHelper.getInstance().CreateChannel();
        checkUserPermissions();
        sdk.onCreate(activity, savedInstanceState);
        // Channel notifications are wrapped in a NotifyInfo and forwarded as JSON under
        // RequestCode.Notify with result code 0. handleResult is read when a notification fires,
        // so it must already be set by then.
        sdk.SetNotifyListener(new IEasyCallBack.INotifyCallBack() {
            @Override
            public void onResult(String notify, String resultData) {
                NotifyInfo info = new NotifyInfo();
                info.setNotify(notify);
                info.setResultData(resultData);
                handleResult.onEasyResult(RequestCode.Notify, 0, JSON.toJSONString(info));
            }
        });
    }

    private void checkUserPermissions() {
        // Below API 23 there is no runtime prompt, so the channel is told at once that the
        // permission step finished, with empty arrays.
        if (Build.VERSION.SDK_INT >= 23) {// android 6.0之后,动态申请权限
            checkAndRequestPermissions(sdk.getPermissions());
        } else {
            sdk.onRequestPermissionsResult(activity, 10112209, new String[]{}, new int[]{});
        }
    }

    /**
     * Copies the channel's permission list. An empty list sends the channel the same empty result
     * as pre-23 devices and returns true. Otherwise the system dialog opens, and the answer
     * arrives later through onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions(String[] permissions) {
        List<String> lackedPermission = new ArrayList<String>();

        for (String permission : permissions) {
            lackedPermission.add(permission);

        }
        if (lackedPermission.size() == 0) {
            sdk.onRequestPermissionsResult(activity, 10112209, new String[]{}, new int[]{});
            return true;
        }

        // 弹窗
        String[] javaArray = lackedPermission.toArray(new String[lackedPermission.size()]);
        for (int i = 0; i < javaArray.length; i++) {
            Log.i("easysdk", "需要申请的权限: " + javaArray[i]);
        }
        if (Build.VERSION.SDK_INT >= 23)
            activity.requestPermissions(permissions, 10112209);
        return false;
    }

    /**
     * Must be wired from the activity's own callback so the channel sees the answer to the request
     * made in checkAndRequestPermissions.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        sdk.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * This and the lifecycle forwards below it only relay to sdk, which onCreate must already have
     * created.
     */
    public void onStart(Activity activity) {
        sdk.onStart(activity);
    }

    public void onResume(Activity activity) {
        sdk.onResume(activity);
    }

    public void onPause(Activity activity) {
        sdk.onPause(activity);
    }

    public void onStop(Activity activity) {
        sdk.onStop(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        sdk.onNewIntent(activity, intent);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        sdk.onConfigurationChanged(activity, newConfig);
    }

    public void onBackPressed(Activity activity) {
        sdk.onBackPressed(activity);
    }

    public void onDestroy(Activity activity) {

        sdk.onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        sdk.onRestart(activity);
    }

    /**
     * Schedules the launch intent, tagged with a REBOOT extra, to fire one second later through
     * AlarmManager, then kills the current process. The app comes back in a fresh process.
     */
    public void ReStartApp() {
        Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        i.putExtra("REBOOT", "reboot");
        PendingIntent intent = PendingIntent.getActivity(activity.getApplicationContext(), 0, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * showLoading and hideLoading post to the UI thread, so they can be called from any thread,
     * including HTTP callbacks. Each server request below pairs one showLoading with a hideLoading
     * in both OnCall and OnError.
     */
    void showLoading() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                loading.show();
            }
        });
    }

    void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                loading.dismiss();
            }
        });
    }

    /**
     * Stores the credentials that every later server message uses and installs RePay. A code 0
     * reply may carry a channel map keyed by the default channel name. For example, with default
     * "def", the reply {"channel":{"def":"other"}} makes "other" the required channel.
     */
    public void Init(String appID, String appKey) {
        this.appID = appID;
        this.appKey = appKey;
        sdk.SetRepayHandle(new RePay());
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("appKey", appKey);
        showLoading();
        HttpUtil.sendMsg(ChannelHelper.getInstance().GetServerUrl(), this.appID, this.appKey, messageID.Init.code, sendData, new HttpUtil.WKHttpCallback() {
            @Override
            public void OnCall(String s) {
                hideLoading();
                Log.e("easysdk", s);
                try {
                    Map<String, Object> resJson = JSON.parseObject(s);
                    if (resJson.containsKey("code")) {
                        // A missing or nonzero code ends Init with result 1. A code that is not an
                        // integer throws a cast exception, which is also reported as result 1,
                        // with the exception text.
                        int result_code = (int) resJson.get("code");
                        if (result_code == 0) {
                            Map<String, String> mapData = (Map<String, String>) resJson.get("channel");
                            String _channel = ChannelHelper.getInstance().GetDefaultChannel();
                            // When the map lacks the default channel, or the mapped channel is
                            // already present, execution falls through to the channel init below.
                            if (mapData != null && mapData.containsKey(_channel)) {
                                String rightChannel = mapData.get(_channel);
                                ChannelHelper helper = ChannelHelper.getInstance();
                                // 渠道不一致时写入新渠道并重启
                                if (!helper.HasChannel(rightChannel)) {
                                    // This path never calls the listener, so the caller gets no
                                    // Init result from this process.
                                    helper.WriteChannel(rightChannel);
                                    ReStartApp();
                                    return;
                                }

                            }
                        } else {
                            handleResult.onEasyResult(RequestCode.Init, 1, "消息解析异常");
                            return;
                        }
                    } else {
                        handleResult.onEasyResult(RequestCode.Init, 1, "消息解析异常");
                        return;
                    }
                } catch (Exception ex) {
                    handleResult.onEasyResult(RequestCode.Init, 1, ex.toString());
                    return;
                }

                // Runs only when the server accepted Init and asked for no restart.
                sdk.init(new IEasyCallBack.IInitcallBack() {
                    @Override
                    public void onResult(int resultCode) {
                        // A channel init failure passes the channel's own code through instead of
                        // 1.
                        if (resultCode == 0) {
                            handleResult.onEasyResult(RequestCode.Init, 0, "");
                        } else {
                            handleResult.onEasyResult(RequestCode.Init, resultCode, "sdk init fail");
                        }
                    }
                });
            }

            @Override
            public void OnError(String s) {
                hideLoading();
                Log.e("easysdk", s);
                // A transport failure reports -1, which sets it apart from a server rejection,
                // reported as 1.
                handleResult.onEasyResult(RequestCode.Init, -1, "send server init fail: " + s);
            }
        });
    }

    /**
     * Records the property in ChannelHelper's user info, which a successful Login and any Logout
     * clear, and passes it to the channel.
     */
    public void SetUserProperty(String key, String value) {
        ChannelHelper.getInstance().GetUserInfo().SetProperty(key, value);
        sdk.SetUserProperty(key, value);
    }

    /**
     * Clears uid before the channel login, so a failed attempt leaves no earlier user able to
     * preorder. On channel success, the channel name and the channel's extra map go to the server,
     * which returns a uid and token.
     */
    public void Login() {
        uid = null;
        sdk.login(new IEasyCallBack.ILoginCallback() {
            @Override
            public void onResult(int resultCode, HashMap extra) {
                if (resultCode == 0) {
                    HashMap<String, Object> sendData = new HashMap<>();
                    sendData.put("channel", ChannelHelper.getInstance().GetChannelName());
                    sendData.put("extra", extra);
                    showLoading();
                    HttpUtil.sendMsg(ChannelHelper.getInstance().GetServerUrl(), appID, appKey, messageID.Login.code, sendData, new HttpUtil.WKHttpCallback() {
                        @Override
                        public void OnCall(String s) {
                            hideLoading();
                            Log.e("easysdk", "login response received");
                            try {
                                HashMap resJson = JSON.parseObject(s, HashMap.class);
                                int result_code = (int) resJson.get("code");
                                if (result_code == 0) {
                                    // For type 1 the reply also carries an account and password,
                                    // which are saved through ChannelHelper. Other types skip that
                                    // step.
                                    int type = (int) resJson.get("type");
                                    String uid = (String) resJson.get("uid");
                                    String token = (String) resJson.get("token");
                                    String account = null;
                                    String password = null;
                                    if (type == 1) {
                                        account = (String) resJson.get("account");
                                        password = (String) resJson.get("password");
                                        ChannelHelper.getInstance().WriteAccountInfo(account, password);
                                    }
                                    // User properties set before this login are dropped. The
                                    // listener receives only uid and token, as JSON.
                                    ChannelHelper.getInstance().GetUserInfo().Clear();
                                    EasyUserInfo easyUserInfo = new EasyUserInfo();
                                    easyUserInfo.setUid(uid);
                                    easyUserInfo.setToken(token);
                                    EasySDKHelper.this.uid = uid;
                                    handleResult.onEasyResult(RequestCode.Login, 0, JSON.toJSONString(easyUserInfo));
                                } else {
                                    handleResult.onEasyResult(RequestCode.Login, 1, s);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                handleResult.onEasyResult(RequestCode.Login, 1, ex.toString());
                            }
                        }

                        @Override
                        public void OnError(String s) {
                            hideLoading();
                            Log.e("easysdk", s);
                            //网络异常
                            handleResult.onEasyResult(RequestCode.Login, 1, s);
                        }
                    });
                } else {
                    // A channel-side login failure forwards the channel's code without contacting
                    // the server.
                    handleResult.onEasyResult(RequestCode.Login, resultCode, "");

                }
            }
        });

    }

    /**
     * First step of payment. Without a logged-in uid it only logs and returns, so the listener
     * gets no Pay result. Otherwise the order fields go to the server, and a code 0 reply becomes
     * the ChannelPayData for channelPay.
     */
    private void PreOrder(EasySDKPayData info) {
        HashMap<String, Object> sendData = new HashMap<>();
        if (uid == null || uid.equals("")) {
            Log.e("easysdk", String.format("EasySDKHelper.this.uid: %s", this.uid));
            return;
        }
        sendData.put("channel", ChannelHelper.getInstance().GetChannelName());
        sendData.put("product_id", info.getProductID());
        sendData.put("server_id", info.getServerID());
        sendData.put("uid", this.uid);
        sendData.put("role_id", info.getRoleID());
        sendData.put("role_name", info.getRoleName());
        sendData.put("extra", info.getExten());
        showLoading();
        HttpUtil.sendMsg(ChannelHelper.getInstance().GetServerUrl(), appID, appKey, messageID.PreOrder.code, sendData, new HttpUtil.WKHttpCallback() {
            @Override
            public void OnCall(String s) {
                hideLoading();
                try {
                    HashMap<String, Object> resJson = JSON.parseObject(s, HashMap.class);
                    if (resJson.containsKey("code")) {
                        int code = (int) resJson.get("code");
                        if (code == 0) {
                            ChannelPayData payData = new ChannelPayData();
                            // Each value is concatenated with an empty string, so a missing key
                            // becomes the text "null" rather than a Java null.
                            payData.setOrderNo(resJson.get("orderNo") + "");
                            payData.setProductPrice(resJson.get("productPrice") + "");
                            payData.setProductName(resJson.get("productName") + "");
                            payData.setProductDesc(resJson.get("productDesc") + "");
                            payData.setExtend(resJson.get("extend") + "");
                            payData.setChannel_product_id(resJson.get("channel_product_id") + "");
                            payData.setVirtualAmount(resJson.get("virtualAmount") + "");
                            channelPay(payData);

                        } else {
                            // A server rejection passes the server's code to the listener with
                            // empty data.
                            handleResult.onEasyResult(RequestCode.Pay, code, "");
                        }
                    } else {
                        handleResult.onEasyResult(RequestCode.Pay, 1, "");
                    }
                } catch (Exception ex) {
                    handleResult.onEasyResult(RequestCode.Pay, 1, ex.getMessage());
                }


            }

            @Override
            public void OnError(String s) {
                hideLoading();
                handleResult.onEasyResult(RequestCode.Pay, 1, s);
            }
        });
    }

    /**
     * Last payment step, also reached from RePay, which reports the channel's payment result to
     * the server. Only a code 0 reply reports success. The listener is told first, and then
     * SureOrder is called with the same order id and extra.
     */
    private void requestPay(String channel, final String orderId, final HashMap extra) {
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("channel", channel);
        sendData.put("order_id", orderId);
        sendData.put("extra", extra);
        showLoading();
        HttpUtil.sendMsg(ChannelHelper.getInstance().GetServerUrl(), appID, appKey, messageID.Pay.code, sendData, new HttpUtil.WKHttpCallback() {
            @Override
            public void OnCall(String s) {

                hideLoading();
                try {
                    HashMap<String, Object> resJson = JSON.parseObject(s, HashMap.class);
                    if (resJson.containsKey("code")) {
                        int code = (int) resJson.get("code");
                        if (code == 0) {
                            handleResult.onEasyResult(RequestCode.Pay, 0, "success");
                            sdk.SureOrder(orderId, extra);
                        } else {
                            handleResult.onEasyResult(RequestCode.Pay, code, "");
                        }
                    } else {
                        handleResult.onEasyResult(RequestCode.Pay, 1, "");
                    }
                } catch (Exception ex) {
                    handleResult.onEasyResult(RequestCode.Pay, 1, ex.getMessage());
                }

            }

            @Override
            public void OnError(String s) {
                hideLoading();
                handleResult.onEasyResult(RequestCode.Pay, 1, s);
            }
        });
    }

    /**
     * Opens the channel payment for the server-issued order. On channel success, requestPay sends
     * the server's order number with the channel's extra map. Nonzero channel codes go straight to
     * the listener with null data.
     */
    private void channelPay(final ChannelPayData payData) {

        sdk.pay(payData, new IEasyCallBack.IPayCallBack() {
            @Override
            public void onResult(int resultCode, HashMap extra) {
                if (resultCode == 0) {
                    requestPay(ChannelHelper.getInstance().GetChannelName(), payData.getOrderNo(), extra);
                } else {
                    handleResult.onEasyResult(RequestCode.Pay, resultCode, null);
                }
            }
        });
    }

    public void Pay(EasySDKPayData info) {
        PreOrder(info);
    }

    /**
     * Maps the JSON fields onto EasySDKPayData through fastjson. From there it follows the same
     * path as the other Pay.
     */
    public void Pay(String payDataJson) {
        EasySDKPayData payData = JSON.parseObject(payDataJson, EasySDKPayData.class);
        PreOrder(payData);
    }

    /**
     * Applies every top-level key through SetUserProperty, converting each value to a string with
     * getString.
     */
    public void SetUserData(String dataJson) {
        JSONObject data = JSON.parseObject(dataJson);
        for (String key : data.keySet()) {
            SetUserProperty(key, data.getString(key));
        }
    }

    /**
     * Whatever code the channel reports, the local user info and uid are cleared before the
     * listener hears it.
     */
    public void Logout() {
        sdk.logout(new IEasyCallBack.ILogoutCallBack() {
            @Override
            public void onResult(int resultCode) {
                ChannelHelper.getInstance().GetUserInfo().Clear();
                uid = null;
                handleResult.onEasyResult(RequestCode.LogOut, resultCode, "");
            }
        });
    }

    public void Execute(String arg) {
        sdk.execute(arg, new IEasyCallBack.IExecuteCallBack() {
            @Override
            public void onResult(int resultCode, String args) {
                handleResult.onEasyResult(RequestCode.Execute, resultCode, args);
            }
        });
    }

    public void TrackingData(String data) {
        sdk.TrackingData(data, new IEasyCallBack.ITrackingDataCallBack() {
            @Override
            public void onResult(int resultCode) {
                handleResult.onEasyResult(RequestCode.TrackingData, resultCode, "");
            }
        });
    }

    /**
     * Exit, Execute and TrackingData each only relay the channel's result under their own
     * RequestCode.
     */
    public void Exit() {
        sdk.exit(new IEasyCallBack.IExitCallBack() {
            @Override
            public void onResult(int resultCode) {
                handleResult.onEasyResult(RequestCode.Exit, resultCode, "");
            }
        });
    }

    /**
     * Server message ids passed to HttpUtil.sendMsg. Account messages use 1001 to 1003, and
     * payment messages use 2001 and 2002.
     */
    enum messageID {
        Init(1001), Login(1002), Bind(1003), PreOrder(2001), Pay(2002);
        private int code;

        private messageID(int code) {
            this.code = code;
        }
    }

    /**
     * Installed by Init. It lets the channel push an order id and data straight to requestPay,
     * skipping PreOrder and channelPay.
     */
    class RePay implements IEasyCallBack.IRepayCallback {

        @Override
        public void onResult(RePayData repay) {
            requestPay(ChannelHelper.getInstance().GetChannelName(), repay.getOrderID(), repay.getData());
        }
    }
}
