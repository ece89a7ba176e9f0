/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.entities;

/**
 * A DH order and, once paid, the purchase that pays it (sdkmemo).
 */
public class DHTransData {
    public String dhorder;
    public int region;
    public boolean isSDKOrder;
    private String gameid;
    private String proid;
    private String pronum;
    private String sdkmemo;
    private String memo;
    private String userid;
    private String price;
    private String channel;
    private DHPlatformOrderResult orderInfo;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setPronum(String pronum) {
        this.pronum = pronum;
    }

    public String getSdkmemo() {
        return sdkmemo;
    }

    public void setSdkmemo(String sdkmemo) {
        this.sdkmemo = sdkmemo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public DHPlatformOrderResult getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(DHPlatformOrderResult orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public String toString() {
        return "DHTransData{dhorder=" + dhorder + ", region=" + region + ", isSDKOrder=" + isSDKOrder + ", gameid="
                + gameid + ", proid=" + proid + ", pronum=" + pronum + ", userid=" + userid + ", price=" + price
                + ", channel=" + channel + ", memo=" + memo + ", sdkmemo=" + sdkmemo + "}";
    }
}
