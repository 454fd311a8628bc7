// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTRewardVideoAd {
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
    public void setRewardAdInteractionListener(com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener p0) {  }
    public void showRewardVideoAd(android.app.Activity p0) {  }
    public interface RewardAdInteractionListener {
        default void onAdClose() {  }
        default void onAdShow() {  }
        default void onAdVideoBarClick() {  }
        default void onRewardArrived(boolean p0, int p1, android.os.Bundle p2) {  }
        default void onRewardVerify(boolean p0, int p1, String p2, int p3, String p4) {  }
        default void onSkippedVideo() {  }
        default void onVideoComplete() {  }
        default void onVideoError() {  }
    }
}
