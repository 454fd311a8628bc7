// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: init keeps nothing: the stand-in splash needs no setup.
package com.huawei.hms.ads;

import java.util.*;

public class HwAds {
    public static void init(android.content.Context context) {  }
}
