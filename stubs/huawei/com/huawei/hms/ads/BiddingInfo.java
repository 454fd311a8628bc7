// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.huawei.hms.ads;

import java.util.*;

public class BiddingInfo {
    public int getPrice() { return 0; }
}
