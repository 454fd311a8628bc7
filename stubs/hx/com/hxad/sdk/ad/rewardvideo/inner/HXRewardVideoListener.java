// Stand-in for the HuiX ads SDK, com.hxad: the events an ad plays.
package com.hxad.sdk.ad.rewardvideo.inner;

import java.util.*;

public interface HXRewardVideoListener {
    default void onAdClicked() {  }
    default void onAdClosed() {  }
    default void onAdExposeFailed(com.hxad.sdk.model.HXErrorInfo error) {  }
    default void onAdExposed() {  }
    default void onAdLoadFailed(com.hxad.sdk.model.HXErrorInfo error) {  }
    default void onAdLoadSucceed() {  }
    default void onReward(boolean verified, int amount, java.util.Map<String,Object> extra) {  }
    default void onVideoComplete() {  }
    default void onVideoError() {  }
}
