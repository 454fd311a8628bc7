// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad.rewardVideo;

import java.util.*;

public interface WindRewardVideoAdListener {
    default void onRewardAdClicked(String p0) {  }
    default void onRewardAdClosed(String p0) {  }
    default void onRewardAdLoadError(com.sigmob.windad.WindAdError p0, String p1) {  }
    default void onRewardAdLoadSuccess(String p0) {  }
    default void onRewardAdPlayEnd(String p0) {  }
    default void onRewardAdPlayError(com.sigmob.windad.WindAdError p0, String p1) {  }
    default void onRewardAdPlayStart(String p0) {  }
    default void onRewardAdPreLoadFail(String p0) {  }
    default void onRewardAdPreLoadSuccess(String p0) {  }
    default void onRewardAdRewarded(com.sigmob.windad.rewardVideo.WindRewardInfo p0, String p1) {  }
}
