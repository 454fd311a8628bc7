// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.interstitial2;

import java.util.*;

public interface UnifiedInterstitialADListener {
    default void onADClicked() {  }
    default void onADClosed() {  }
    default void onADExposure() {  }
    default void onADLeftApplication() {  }
    default void onADOpened() {  }
    default void onADReceive() {  }
    default void onNoAD(com.qq.e.comm.util.AdError p0) {  }
    default void onRenderFail() {  }
    default void onRenderSuccess() {  }
    default void onVideoCached() {  }
}
