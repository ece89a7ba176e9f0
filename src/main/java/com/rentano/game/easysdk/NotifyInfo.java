/*
 * Holds a channel notification's name and payload, which EasySDKHelper serialises together into
 * one JSON string for the listener.
 */
package com.rentano.game.easysdk;

public class NotifyInfo {
    private String notify;
    private String resultData;
    public void setNotify(String notify)
    {
        this.notify = notify;
    }
    public String getNotify()
    {
        return notify;
    }
    public void setResultData(String resultData)
    {
        this.resultData = resultData;
    }
    public String getResultData()
    {
        return resultData;
    }
}
