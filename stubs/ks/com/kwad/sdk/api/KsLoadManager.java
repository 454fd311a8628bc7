// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public class KsLoadManager {
    public interface DrawAdListener {
        default void onDrawAdLoad(java.util.List<com.kwad.sdk.api.KsDrawAd> p0) {  }
        default void onError(int p0, String p1) {  }
    }
    public interface FeedAdListener {
        default void onError(int p0, String p1) {  }
        default void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> p0) {  }
    }
    public interface FullScreenVideoAdListener {
        default void onError(int p0, String p1) {  }
        default void onFullScreenVideoAdLoad(java.util.List<com.kwad.sdk.api.KsFullScreenVideoAd> p0) {  }
        default void onFullScreenVideoResult(java.util.List<com.kwad.sdk.api.KsFullScreenVideoAd> p0) {  }
    }
    public interface InterstitialAdListener {
        default void onError(int p0, String p1) {  }
        default void onInterstitialAdLoad(java.util.List<com.kwad.sdk.api.KsInterstitialAd> p0) {  }
        default void onRequestResult(int p0) {  }
    }
    public interface NativeAdListener {
        default void onError(int p0, String p1) {  }
        default void onNativeAdLoad(java.util.List<com.kwad.sdk.api.KsNativeAd> p0) {  }
    }
    public interface RewardVideoAdListener {
        default void onError(int p0, String p1) {  }
        default void onRewardVideoAdLoad(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> p0) {  }
        default void onRewardVideoResult(java.util.List<com.kwad.sdk.api.KsRewardVideoAd> p0) {  }
    }
    public interface SplashScreenAdListener {
        default void onError(int p0, String p1) {  }
        default void onRequestResult(int p0) {  }
        default void onSplashScreenAdLoad(com.kwad.sdk.api.KsSplashScreenAd p0) {  }
    }
}
