/*
 * Caches product details from SDK result code 20 and forwards a summary to the easy-common
 * callback. Each entry's "originalData" string is parsed and stored in SKUMap by productId, then
 * removed from the entry, whose remaining JSON text is sent under that productId with method
 * "GetCurrencuInfo". iExecuteCallBack must be set before a successful result arrives.
 */
package com.rentano.dhchannel;

import com.rentano.game.easycommon.IEasyCallBack;
import com.dh.callback.IDHSDKCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKUCallback implements IDHSDKCallback {

    public IEasyCallBack.IExecuteCallBack iExecuteCallBack;

    public HashMap<String, JSONObject> SKUMap = new HashMap<String, JSONObject>();

    /**
     * Returns null for any productId not cached by an earlier successful code-20 result.
     */
    public JSONObject GetCurrency(String productId) {
        if (SKUMap.containsKey(productId)){
            return SKUMap.get(productId);
        }
        return null;
    }

    @Override
    public void onDHSDKResult(int resultCode, int success, String strResult) {
        // Other result codes, and failures (success != 0), are ignored and nothing is sent.
        if (resultCode == 20){// 商品信息
            if (success == 0) {
                JSONObject skuInfo = new JSONObject();
                try {
                    JSONArray skus = new JSONArray(strResult);
                    for (int i = 0; i < skus.length(); i++) {
                        JSONObject jsonObject = new JSONObject(skus.getJSONObject(i).getString("originalData"));
                        SKUMap.put(jsonObject.getString("productId"), jsonObject);
                        skus.getJSONObject(i).remove("originalData");
                        skuInfo.put(jsonObject.getString("productId"),skus.getJSONObject(i).toString());
                    }
                } catch (JSONException exception) {
                    // A parse failure ends the loop early, but entries handled so far stay cached
                    // and are still sent.
                    exception.printStackTrace();
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("method", "GetCurrencuInfo");
                    jsonObject.put("data", skuInfo.toString());
                    iExecuteCallBack.onResult(0, jsonObject.toString());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
