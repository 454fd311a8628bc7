// Stand-in for the JD ads SDK, com.jd.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.jd.ad.sdk.feed;

import java.util.*;

public class Extra {
    public int getPrice() { return 0; }
}
