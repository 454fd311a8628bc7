// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.nativ;

import java.util.*;

public interface NativeADMediaListener {
    default void onVideoClicked() {  }
    default void onVideoCompleted() {  }
    default void onVideoError(com.qq.e.comm.util.AdError p0) {  }
    default void onVideoInit() {  }
    default void onVideoLoaded(int p0) {  }
    default void onVideoLoading() {  }
    default void onVideoPause() {  }
    default void onVideoReady() {  }
    default void onVideoResume() {  }
    default void onVideoStart() {  }
    default void onVideoStop() {  }
}
