/*
 * Connects the host SDK's channel interface to Google services: Google Sign-In for login and the
 * Play Billing client for in-app purchases. Login runs initLogin, then login, then
 * onActivityResult, which sends the account data to the SDK's server check. Payment runs initPay,
 * then pay, which creates a server order and launches the billing flow; the purchase listener then
 * verifies the order, consumes the purchase and records the analytics event. A single instance
 * holds the current activity and callback, and every entry point overwrites them, so results go to
 * whoever called last. Results use request codes 0 init, 1 login, 2 pay, 3 exit, 4 logout and 20
 * SKU query, with status 0 for success and 1 for failure.
 */
package com.dh.platform.channel.google;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.exception.DHException;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHResourceUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.framework.utils.DHUIHelper;
import com.dh.log.DHLogger;
import com.dh.log.base.util.DHLogJson;
import com.dh.log.server.util.Base64;
import com.dh.logsdk.log.Log;
import com.dh.platform.DHPlatform;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.a.b;
import com.dh.platform.a.c;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformOrderResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.entities.DHSKUS;
import com.dh.platform.entities.DHTransData;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eagerly created singleton that is also the billing connection listener, so initPay passes itself
 * to startConnection and setup results arrive in onBillingSetupFinished below.
 */
public class DHPlatform2google extends IDHPlatformUnion implements BillingClientStateListener {
    private static final String GOOGLE_COMMON_INVALID = " google is invald, install or update google service. \n";
    /**
     * Diagnostic checklist handed back to the login callback when Play services are missing; the
     * pay checklist below is only written to the local log, when billing reports
     * BILLING_UNAVAILABLE.
     */
    private static final String GOOGLE_LOGIN_INVALID = " google is invald, install or update google service. \n谷歌登录系统初始化失败，请检查如下情况：\n1. 请检查手机上是否有谷歌框架（可以查看是否有谷歌商店）\n 2. 请检查手机上是否有谷歌账号（可以进入谷歌商店看是否有账号）\n 3. 请检查代码工程是否配置谷歌参数 \n6. 请检查APK签名是否与提交给谷歌的APK相同 \n7. 请检查APK VersionCode是否与提交给谷歌的APK相同 \n";
    private static final String GOOGLE_PAY_INVALID = " google is invald, install or update google service. \n谷歌支付系统初始化失败，请检查如下情况：\n1. 请检查手机上是否有谷歌框架（可以查看是否有谷歌商店）\n 2. 请检查手机上是否有谷歌账号（可以进入谷歌商店看是否有账号）\n 3. 请检查谷歌账号是否能够支付（可以进入谷歌商店看是否有能花钱购买的app）\n4. 请检查谷歌账号是否是测试账号（去谷歌后台查看）\n5. 请检查谷歌账号是接收了测试邀请（去谷歌后台获取测试邀请链接打开）\n6. 请检查APK签名是否与提交给谷歌的APK相同 \n7. 请检查APK VersionCode是否与提交给谷歌的APK相同 \n8. 请检查是否在谷歌后台正确配置了商品 \n";

    /**
     * Built only in initPay; queryPurchases, querySkus, pay, startConsume and onDestroy all
     * dereference it, so initPay must run before any of them.
     */
    private BillingClient billingClient;
    // 协议号
    public static final int RC_SIGN_IN = 0x1010;

    /**
     * The only instance, handed out by getInstance; the private constructor keeps any other from
     * being made.
     */
    private static DHPlatform2google sDHPlatform2google = new DHPlatform2google();

    /**
     * Set to true only by the purchase listener and never set back to false in this class;
     * queryPurchases returns early while it is still false, so purchases are not queried until at
     * least one purchase update has arrived.
     */
    private static boolean sAsyncInProgress = false;

    /**
     * Shared by all flows: set by initPay, initLogin, login (only when Play services are present),
     * logout and exit, and cleared by onDestroy; callbacks that fire later use whatever values are
     * current at that moment.
     */
    private Activity mActivity;
    private IDHSDKCallback mCallback = null;
    /**
     * Pay info from the latest pay call; read only when pay asks the server for an order, and
     * cleared in onDestroy.
     */
    private DHPlatformPayInfo mDhsdkPayInfo;
    /**
     * Sign-in options built by initLogin with an ID token request; login builds its client from
     * them, so initLogin must come first.
     */
    private GoogleSignInOptions mGso;
    /**
     * Built anew on each login call and used by signIn and signOut; while it is null, signOut
     * reports success without contacting Google.
     */
    private GoogleSignInClient mGoogleSignInClient;


