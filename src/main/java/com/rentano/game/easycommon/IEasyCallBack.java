/*
 * Groups the listener types that a channel answers through. DHSDKCallback turns every DH failure
 * into -1, and the game's server adds other codes for Pay, such as 1 and 2.
 */
package com.rentano.game.easycommon;

import java.util.HashMap;

/**
 * The callbacks through which a channel answers EasySDKHelper. resultCode 0 means success.
 */
public interface IEasyCallBack {
    interface IInitcallBack {
        void onResult(int resultCode);
    }

    interface ILoginCallback {
        void onResult(int resultCode, HashMap extra);
    }

    interface IPayCallBack {
        /**
         * extra is {} after a successful DH payment and null after a failed one, as RulesTest
         * expects.
         */
        void onResult(int resultCode, HashMap extra);
    }

    interface ILogoutCallBack {
        void onResult(int resultCode);
    }

    interface IExitCallBack {
        void onResult(int resultCode);
    }

    interface IExecuteCallBack {
        /**
         * args is a JSON string, or null after a failure.
         */
        void onResult(int resultCode, String args);
    }

    interface ITrackingDataCallBack {
        void onResult(int resultCode);
    }

    interface INotifyCallBack {
        void onResult(String notify, String resultData);
    }

    /**
     * Gets each order that was paid at the channel but not yet confirmed by SureOrder.
     */
    interface IRepayCallback {
        void onResult(RePayData repay);
    }
}
