// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: an adapter's bid price.
package com.windmill.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    // members the CJ library calls
    public BidPrice(String price, String currency) { this(price); }
    public static final String CNY = "CNY";
}
