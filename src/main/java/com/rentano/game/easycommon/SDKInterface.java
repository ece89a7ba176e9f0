/*
 * Declares what a channel must handle: the host activity's lifecycle events, listener
 * registration, and the account, payment, query and analytics calls, each answered through the
 * matching IEasyCallBack listener.
 */
package com.rentano.game.easycommon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

/**
 * A channel SDK as EasySDKHelper drives it. ChannelHelper.CreateChannel makes the one that
 * channelConfig.txt names.
 */
public interface SDKInterface {
    String[] getPermissions();

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * DHChannel keeps this activity and uses it for every later call, so onCreate must come first.
     */
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onBackPressed(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void SetNotifyListener(IEasyCallBack.INotifyCallBack callBack);

    /**
     * DHChannel uses the repay handler as soon as init succeeds, so the handler must be set before
     * init.
     */
    void SetRepayHandle(IEasyCallBack.IRepayCallback callback);

    void init(IEasyCallBack.IInitcallBack callBack);

    void login(IEasyCallBack.ILoginCallback callback);

    void pay(ChannelPayData payData, IEasyCallBack.IPayCallBack callBack);

    /**
     * The game's server confirmed the order: the channel forgets it.
     */
    void SureOrder(String orderId, HashMap extra);

    void logout(IEasyCallBack.ILogoutCallBack callBack);

    void exit(IEasyCallBack.IExitCallBack callBack);

    void execute(String arg, IEasyCallBack.IExecuteCallBack callBack);

    void TrackingData(String name, IEasyCallBack.ITrackingDataCallBack callBack);

    /**
     * Property values are strings; DHChannel forwards them to the DH analysis.
     */
    void SetUserProperty(String key, String value);
}
