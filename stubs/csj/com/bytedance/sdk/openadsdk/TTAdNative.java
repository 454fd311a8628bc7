// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public class TTAdNative {
    public void loadBannerExpressAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1) {  }
    public void loadExpressDrawFeedAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1) {  }
    public void loadFullScreenVideoAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener p1) {  }
    public void loadNativeExpressAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1) {  }
    public void loadRewardVideoAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener p1) {  }
    public void loadSplashAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener p1, int p2) {  }
    public interface CSJSplashAdListener {
        default void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError p0) {  }
        default void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {  }
        default void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd p0, com.bytedance.sdk.openadsdk.CSJAdError p1) {  }
        default void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {  }
    }
    public interface FullScreenVideoAdListener {
        default void onError(int p0, String p1) {  }
        default void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd p0) {  }
        default void onFullScreenVideoCached() {  }
        default void onFullScreenVideoCached(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd p0) {  }
    }
    public interface NativeExpressAdListener {
        default void onError(int p0, String p1) {  }
        default void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> p0) {  }
    }
    public interface RewardVideoAdListener {
        default void onError(int p0, String p1) {  }
        default void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.TTRewardVideoAd p0) {  }
        default void onRewardVideoCached() {  }
        default void onRewardVideoCached(com.bytedance.sdk.openadsdk.TTRewardVideoAd p0) {  }
    }
}
