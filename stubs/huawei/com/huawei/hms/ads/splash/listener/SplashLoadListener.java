// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.huawei.hms.ads.splash.listener;

import java.util.*;

public interface SplashLoadListener {
    default void onAdFailed(int p0) {  }
    default void onAdLoaded() {  }
}
