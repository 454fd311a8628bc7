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
        default void onAdClose(Bundle p0) {  }
        default void onAdFailed(String p0) {  }
    }
    public interface ADLoadListener {
        default void onADLoaded(IMultiAdObject p0) {  }
        default void onAdFailed(String p0) {  }
    }
    public interface ADRewardVideoListener {
        default void onAdClick(Bundle p0) {  }
        default void onAdClose(Bundle p0) {  }
        default void onAdShow(Bundle p0) {  }
        default void onReward(Bundle p0) {  }
        default void onSkippedVideo(Bundle p0) {  }
        default void onVideoComplete(Bundle p0) {  }
        default void onVideoError(Bundle p0) {  }
    }
    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();
        public Builder adLoadListener(ADLoadListener p0) { param.loadListener = p0; return this; }
        public Builder adType(int p0) { param.adType = p0; return this; }
        public Builder adslotID(String p0) { param.slotId = p0; return this; }
        public AdRequestParam build() { return param; }
    }
}
