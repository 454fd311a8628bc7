// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTFullScreenVideoAd {
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
    public void setFullScreenVideoAdInteractionListener(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener p0) {  }
    public void showFullScreenVideoAd(android.app.Activity p0) {  }
    public interface FullScreenVideoAdInteractionListener {
        default void onAdClose() {  }
        default void onAdShow() {  }
        default void onAdVideoBarClick() {  }
        default void onSkippedVideo() {  }
        default void onVideoComplete() {  }
    }
}
