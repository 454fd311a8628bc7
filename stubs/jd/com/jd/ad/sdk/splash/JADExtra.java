// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.splash;

import java.util.*;

public class JADExtra {
    public int getPrice() { return 0; }
}
