// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: the events a splash plays.
package com.huawei.hms.ads.splash.listener;

import java.util.*;

public interface SplashLoadListener {
    default void onAdFailed(int errorCode) {  }
    default void onAdLoaded() {  }
}
