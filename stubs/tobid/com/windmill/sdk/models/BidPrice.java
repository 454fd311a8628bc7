// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.windmill.sdk.models;

import java.util.*;

public class BidPrice {
    public static int CNY = 0;
    public BidPrice(String p0, int p1) {}
    public BidPrice() {}
}
