// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.zy.ad;

import java.util.*;

public interface RewardVideoAdListener {
    default void onRewardVideoAdClicked() {  }
    default void onRewardVideoAdClosed() {  }
    default void onRewardVideoAdComplete() {  }
    default void onRewardVideoAdFailedToLoad(int p0) {  }
    default void onRewardVideoAdLoaded() {  }
    default void onRewardVideoAdShown() {  }
    default void onRewardVideoCached(boolean p0) {  }
    default void onRewarded(cj.mobile.zy.ad.RewardItem p0) {  }
}
