/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.utils;

import android.content.Context;

import com.dh.platform.entities.DHTransData;

import java.util.HashMap;

/**
 * The orders that DH's server made, by dhorder.
 */
public class c {
    private static final c sInstance = new c();
    private HashMap<String, DHTransData> orders = new HashMap<String, DHTransData>();

    public static c r(Context context) {
        return sInstance;
    }

    public DHTransData j(String dhorder) {
        return orders.get(dhorder);
    }

    public void k(DHTransData data) {
        orders.put(data.dhorder, data);
    }
}
