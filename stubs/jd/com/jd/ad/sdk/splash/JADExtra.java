// Stand-in for JD's (com.jd.ad.sdk) ad extras: the price, which the stand-in does not know (0).
package com.jd.ad.sdk.splash;

public class JADExtra {
    public int getPrice() { return 0; }
}