    /**
     * 状态 1 为已完成（Purchase.PurchaseState.PURCHASED），
     * 状态 2 为待处理（Purchase.PurchaseState.PENDING）
     */
    private PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult,
                                       List<Purchase> purchases) {
            // The flag is raised on every callback, even one with a null result, and that is what
            // lets queryPurchases proceed from then on.
            sAsyncInProgress=true;
            if (billingResult == null) {
                Log.d("onPurchasesUpdated: null BillingResult");
                return;
            }
            int responseCode = billingResult.getResponseCode();
            switch (responseCode) {
                // Only an OK response reaches verification; any other code goes to
                // checkResultCode, which also ends an open pay request with a failure callback.
                case BillingResponseCode.OK:
                    if (purchases == null) {
                        Log.d("onPurchasesUpdated: null purchase list");
                    } else {
                        for (Purchase purchase : purchases) {
                            // Pending purchases (state 2) are skipped here; they are handled only
                            // when a later update reports them as purchased.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                Log.d("正在处理:" + purchase.getOriginalJson());
                                JSONObject object = new JSONObject();
                                try {
                                	// The signature and the original purchase JSON go to the
                                	// server together in one object under these exact keys.
                                	object.put("signture", purchase.getSignature());
                                	object.put("signtureData", purchase.getOriginalJson());
                                } catch (JSONException e) {
                                	new DHException(e).log();
                                }
                                String sdkmemo = object.toString();
                                // URL-encoded so the JSON can travel as a single field; if
                                // encoding throws, the raw JSON string is kept.
                                try {
                                	sdkmemo = URLEncoder.encode(sdkmemo, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                	new DHException(e).log();
                                }
                                // pay set the profile id to the server order number (dhorder) when
                                // it launched the billing flow, so this value keys the cached
                                // order lookup, the stored result and the analytics record.
                                // Purchases made outside pay may carry none; findTransData handles
                                // that case.
                                String payload = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                final DHTransData data = findTransData(purchase, sdkmemo, payload);
                                // 验证订单
                                DHPlatform.getInstance().getSDKCfg().b(mActivity, data, new c() {
                                    @Override
                                    public void onResult(DHPlatformOrderResult orderResult) {
                                        // Any answer that reaches onResult counts as verified: the
                                        // result is stored under the order number for
                                        // doTrackAdjust, then the purchase is consumed, and the
                                        // consume ends the pay flow with a callback.
                                        Log.d("orderResult:" + orderResult.getResult());
                                        DHSPUtils.getInstance(mActivity).updataPayInfo(payload, orderResult);
                                        startConsume(purchase);

                                        DHLogger.e("000000::SDK_CLIENT_VERIFY_ORDER",  "401", DHLogJson.Json()
                                                .log("verify ok , " + data.toString()).toJson());
                                    }

                                    @Override
                                    public void onFailed(int errorNo, String strMsg) {
                                        // Only error -200 still consumes the purchase, storing
                                        // -200 so doTrackAdjust skips analytics; on any other
                                        // error the purchase stays unconsumed and no pay callback
                                        // fires from here.
                                        if (errorNo == -200) {
                                            DHPlatformOrderResult re = new DHPlatformOrderResult();
                                            re.setResult(-200);
                                            DHSPUtils.getInstance(mActivity).updataPayInfo(payload, re);
                                            // 订单验证失败时仍尝试消耗订单
                                            startConsume(purchase);
                                        }
                                        // Written to the remote log for every error code,
                                        // including -200 after its consume has started.
                                        DHLogger.e("000000::SDK_CLIENT_VERIFY_ORDER",  "401", DHLogJson.Json()
                                                .log("verify failed , " + data.toString()).toJson());
                                        Log.d("verify failed, errorNo:" + errorNo + ", strMsg:" + strMsg);
                                    }
                                });
                            }
                        }
                    }
                    break;
                default:
                    checkResultCode("PurchasesUpdatedListener", responseCode);
                    break;
            }
        }
    };

    /**
     * True between launching a billing flow and the next doPayCallback, so that a failure code can
     * be matched to an open pay request; only doPayCallback clears it, and the success path
     * through startConsume leaves it set.
     */
    private boolean isPaying = false;

    private DHPlatform2google() {
    }

    public static DHPlatform2google getInstance() {
        return sDHPlatform2google;
    }

    @Override
    public String sdkVersion() {
        return "sdkplug2.0_googlebilling3.0.0_service16.0.0";
    }


    // --------------------------------------------create-------------------------------------------------
    private boolean checkPlayServices( Activity activity ) {
        // Returns false whenever Play services are not SUCCESS; a system notification is tried
        // only when the user can resolve the error, and a toast is shown in both cases.
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int result = googleAPI.isGooglePlayServicesAvailable(activity);
        boolean hasPlayServices = true;
        if ( result != ConnectionResult.SUCCESS ) {
            hasPlayServices = false;
            Log.e("checkPlayServices resultCode:" + result);
            if ( googleAPI.isUserResolvableError(result) ) {
                try {
                    googleAPI.showErrorNotification(activity, result);
                } catch ( Exception e ) {
                	new DHException(e).log();
                }
                DHUIHelper.ShowToast(activity, DHResourceUtils.getString("dh_err_google_invalid", activity));
            } else {
                Log.e("This device is not supported");
                DHUIHelper.ShowToast(activity, DHResourceUtils.getString("dh_err_google_invalid", activity));
            }
        }
        return hasPlayServices;
    }

    /**
     * Empty; setup happens in initPay and initLogin instead.
     */
    @Override
    public void init( Activity activity, IDHSDKCallback dhsdkCallback ) {
    }

    @Override
    public void onResume( Activity activity ) {
        super.onResume(activity);
        // Re-checks purchases each time the activity resumes, which requires billingClient to have
        // been built by initPay.
        queryPurchases();

    }

    public void queryPurchases() {
        // A client that is not ready is only logged; the query still runs.
        if ( !billingClient.isReady() ) {
            Log.e("queryPurchases: BillingClient is not ready");
        }
        // Proceeds only after the purchase listener has raised the flag.
        if ( !sAsyncInProgress ) {
            Log.d("正在查询中 , 此次请求忽略");
            return;
        }
        Log.d("queryPurchases: SUBS");
        // Queries subscriptions only, while querySkus and pay use the in-app type; the result is
        // only checked for null and logged, and nothing in it is verified or consumed here.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if ( result == null ) {
            Log.i("queryPurchases: null purchase result");
        } else {
            if ( result.getPurchasesList() == null ) {
                Log.i("queryPurchases: null purchase list");
            }
        }
    }

    private void signOut() {
        if ( mGoogleSignInClient != null ) {
            Log.d("google signOut");
            // Logout is reported with code 4, status 0, when the sign-out task completes, whatever
            // its outcome, on the activity passed to logout.
            mGoogleSignInClient.signOut()
                               .addOnCompleteListener(mActivity, new OnCompleteListener < Void >() {
                                   @Override
                                   public void onComplete( @NonNull Task < Void > task ) {
                                       mCallback.onDHSDKResult(4, 0, "loginout success");
                                   }
                               });
        } else {
            Log.d("google default loginout success");
            mCallback.onDHSDKResult(4, 0, "loginout success");
        }
    }

    private void signIn() {
        // The result comes back through the activity's onActivityResult with RC_SIGN_IN, which the
        // host must forward to this class.
        final Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        mActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    // --------------------------------------callback-----------------------------------------------


    private void doPayCallback( int responseCode ) {
        // Called from checkResultCode for every code it handles; without an open pay request it
        // does nothing, so only the first code after a launch becomes the pay result.
        if ( isPaying ) {
            if ( responseCode == BillingResponseCode.OK ) {
                callbackOk(2, "pay ok");
                Log.d("sdk pay ok");
            } else {
                DHLogger.e("000000::SDK_CLIENT_GOOGLE_PAY",  "401", DHLogJson.Json().log( "pay fail | code : " + responseCode).toJson());
                callbackFail(2, "pay fail");
                Log.d("pay fail");
            }
            // Cleared so that later codes from consume or setup don't produce a second pay result
            // for the same request.
            isPaying = false;
        }
    }

    /**
     * Handles every non-OK billing result and some OK ones: it first ends any open pay request,
     * then maps the code to a message for a debug toast and the logs. For example, USER_CANCELED
     * during a pay gives callbackFail(2, "pay fail") and the cancel message.
     */
    private void checkResultCode( String calledForm, int responseCode ) {
        String msg = "";
        // 处理Pay回调
        doPayCallback(responseCode);
        switch ( responseCode ) {
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                msg = "当前设备上的Play商店不支持请求的功能。";
                break;
            case BillingResponseCode.SERVICE_DISCONNECTED:
                msg = "Play商店服务目前未连接-可能是暂时状态。";
                break;
            case BillingResponseCode.OK:
                msg = "ok";
                break;
            case BillingResponseCode.USER_CANCELED:
                msg = "用户按下或取消对话框。";
                break;
            case BillingResponseCode.SERVICE_UNAVAILABLE:
                msg = "网络连接已断开。";
                break;
            case BillingResponseCode.BILLING_UNAVAILABLE:
                msg = "Billing service unavailable on device.";
                Log.d(GOOGLE_PAY_INVALID);
                break;
            case BillingResponseCode.ITEM_UNAVAILABLE:
                msg = "无法购买所请求的产品。";
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                msg = "提供给API的参数无效。";
                break;
            case BillingResponseCode.ERROR:
                msg = "API操作期间发生致命错误。也可能是 app 是刚上架, 还处于 正在等待发布 状态, 还未审核通过";
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                msg = "购买失败，因为该物品已被拥有。";
                break;
            case BillingResponseCode.ITEM_NOT_OWNED:
                msg = "由于不拥有商品而无法消费。";
                break;
            default:
                break;
        }
        // The toast appears only when config key dh_eng is true.
        boolean isdebug = DHFramework.getInstance().getConf(mActivity).DATA.getBoolean("dh_eng", false);
        if ( isdebug ) {
            DHUIHelper.ShowToast(mActivity, "Debug:" + msg);
        }
        // OK codes go only to the local log, not the remote one.
        if ( responseCode != BillingResponseCode.OK ) {
            DHLogger.e("000000::SDK_CLIENT_CHECK_RESULTCODE",  "401", DHLogJson.Json().log("calledForm:" + calledForm + " , responseCode: " + responseCode + " | msg: " + msg).toJson());
        }
        Log.d("calledForm:" + calledForm + " , responseCode: " + responseCode + " | msg: " + msg);
    }


    // --------------------------------------public-----------------------------------------------
    @Override
    public void initPay( Activity activity, IDHSDKCallback dhsdkCallback ) {
        // Builds the billing client with pending purchases enabled and starts the connection;
        // "init ok" is reported right away, before onBillingSetupFinished says whether setup
        // worked.
        mCallback = dhsdkCallback;
        mActivity = activity;
        billingClient = BillingClient.newBuilder(activity)
                                     .setListener(purchaseUpdateListener)
                                     .enablePendingPurchases()
                                     .build();
        billingClient.startConnection(this);
        mCallback.onDHSDKResult(0, 0, "init ok");
    }


    @Override
    public void initLogin( Activity activity, IDHSDKCallback dhsdkCallback ) {
        mCallback = dhsdkCallback;
        mActivity = activity;
        // The server client id from config is requested so the sign-in result carries an ID token,
        // which handleSignInResult sends to the server; email is requested for the googleaccount
        // field.
        String googleServerClientId = DHFramework.getInstance().getConf(mActivity).DATA.getString("GOOGLE_SERVER_CLIENTID");
        mGso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(googleServerClientId)
                                                                                   .requestEmail()
                                                                                   .build();
    }

    @Override
    public void querySkus( Activity activity, ArrayList < String > skus, IDHSDKCallback callback ) {
        // Builds a log string of the requested ids; for example, ["a","b"] gives "|a|b".
        StringBuilder sBuilder = new StringBuilder();
        for ( String string : skus ) {
            sBuilder.append("|");
            sBuilder.append(string);
        }
        Log.d("querySkus" + sBuilder.toString());

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Queries in-app products only, so subscription ids return no details.
        params.setSkusList(skus)
                        .setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                                           new SkuDetailsResponseListener() {
                                               @Override
                                               public void onSkuDetailsResponse(BillingResult billingResult,
                                                                                List<SkuDetails> skuDetailsList) {
                                                   if ( billingResult.getResponseCode() == BillingResponseCode.OK ) {
                                                       // An OK response with an empty or null list is
                                                       // reported as a query failure, with code 20 and
                                                       // status 1.
                                                       if ( skuDetailsList != null && skuDetailsList.size() > 0 ) {
                                                           String error = "";
                                                           Log.d("skudetails:" + skuDetailsList);
                                                           ArrayList < DHSKUS > dhskus = new ArrayList < DHSKUS >(skuDetailsList.size());
                                                           for ( SkuDetails detail : skuDetailsList ) {
                                                               DHSKUS sku = new DHSKUS();
                                                               // The title is copied to both productName and
                                                               // productTitle; price is the formatted display
                                                               // string, and currency is the currency code from
                                                               // SkuDetails.
                                                               sku.productId = detail.getSku();
                                                               sku.productName = detail.getTitle();
                                                               sku.productPrice = detail.getPrice();
                                                               sku.productCurrency = detail.getPriceCurrencyCode();
                                                               sku.productTitle = detail.getTitle();
                                                               sku.productDescription = detail.getDescription();
                                                               sku.originalData = detail.getOriginalJson();
                                                               dhskus.add(sku);
                                                           }
                                                           // The serialized list is returned as the result
                                                           // string with code 20 and status 0.
                                                           String skuResult = DHJsonUtils.toJson(dhskus);
                                                           if ( callback != null ) {
                                                               if ( !DHTextUtils.isEmpty(skuResult) ) {
                                                                   callback.onDHSDKResult(20, 0, skuResult);
                                                               } else {
                                                                   callback.onDHSDKResult(20, 1, "query fail: " + error);
                                                               }
                                                           }
                                                       } else {
                                                           DHLogger.e("000000::SDK_CLIENT_QUERY_SKUS",  "401", DHLogJson.Json().log("query Skus fail " + sBuilder.toString()).toJson());
                                                           Log.e("query fail");
                                                           if ( callback != null ) {
                                                               callback.onDHSDKResult(20, 1, "query fail");
                                                           }
                                                       }
                                                   } else {
                                                       // On a non-OK code the query callback receives
                                                       // nothing; only checkResultCode runs, and it ends an
                                                       // open pay request if one exists.
                                                       DHLogger.e("000000::SDK_CLIENT_QUERY_SKUS",  "401", DHLogJson.Json().log("query Skus fail code : " + billingResult.getResponseCode()).toJson());
                                                       checkResultCode("onSkuDetailsResponse", billingResult.getResponseCode());
                                                   }
                                               }
                                           });
    }

    @Override
    public void login( Activity activity, IDHSDKCallback dhsdkCallback ) {
        // The client is built from mGso before the Play services check, so initLogin must have
        // run.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, mGso);
        // Without Play services the caller's callback gets the diagnostic text, and mCallback and
        // mActivity are left unchanged.
        if ( !checkPlayServices(activity) ) {
            // 将google错误发回
            if ( dhsdkCallback != null ) {
                dhsdkCallback.onDHSDKResult(1, 1, GOOGLE_LOGIN_INVALID);
            }
        } else {
            mCallback = dhsdkCallback;
            mActivity = activity;
            signIn();
        }
    }

    @Override
    /**
     * 处理登陆回传
     */
    public void onActivityResult( Activity activity, int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        Log.d("google onActivityResult " + requestCode + " " + resultCode + " " + (data == null ? null : data.getAction()));
        // Any other request code is logged as a Google login failure, even if the result belongs
        // to another flow.
        if ( requestCode == RC_SIGN_IN ) {
            // getSignInResultFromIntent reads the sign-in outcome from the returned intent; a
            // failed or cancelled sign-in gives a result that is not successful.
            final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            DHLogger.e("430000::SDK_CLIENT_LOGIN",  "401", DHLogJson.Json().log("login fail google " + (data == null ? null : data.getDataString())).data("sub_event_id", "3").toJson());
        }
    }

    /**
     * Returns a readable account summary on success and an empty string on failure; the login
     * callback itself fires later, after the server check answers.
     */
    String handleSignInResult( GoogleSignInResult result ) {
        String res = "";
        // A null result, a null status and an unsuccessful status all fail the same way: code 1,
        // status 1, with the status text.
        if ( result == null || result.getStatus() == null || !result.isSuccess() ) {
            final String resultMsg = String.valueOf(result == null ? null : result.getStatus());
            Log.d("google login fail, status: " + resultMsg);
            // The configured client id is put into the remote log beside the status.
            String googleServerClientId = DHFramework.getInstance().getConf(mActivity).DATA.getString("GOOGLE_SERVER_CLIENTID", "");
            DHLogger.e("430000::SDK_CLIENT_LOGIN",  "401", DHLogJson.Json().log("google login fail, status: " + resultMsg+" ,GOOGLE_SERVER_CLIENTID: "+googleServerClientId).data("sub_event_id", "3").toJson());
            if ( mCallback != null ) {
                mCallback.onDHSDKResult(1, 1, "login fail: " + resultMsg);
            }
        } else {
            GoogleSignInAccount acct = result.getSignInAccount();
            res = "登录成功用户名为：" + acct.getDisplayName() + "  邮箱为：" + acct.getEmail() + " 头像地址为：" + acct.getPhotoUrl() + " Id为："
                  + acct.getId() + " GrantedScopes为：" + acct.getGrantedScopes();
            Log.d("google login result:" + res);
            DHLogger.d("430000::SDK_CLIENT_LOGIN",  "401", DHLogJson.Json().log("google login result:" + res).data("sub_event_id", "3").toJson());
            // The request body for the server login check holds the email, Google id, device MD5,
            // encoded ID token, local IP, and URL-encoded name and photo, with empty strings when
            // name or photo is missing.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("googleaccount", acct.getEmail());
            jsonObject.addProperty("googleid", acct.getId());
            jsonObject.addProperty("imei", DHDeviceUtils.getDeviceMD5(mActivity));

            // The ID token is present only because initLogin requested it; its bytes in the
            // platform default charset are Base64-encoded before sending.
            String token = acct.getIdToken();
            token = Base64.encode(token.getBytes());

            jsonObject.addProperty("googletoken", token);
            jsonObject.addProperty("ip", DHDeviceUtils.getLocalHostIp());
            Uri photoUri = acct.getPhotoUrl();
            String name = acct.getDisplayName();
            // If encoding fails, any property not yet added is left out of the request.
            try {
                jsonObject.addProperty("name", !TextUtils.isEmpty(name)?URLEncoder.encode(name, "utf-8"):"");
                jsonObject.addProperty("photo", photoUri!=null?URLEncoder.encode(photoUri.toString(), "utf-8"):"");
            } catch (UnsupportedEncodingException e1) {
                new DHException(e1).log();
            }
            // The channel id from config key GOOGLE_CHANNELID goes with the login request to the
            // server.
            int channel_id = DHFramework.getInstance().getConf(mActivity).DATA.getInt("GOOGLE_CHANNELID");
            DHPlatform.getInstance().getSDKCfg().a(mActivity,channel_id,"",jsonObject, new b() {
                @Override
                public void onResult(DHPlatformLoginResult dhsdkResult) {
                    // 验证完毕, 登录成功
                    Gson gson = new Gson();
                    try {
                        // The server's login result is returned to the host as JSON with code 1
                        // and status 0; if serializing or the callback throws, a failure is
                        // reported instead.
                        String result = gson.toJson(dhsdkResult);
                        com.dh.platform.utils.b.b(mActivity, 1);
                        if ( mCallback != null ) {
                            mCallback.onDHSDKResult(1, 0, result);
                        }
                        // After login, existing purchases are checked, which still depends on
                        // billingClient and the listener flag.
                        queryPurchases();
                    } catch ( Exception e ) {
                    	new DHException(e).log();
                        if ( mCallback != null ) {
                            mCallback.onDHSDKResult(1, 1, "login exception:" + e.getLocalizedMessage());
                        }
                    }
                }

                @Override
                public void onFailed(int errorNo, String strMsg) {
                    // A server rejection is passed through with the server's message.
                    if ( mCallback != null ) {
                        mCallback.onDHSDKResult(1, 1, strMsg);
                    }
                }
            });
        }
        return res;
    }


    @Override
    public void pay( Activity activity, DHPlatformPayInfo dhsdkPayInfo, IDHSDKCallback dhsdkCallback ) {
        // Kept for the order request below; the callback of that request carries the pay flow on.
        mDhsdkPayInfo = dhsdkPayInfo;
        // Receives the server order request's outcome: onResult gets the created order, and
        // onFailed ends the pay with code 2 and status 1.
        final com.dh.platform.a.d dh = new com.dh.platform.a.d() {
            @Override
            public void onResult( final DHTransData data ) {
                // 需要将购买订单缓存
                DHSPUtils.getInstance(mActivity).putPayInfo(data.getOrderInfo());
                // Details are fetched for the single ordered product because launchBillingFlow
                // needs a SkuDetails object.
                List < String > skuList = new ArrayList <>();
                skuList.add(data.getProid());

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(params.build(),
                                                   new SkuDetailsResponseListener() {
                                                       @Override
                                                       public void onSkuDetailsResponse( BillingResult billingResult, List< SkuDetails > skuDetailsList ) {
                                                           if ( billingResult.getResponseCode() == BillingResponseCode.OK ) {
                                                               if ( skuDetailsList != null && skuDetailsList.size() > 0 ) {
                                                                   for ( SkuDetails skuDetails : skuDetailsList ) {
                                                                       // Only the detail whose id equals the ordered
                                                                       // product launches a flow; if none matches, no flow
                                                                       // starts and no callback fires.
                                                                       if ( skuDetails.getSku().equals(data.getProid()) ) {
                                                                           // Set before launch so that a failure code from the
                                                                           // flow ends this pay request through doPayCallback.
                                                                           isPaying = true;
                                                                           Log.d("skuDetails:" + skuDetails.getOriginalJson());
                                                                           BillingFlowParams billingFlowParams =
                                                                                           BillingFlowParams.newBuilder()
                                                                                                            .setSkuDetails(skuDetails)
                                                                                                            .setObfuscatedAccountId(data.getUserid())
                                                                                                            .setObfuscatedProfileId(data.dhorder)
                                                                                                            .build();
                                                                           billingClient.launchBillingFlow(mActivity, billingFlowParams);
                                                                       }
                                                                   }
                                                               } else {
                                                                   DHLogger.e("000000::SDK_CLIENT_REQUEST_ORDER",  "401", DHLogJson.Json()
                                                                           .log("query SkuDetails fail : " + data.getProid()).toJson());
                                                                   Log.e("pay fail , query SkuDetails fail");
                                                                   callbackFail(2, "pay fail , query SkuDetails fail");
                                                               }
                                                           } else {
                                                               // A non-OK query is reported as a pay failure
                                                               // directly, and then its code is also passed to
                                                               // checkResultCode.
                                                               DHLogger.e("000000::SDK_CLIENT_REQUEST_ORDER",  "401", DHLogJson.Json()
                                                                       .log("query SkuDetails fail : " + data.getProid() + " | code : " + billingResult.getResponseCode()).toJson());

                                                               Log.e("pay fail , query SkuDetails fail");
                                                               callbackFail(2, "pay fail , query SkuDetails fail");
                                                               checkResultCode("onSkuDetailsResponse", billingResult.getResponseCode());
                                                           }
                                                       }
                                                   });
            }

            @Override
            public void onFailed( int errorNo, String strMsg ) {
                // Order creation failed on the server, so no billing flow is started.
                callbackFail(2, "request order failed:" + strMsg);
            }
        };
        // Asks the server to create an order for the pay info; nothing reaches Google until the
        // server answers.
        DHPlatform.getInstance().getSDKCfg().b(mActivity, mDhsdkPayInfo, dh);
    }

    /**
     * Consumes a verified purchase so the same in-app product can be bought again, then reports
     * the pay result.
     */
    private void startConsume( final Purchase purchase ) {
        // If the client is not ready, the purchase stays unconsumed and the pay is reported as
        // failed.
        if ( !billingClient.isReady() ) {
            Log.e("launchBillingFlow: BillingClient is not ready");
            callbackFail(2, "BillingClient is not ready");
            return;
        }
        ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                     .setPurchaseToken(purchase.getPurchaseToken())
                                     .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse( BillingResult billingResult, String purchaseToken ) {
                final StringBuffer data = new StringBuffer();
                data.append("Consumption finished. Purchase: " + purchase.toString());
                // Only a successful consume counts as a paid order: analytics is recorded under
                // the order number, and the pay succeeds with the consume text.
                if ( billingResult.getResponseCode() == BillingResponseCode.OK ) {
                    data.append(" , result: ok");
                    Log.d(data.toString());
                    DHLogger.d("530000::SDK_CLIENT_PAY",  "401", DHLogJson.Json().log("pay channel Google :" + "pay success | " + purchase.toString()).toJson());

                    doTrackAdjust(purchase.getAccountIdentifiers().getObfuscatedProfileId());
                    callbackOk(2, data.toString());
                } else {
                    // A failed consume is reported as a pay failure even though the order was
                    // already verified; checkResultCode then maps and logs the code.
                    data.append(" , result: fail");
                    callbackFail(2, data.toString());
                    DHLogger.d("530000::SDK_CLIENT_PAY",  "401", DHLogJson.Json().log("pay channel Google :" + "pay success , consume fail code : " + billingResult.getResponseCode() + " | " + purchase.toString()).toJson());
                    checkResultCode("onConsumeResponse", billingResult.getResponseCode());
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }


    /**
     * Sends the "sdk_pay" analytics event with revenue and currency from the stored server result,
     * then deletes that record; orders stored with result -200 send no event and keep their
     * record.
     */
    public void doTrackAdjust( String orderID ) {
        DHPlatformOrderResult spOrderInfo = DHSPUtils.getInstance(mActivity).getPayInfo(orderID);
        Log.d("orderID:" + spOrderInfo.getDh_order() + " code:" + spOrderInfo.getResult() + " SKU:" + spOrderInfo.getProId() + " price:" + spOrderInfo.getPrice());
        if ( spOrderInfo.getResult() != -200 ) {
            HashMap < String, Object > payValue = new HashMap < String, Object >();
            payValue.put("revenue", spOrderInfo.getPrice());
            payValue.put("currency", spOrderInfo.getCurrency());
            payValue.put("orderId", orderID);
            DHSDKHelper.getInstance().getAnalysis().trackEvent(mActivity,"sdk_pay",payValue);
            Log.d("track : " + payValue.toString());
            DHSPUtils.getInstance(mActivity).remove(orderID);
        }
    }
    // --------------------------------------public end-----------------------------------------------
    // --------------------------------------void-----------------------------------------------


    /**
     * 登出处理
     */
    @Override
    public void logout( Activity activity, IDHSDKCallback dhsdkCallback ) {
        // Replaces the shared activity and callback so that signOut's result goes to this caller.
        mActivity = activity;
        mCallback = dhsdkCallback;
        signOut();
    }

    @Override
    public void exit( Activity activity, IDHSDKCallback dhsdkCallback ) {
        mActivity = activity;
        mCallback = dhsdkCallback;
        // Exit is reported at once with code 3 and status 0; nothing is released here.
        mCallback.onDHSDKResult(3, 0, "exit google");
    }

    @Override
    public void onDestroy( Activity activity ) {
        // Callbacks that arrive after this find mCallback null and are dropped by callbackOk and
        // callbackFail.
        mCallback = null;
        mActivity = null;
        // The connection is closed only when the client is ready; billingClient must have been
        // built by initPay.
        if ( billingClient.isReady() ) {
            Log.d("BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
        mDhsdkPayInfo = null;
    }

    /**
     * Reports status 0 for the given request code, and does nothing when no callback is set.
     */
    public void callbackOk( int requestCode, String resultData ) {
        if ( mCallback != null ) {
            mCallback.onDHSDKResult(requestCode, 0, resultData);
        }
    }

    /**
     * Reports status 1 for the given request code, and does nothing when no callback is set.
     */
    public void callbackFail( int requestCode, String resultData ) {
        if ( mCallback != null ) {
            mCallback.onDHSDKResult(requestCode, 1, resultData);
        }
    }

    /**
     * Builds the verification request for a purchase: if the lookup by payload finds the order
     * cached during pay, that order is used; otherwise an order is rebuilt from config and the
     * purchase.
     */
    public DHTransData findTransData( Purchase purchase, String sdkmemo, String payload ) {
        DHTransData data = com.dh.platform.utils.c.r(mActivity).j(payload);
        // A cached order only needs the new purchase proof attached.
        if ( data != null ) {
            data.setSdkmemo(sdkmemo);
        } else {
            // The rebuilt order takes its region from dh_mode, its game id from dh_appId, its
            // product from the purchase SKU and a quantity of 1; its memo marks it as having no
            // stored record.
            data = new DHTransData();
            Bundle DATA = DHFramework.getInstance().getConf(mActivity).DATA;
            data.region = DATA.getInt("dh_mode");
            data.setGameid("" + DATA.getInt("dh_appId"));
            data.setProid("" + purchase.getSku());
            data.setPronum("1");
            data.setSdkmemo(sdkmemo);
            data.setMemo("no db record");
            if ( !DHTextUtils.isEmpty(payload) ) {
                data.dhorder = payload;
                // A payload with underscores is read as user_price_channel; for example,
                // "u1_6.99_ch1" gives user u1, price 6.99 and channel ch1. With fewer than three
                // parts, as in "a_b", all three become empty strings, but the order is still
                // marked as an SDK order.
                if ( payload.contains("_") ) {
                    String[] tmp = payload.split("_");
                    String userId = "";
                    String price = "";
                    String channel = "";
                    if ( tmp != null && tmp.length >= 3 ) {
                        userId = tmp[0];
                        price = tmp[1];
                        channel = tmp[2];
                    }
                    data.setUserid(userId);
                    data.setPrice(price);
                    data.setChannel("" + channel);
                    data.isSDKOrder = true;
                } else {
                    // A payload without underscores is kept as the order number, and the order is
                    // marked as not an SDK order.
                    data.isSDKOrder = false;
                }
            } else {
                // With an empty payload, the channel comes from the platform utility, a fixed
                // order number is used, and the order is marked as an SDK order.
                Log.d("可能是google 促销活动  或者预注册发放奖励");
                data.setChannel("" + com.dh.platform.utils.b.n(mActivity));
                data.setMemo("no pay load");
                data.dhorder = "preregistorderid";
                data.isSDKOrder = true;
            }
        }
        return data;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is only logged and no reconnect is attempted here, so later calls see a
        // client that is not ready.
        Log.d("onBillingServiceDisconnected");
    }


    @Override
    public void onBillingSetupFinished( BillingResult billingResult ) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d("onBillingSetupFinished: " + responseCode + " " + debugMessage);
        // After a successful setup, existing purchases are checked; a failed setup goes through
        // checkResultCode, which also fails any open pay request.
        if ( responseCode == BillingResponseCode.OK ) {
            queryPurchases();
        } else {
            checkResultCode("onBillingSetupFinished", responseCode);
        }
    }
}
