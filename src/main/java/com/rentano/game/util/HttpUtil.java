/*
 * Sends HTTP requests on background threads and delivers the results to a callback on the Android
 * main thread. The static entry points serialize data as JSON or as a URL-encoded form. They then
 * create a new HttpUtil per request, obtain its main-looper Handler wrapping the callback, and
 * start a thread that runs the matching synchronous method. The synchronous methods post a Message
 * with what 0 and the response body on HTTP 200. Otherwise they post what 1 with the status code,
 * or an empty string on an exception, and the Handler turns that into OnCall or OnError.
 */
package com.rentano.game.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    /**
     * Created lazily by getHandler. Since each async call builds its own HttpUtil, every request
     * gets its own Handler and callback.
     */
    Handler handler;

    public static void post(String url, Map<String,Object> data, WKHttpCallback callback)
    {
        String dataJson= JSON.toJSONString(data);

        http_Async(url,"POST",dataJson,null,callback);
    }

    public static void post_form(String url, Map<String,Object> data, WKHttpCallback callback)
    {
        http_form_Async(url,"POST",data,null,callback);
    }

    /**
     * Substitutes the {appid} and {msgId} placeholders: ".../{appid}/{msgId}" with appId "x" and
     * msgBindID 7 becomes ".../x/7". It then posts the JSON body with a "sign" header equal to the
     * MD5 hex of the JSON text followed by appKey.
     */
    public static void sendMsg(String url,String appId,String appKey,int msgBindID, Map<String,Object> data, WKHttpCallback callback)
    {
        url=url.replace("{appid}",appId);
        url=url.replace("{msgId}",Integer.toString(msgBindID));

        String dataJson= JSON.toJSONString(data);

        String sign=EncryptUtil.MD5(dataJson+appKey);

        Log.e("md5: ",sign);

        HashMap<String,String> head=new HashMap<String,String>();
        head.put("sign",sign);
        http_Async(url,"POST",dataJson,head,callback);
    }

    public static void http_form_Async(final String url,final String httpMethod, final Map<String,Object> requestBody, final Map<String,String> requestHeader, final WKHttpCallback callback){
        final HttpUtil http=new HttpUtil();
        final Handler handler=http.getHandler(callback);
        // One new thread per request; the thread ends once its Message has been posted.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                http.http_form_Sync(url,httpMethod,requestBody,requestHeader,handler);
            }
        });
        thread.start();
    }

    public static void http_Async(final String url,final String httpMethod,final String Json,final Map<String,String> requestHeader,final WKHttpCallback callback){
        final HttpUtil http=new HttpUtil();
        final Handler handler=http.getHandler(callback);
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                http.http_Sync(url,httpMethod,Json,requestHeader,handler);
            }
        });
        thread.start();
    }

    /**
     * requestBody and handler must not be null. A null value inside requestBody throws within the
     * try and is reported through OnError as an empty string.
     */
    public void http_form_Sync(String url,String httpMethod,Map<String,Object> requestBody,Map<String,String> requestHeader,Handler handler) {
        HttpURLConnection conn = null;
        StringBuilder response = new StringBuilder();
        try {
            StringBuilder sbPara = new StringBuilder();
            //如果包含中文或者其它特殊字符，需要对参数params中的key和value进行UTF-8的URLEncode编码。

            for (Map.Entry<String, Object> kv : requestBody.entrySet()) {
                sbPara.append(URLEncoder.encode(kv.getKey(), "UTF-8"));
                sbPara.append("=");
                sbPara.append(URLEncoder.encode(kv.getValue().toString(), "UTF-8"));
                sbPara.append("&");
            }

            // Every pair is followed by "&", so the last one is removed: {a=1, b=2} gives
            // "a=1&b=2". An empty map leaves the body empty and skips this step.
            if(sbPara.length() > 0)
            {
                sbPara.deleteCharAt(sbPara.lastIndexOf("&"));
            }

            URL address = new URL(url);

            Log.e("zwk",address.toString());

            conn = (HttpURLConnection) address.openConnection();

            conn.setRequestMethod(httpMethod);
            conn.setDoOutput(true);

            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);

            // headers must be set before the output stream opens the connection
            if(requestHeader!=null) {
                for (Map.Entry<String, String> kv : requestHeader.entrySet())
                    conn.setRequestProperty(kv.getKey(), kv.getValue());
            }

            String strParams=sbPara.toString();
            OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");

            writer.write(strParams);
            writer.flush();
            writer.close();

            // Only 200 counts as success; other 2xx codes such as 201 go to OnError with the code.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
                char[] chars = new char[2048];
                int len = 0;
                while ((len = in.read(chars)) != -1)
                    response.append(chars, 0, len);

                Message message = Message.obtain();
                message.what = 0;
                message.obj=response.toString();
                handler.sendMessage(message);
            }else {
                Message message = Message.obtain();
                message.what = 1;
                // The status code is boxed as an Integer, and the Handler turns it into text, so
                // OnError receives, for example, "404".
                message.obj=conn.getResponseCode();
                handler.sendMessage(message);
            }

        } catch (Exception e) {
            Message message = Message.obtain();
            e.printStackTrace();
            message.what = 1;
            // Connection, I/O and encoding failures all end here and reach OnError as the same
            // empty string, so they cannot be told apart.
            message.obj="";
            handler.sendMessage(message);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    public void http_Sync(String url,String httpMethod,String Json,Map<String,String> requestHeader,Handler handler) {
        HttpURLConnection conn = null;
        StringBuilder response = new StringBuilder();
        try {

            URL address = new URL(url);

            Log.e("zwk",address.toString());

            conn = (HttpURLConnection) address.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(httpMethod);
            conn.setDoOutput(true);

            conn.setRequestProperty("Content-type", "application/json");

            if(requestHeader!=null) {
                for (Map.Entry<String, String> kv : requestHeader.entrySet())
                    conn.setRequestProperty(kv.getKey(), kv.getValue());
            }

            // The JSON is encoded with the platform default charset. getResponseCode below then
            // waits for the server's reply.
            conn.getOutputStream().write(Json.getBytes());

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
                char[] chars = new char[2048];
                int len = 0;
                while ((len = in.read(chars)) != -1)
                    response.append(chars, 0, len);

                Message message = Message.obtain();
                message.what = 0;
                message.obj=response.toString();
                handler.sendMessage(message);
            }else {
                Message message = Message.obtain();
                message.what = 1;
                message.obj=conn.getResponseCode();
                handler.sendMessage(message);
            }

        } catch (Exception e) {
            Message message = Message.obtain();
            e.printStackTrace();
            message.what = 1;
            message.obj="";
            handler.sendMessage(message);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * The Handler is bound to the main looper, so callbacks run on the UI thread whichever thread
     * sends the Message. The first callback passed is kept; later calls on the same instance
     * return the existing Handler and ignore their argument. ""+msg.obj turns the body, an Integer
     * code or a null into text.
     */
    private Handler getHandler(final WKHttpCallback callback) {
        if(handler==null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String response=""+msg.obj;

                    if(msg.what==0) {
                        Log.d("easysdk",response);
                        callback.OnCall(response);
                    }else{
                        callback.OnError(response);
                    }
                }

            };

        }
        return handler;
    }

    /**
     * Both methods run on the main thread. OnError receives either a status code as text or an
     * empty string.
     */
    public interface WKHttpCallback{
        void OnCall(String response);
        void OnError(String error);
    }


}
