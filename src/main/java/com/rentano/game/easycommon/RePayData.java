/*
 * An immutable pair of the game's order number and the extra map the channel got at payment;
 * DHChannel.init rebuilds it from the stored JSON.
 */
package com.rentano.game.easycommon;

import java.util.HashMap;

/**
 * An order paid at the channel that the game's server has not confirmed yet.
 */
public class RePayData {
    private String orderID;
    private HashMap data;

    public RePayData(String orderID, HashMap data) {
        this.orderID = orderID;
        this.data = data;
    }

    public String getOrderID() {
        return orderID;
    }

    public HashMap getData() {
        return data;
    }
}
