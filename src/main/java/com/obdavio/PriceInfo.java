package com.obdavio;

/** An ad's price node. */
public class PriceInfo {
    public String enPrice;
    public long mlt;
    public long ae;
    public long ie;
}
