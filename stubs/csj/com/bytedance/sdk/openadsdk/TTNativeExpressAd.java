// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTNativeExpressAd {
    public void destroy() {  }
    public android.view.View getExpressAdView() { return null; }
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
    public void render() {  }
    public void setCanInterruptVideoPlay(boolean p0) {  }
    public void setDislikeCallback(android.app.Activity p0, com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback p1) {  }
    public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener p0) {  }
    public void setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener p0) {  }
    public void setVideoAdListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressVideoAdListener p0) {  }
    public interface AdInteractionListener {
        default void onAdClicked(android.view.View p0, int p1) {  }
        default void onAdDismiss() {  }
        default void onAdShow(android.view.View p0, int p1) {  }
        default void onRenderFail(android.view.View p0, String p1, int p2) {  }
        default void onRenderSuccess(android.view.View p0, float p1, float p2) {  }
    }
    public interface ExpressAdInteractionListener {
        default void onAdClicked(android.view.View p0, int p1) {  }
        default void onAdShow(android.view.View p0, int p1) {  }
        default void onRenderFail(android.view.View p0, String p1, int p2) {  }
        default void onRenderSuccess(android.view.View p0, float p1, float p2) {  }
    }
    public interface ExpressVideoAdListener {
        default void onClickRetry() {  }
        default void onProgressUpdate(long p0, long p1) {  }
        default void onVideoAdComplete() {  }
        default void onVideoAdContinuePlay() {  }
        default void onVideoAdPaused() {  }
        default void onVideoAdStartPlay() {  }
        default void onVideoError(int p0, int p1) {  }
        default void onVideoLoad() {  }
    }
}
