// Stand-in for the QuMeng ads SDK, com.qumeng: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qumeng.advlib.core;

import java.util.*;

public class AdRequestParam {
    public interface ADInteractionListener {
        default void onADExposed() {  }
        default void onAdClick() {  }
        default void onAdClose(android.os.Bundle p0) {  }
        default void onAdFailed(String p0) {  }
    }
    public interface ADLoadListener {
        default void onADLoaded(com.qumeng.advlib.core.IMultiAdObject p0) {  }
        default void onAdFailed(String p0) {  }
    }
    public interface ADRewardVideoListener {
        default void onAdClick(android.os.Bundle p0) {  }
        default void onAdClose(android.os.Bundle p0) {  }
        default void onAdShow(android.os.Bundle p0) {  }
        default void onReward(android.os.Bundle p0) {  }
        default void onSkippedVideo(android.os.Bundle p0) {  }
        default void onVideoComplete(android.os.Bundle p0) {  }
        default void onVideoError(android.os.Bundle p0) {  }
    }
    public static class Builder {
        public com.qumeng.advlib.core.AdRequestParam.Builder adLoadListener(com.qumeng.advlib.core.AdRequestParam.ADLoadListener p0) { return this; }
        public com.qumeng.advlib.core.AdRequestParam.Builder adType(int p0) { return this; }
        public com.qumeng.advlib.core.AdRequestParam.Builder adslotID(String p0) { return this; }
        public com.qumeng.advlib.core.AdRequestParam build() { return new com.qumeng.advlib.core.AdRequestParam(); }
    }
}
