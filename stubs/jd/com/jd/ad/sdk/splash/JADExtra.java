// Stand-in for JD's (com.jd.ad.sdk) ad extras: the price, which the stand-in does not know (0; the
// system property "jd.price" gives one).
package com.jd.ad.sdk.splash;

public class JADExtra {
    public int getPrice() { return Integer.getInteger("jd.price", 0); }
}
