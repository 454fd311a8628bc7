// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: a custom adapter's bid: price and currency.
package com.windmill.sdk.models;

public class BidPrice {
    public static final String CNY = "CNY";
    private final String price;
    private final String currency;

    public BidPrice(String price, String currency) {
        this.price = price;
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
