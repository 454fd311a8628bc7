// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.splash;

import java.util.*;

public interface SplashADListener {
    default void onADClicked() {  }
    default void onADDismissed() {  }
    default void onADExposure() {  }
    default void onADLoaded(long p0) {  }
    default void onADPresent() {  }
    default void onADTick(long p0) {  }
    default void onNoAD(com.qq.e.comm.util.AdError p0) {  }
}
