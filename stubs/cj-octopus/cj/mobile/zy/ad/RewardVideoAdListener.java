// Stand-in for the ad-serving side of the Octopus SDK bundled as cj.mobile.zy.ad: the events an ad plays.
package cj.mobile.zy.ad;

import java.util.*;

public interface RewardVideoAdListener {
    default void onRewardVideoAdClicked() {  }
    default void onRewardVideoAdClosed() {  }
    default void onRewardVideoAdComplete() {  }
    default void onRewardVideoAdFailedToLoad(int errorCode) {  }
    default void onRewardVideoAdLoaded() {  }
    default void onRewardVideoAdShown() {  }
    default void onRewardVideoCached(boolean cached) {  }
    default void onRewarded(cj.mobile.zy.ad.RewardItem item) {  }
}
