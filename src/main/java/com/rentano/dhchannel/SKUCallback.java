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

    public JSONObject GetCurrency(String cp) {
        if (SKUMap.containsKey(cp)){
            return SKUMap.get(cp);
        }
        return null;
    }

    @Override
    public void onDHSDKResult(int i, int i1, String s) {
        if (i == 20){// 商品信息
            if (i1 == 0) {
                JSONObject da1 = new JSONObject();
                try {
                    JSONArray da = new JSONArray(s);
                    for (int ii = 0; ii < da.length(); ii++) {
                        JSONObject jsonObject = new JSONObject(da.getJSONObject(ii).getString("originalData"));
                        // A repeated productId overwrites the earlier entry.
                        SKUMap.put(jsonObject.getString("productId"), jsonObject);
                        // Must run after originalData is parsed and stored, so each forwarded
                        // entry carries everything except the raw product data.
                        da.getJSONObject(ii).remove("originalData");
                        da1.put(jsonObject.getString("productId"),da.getJSONObject(ii).toString());
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                // Runs even if parsing failed partway, so the callback gets only the entries
                // parsed before the failure, or "{}" if none were.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("method", "GetCurrencuInfo");
                    jsonObject.put("data", da1.toString());
                    // iExecuteCallBack must be set before results arrive.
                    iExecuteCallBack.onResult(0, jsonObject.toString());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
