// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.rewardvideo.unitgroup.api;

import java.util.*;

public interface CustomRewardedVideoEventListener {
    default void onReward() {  }
    default void onRewardedVideoAdClosed() {  }
    default void onRewardedVideoAdPlayClicked() {  }
    default void onRewardedVideoAdPlayEnd() {  }
    default void onRewardedVideoAdPlayStart() {  }
}
