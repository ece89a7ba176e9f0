/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.entities;

public class DHPlatformOrderResult {
    private String dh_order;
    private String proId;
    private String price;
    private String currency;
    private int result;

    public DHPlatformOrderResult() {
    }

    public DHPlatformOrderResult(String dh_order, String proId, String price, String currency, int result) {
        this.dh_order = dh_order;
        this.proId = proId;
        this.price = price;
        this.currency = currency;
        this.result = result;
    }

    public String getDh_order() {
        return dh_order;
    }

    public String getProId() {
        return proId;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
