// Stand-in for the GDT (Tencent) ads SDK, com.qq.e: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qq.e.ads.rewardvideo;

import java.util.*;

public interface RewardVideoADListener {
    default void onADClick() {  }
    default void onADClose() {  }
    default void onADExpose() {  }
    default void onADLoad() {  }
    default void onADShow() {  }
    default void onError(com.qq.e.comm.util.AdError p0) {  }
    default void onReward(java.util.Map<String,Object> p0) {  }
    default void onVideoCached() {  }
    default void onVideoComplete() {  }
}
