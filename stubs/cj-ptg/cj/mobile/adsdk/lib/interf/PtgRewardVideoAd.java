// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.interf;

import java.util.*;

public class PtgRewardVideoAd {
    public cj.mobile.adsdk.lib.interf.AdvertData getAdvertData() { return null; }
    public int getEcpm() { return 0; }
    public void notifyBidWin(int p0, int p1) {  }
    public void setRewardAdInteractionListener(cj.mobile.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener p0) {  }
    public void showRewardVideoAd(android.app.Activity p0) {  }
    public interface RewardAdInteractionListener {
        default void onAdClose() {  }
        default void onAdShow() {  }
        default void onAdVideoBarClick() {  }
        default void onRenderError(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onRewardVerify(boolean p0, android.os.Bundle p1) {  }
        default void onSkippedVideo() {  }
        default void onVideoComplete() {  }
        default void onVideoError(int p0, String p1) {  }
        default void onVideoPause() {  }
        default void onVideoProgressUpdate(long p0, long p1) {  }
        default void onVideoResume() {  }
        default void onVideoStart() {  }
    }
}
