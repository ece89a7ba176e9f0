/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.entities;

public class DHSKUS {
    public String productId;
    public String productName;
    public String productPrice;
    public String productCurrency;
    public String productTitle;
    public String productDescription;
    public String originalData;
}
