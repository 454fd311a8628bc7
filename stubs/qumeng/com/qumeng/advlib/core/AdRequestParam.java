// Stand-in for the QuMeng ads SDK's (com.qumeng) request: keeps the slot id, the ad type and the
// load listener.
package com.qumeng.advlib.core;

import android.os.Bundle;

public class AdRequestParam {
    public String slotId;
    public int adType;
    public ADLoadListener loadListener;

    public interface ADInteractionListener {
        default void onADExposed() {  }
        default void onAdClick() {  }
        default void onAdClose(Bundle bundle) {  }
        default void onAdFailed(String message) {  }
    }
    public interface ADLoadListener {
        default void onADLoaded(IMultiAdObject adObject) {  }
        default void onAdFailed(String message) {  }
    }
    public interface ADRewardVideoListener {
        default void onAdClick(Bundle bundle) {  }
        default void onAdClose(Bundle bundle) {  }
        default void onAdShow(Bundle bundle) {  }
        default void onReward(Bundle bundle) {  }
        default void onSkippedVideo(Bundle bundle) {  }
        default void onVideoComplete(Bundle bundle) {  }
        default void onVideoError(Bundle bundle) {  }
    }
    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();
        public Builder adLoadListener(ADLoadListener listener) { param.loadListener = listener; return this; }
        public Builder adType(int adType) { param.adType = adType; return this; }
        public Builder adslotID(String slotId) { param.slotId = slotId; return this; }
        public AdRequestParam build() { return param; }
    }
}
