// Stand-in for the Huawei ads SDK, com.huawei.hms.ads: the events a splash plays.
package com.huawei.hms.ads.splash;

import java.util.*;

public interface SplashAdDisplayListener {
    default void onAdClick() {  }
    default void onAdShowed() {  }
}
