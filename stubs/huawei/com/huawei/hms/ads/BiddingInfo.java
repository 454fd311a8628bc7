// Stand-in for Huawei's bidding result: the price (in yuan) is the system property "huawei.price"
// (default 0).
package com.huawei.hms.ads;

public class BiddingInfo {
    public float getPrice() { return Float.parseFloat(System.getProperty("huawei.price", "0")); }
}
