/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.entities;

/**
 * What the game pays for: the channel's product id, its name and price, the currency, the game's
 * order and the DH account.
 */
public class DHPlatformPayInfo {
    public String proid;
    public String proname;
    public String price;
    public String currency;
    public String cporder;
    public String userid;
}
