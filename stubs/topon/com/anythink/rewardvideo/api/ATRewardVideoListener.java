// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.rewardvideo.api;

import java.util.*;

public interface ATRewardVideoListener {
    default void onReward(com.anythink.core.api.ATAdInfo p0) {  }
    default void onRewardedVideoAdClosed(com.anythink.core.api.ATAdInfo p0) {  }
    default void onRewardedVideoAdFailed(com.anythink.core.api.AdError p0) {  }
    default void onRewardedVideoAdLoaded() {  }
    default void onRewardedVideoAdPlayClicked(com.anythink.core.api.ATAdInfo p0) {  }
    default void onRewardedVideoAdPlayEnd(com.anythink.core.api.ATAdInfo p0) {  }
    default void onRewardedVideoAdPlayFailed(com.anythink.core.api.AdError p0, com.anythink.core.api.ATAdInfo p1) {  }
    default void onRewardedVideoAdPlayStart(com.anythink.core.api.ATAdInfo p0) {  }
}
