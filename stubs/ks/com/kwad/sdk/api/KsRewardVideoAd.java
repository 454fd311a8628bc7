// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsRewardVideoAd {
    public int getECPM() { return 0; }
    public void reportAdExposureFailed(int p0, com.kwad.sdk.api.model.AdExposureFailedReason p1) {  }
    public void setBidEcpm(int p0, int p1) {  }
    public void setRewardAdInteractionListener(com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener p0) {  }
    public void showRewardVideoAd(android.app.Activity p0, com.kwad.sdk.api.KsVideoPlayConfig p1) {  }
    public interface RewardAdInteractionListener {
        default void onAdClicked() {  }
        default void onExtraRewardVerify(int p0) {  }
        default void onPageDismiss() {  }
        default void onRewardStepVerify(int p0, int p1) {  }
        default void onRewardVerify() {  }
        default void onRewardVerify(java.util.Map<String,Object> p0) {  }
        default void onVideoPlayEnd() {  }
        default void onVideoPlayError(int p0, int p1) {  }
        default void onVideoPlayStart() {  }
        default void onVideoSkipToEnd(long p0) {  }
    }
}
