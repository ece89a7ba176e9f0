/*
 * Hosts the Unity player and relays it to the EasySDKHelper singleton. Every lifecycle callback,
 * plus onActivityResult, onNewIntent and onConfigurationChanged, calls the superclass first and
 * then forwards to the helper with this activity. Results the helper reports come back through a
 * listener registered in onCreate. They are packed into JSON and sent to a Unity GameObject, while
 * the public methods at the bottom pass calls straight to the helper.
 */
package com.rentano.unityapi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.rentano.game.easysdk.EasySDKHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Name of the Unity GameObject whose handleResult method receives every SDK result.
     */
    private String m_unityGameObjectName = "[EasySDK]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EasySDKHelper.getInstance().onCreate(this,savedInstanceState);

        // Registered on every onCreate. The listener reads m_unityGameObjectName each time a
        // result arrives, so changing the field redirects later results.
        EasySDKHelper.getInstance().setHandleResult(new EasySDKHelper.IResoultListener() {
            @Override
            public void onEasyResult(int requestCode, int ResultCode, String data) {
                // Each result reaches Unity as one JSON string. For example, requestCode 1,
                // ResultCode 0 and data "ok" give an object with the keys "requestCode",
                // "ResultCode" and "data". These key spellings, including the capital R, must
                // match what the Unity side parses.
                Map<String,Object> map=new HashMap<String,Object>();
                map.put("requestCode",requestCode);
                map.put("ResultCode",ResultCode);
                map.put("data",data);
                String json= JSON.toJSONString(map);
                UnityPlayer.UnitySendMessage(m_unityGameObjectName, "handleResult", json);
            }
        });



    }

    @Override
    protected void onStart() {
        super.onStart();
        EasySDKHelper.getInstance().onStart(this);
    }

    //需要集成 易接sdk的 activity 外部需要额外调用有onActivityResult的地方。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasySDKHelper.getInstance().onActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasySDKHelper.getInstance().onResume(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        EasySDKHelper.getInstance().onConfigurationChanged(this,newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EasySDKHelper.getInstance().onBackPressed(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySDKHelper.getInstance().onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EasySDKHelper.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasySDKHelper.getInstance().onStop(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EasySDKHelper.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EasySDKHelper.getInstance().onRestart(this);
    }

    /**
     * Entry points for the Unity side: each forwards its arguments unchanged to the helper
     * singleton and returns nothing to the caller.
     */
    public void Init(String appID,String appKey){
        EasySDKHelper.getInstance().Init(appID,appKey);
    }

    public void Login(){
        EasySDKHelper.getInstance().Login();
    }

    public void Pay(String ProductInfo){
        EasySDKHelper.getInstance().Pay(ProductInfo);
    }


    public void Logout(){
        EasySDKHelper.getInstance().Logout();
    }


    public void SetUserData(String UserInfo){
        EasySDKHelper.getInstance().SetUserData(UserInfo);
    }

    public void SetUserProperty(String propertyName,String data){
        EasySDKHelper.getInstance().SetUserProperty(propertyName,data);
    }

    public void TrackingData(String name){
        EasySDKHelper.getInstance().TrackingData(name);
    }

    public void Execute(String msg){
        EasySDKHelper.getInstance().Execute(msg);
    }

    public void Exit(){
       EasySDKHelper.getInstance().Exit();
    }

}
