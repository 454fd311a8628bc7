// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.interstitial2;

import java.util.*;

public interface UnifiedInterstitialMediaListener {
    default void onVideoComplete() {  }
    default void onVideoError(com.qq.e.comm.util.AdError error) {  }
    default void onVideoInit() {  }
    default void onVideoLoading() {  }
    default void onVideoPageClose() {  }
    default void onVideoPageOpen() {  }
    default void onVideoPause() {  }
    default void onVideoReady(long videoDuration) {  }
    default void onVideoStart() {  }
}
