// Stand-in for the JY ads SDK, cn.jy: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cn.jy.ad.sdk.jyapi;

import java.util.*;

public class JyAdNative {
    public void loadBannerAd(cn.jy.ad.sdk.model.AdCode p0, cn.jy.ad.sdk.jyapi.JyAdNative.BannerAdLoadListener p1) {  }
    public void loadInterstitialAd(cn.jy.ad.sdk.model.AdCode p0, cn.jy.ad.sdk.jyapi.JyAdNative.InterstitialAdLoadListener p1) {  }
    public void loadNativeExpressAd(cn.jy.ad.sdk.model.AdCode p0, cn.jy.ad.sdk.jyapi.JyAdNative.NativeExpressAdLoadListener p1) {  }
    public void loadRewardVideoAd(cn.jy.ad.sdk.model.AdCode p0, cn.jy.ad.sdk.jyapi.JyAdNative.RewardVideoAdLoadListener p1) {  }
    public void loadSplashAd(cn.jy.ad.sdk.model.AdCode p0, cn.jy.ad.sdk.jyapi.JyAdNative.SplashAdLoadListener p1) {  }
    public interface BannerAdLoadListener {
        default void onBannerAdLoad(cn.jy.ad.sdk.jyapi.JyBanner p0) {  }
        default void onError(int p0, String p1) {  }
    }
    public interface InterstitialAdLoadListener {
        default void onError(int p0, String p1) {  }
        default void onInterstitialAdLoad(cn.jy.ad.sdk.jyapi.JyInterstitial p0) {  }
    }
    public interface NativeExpressAdLoadListener {
        default void onError(int p0, String p1) {  }
        default void onNativeExpressAdLoad(java.util.List<cn.jy.ad.sdk.jyapi.JyNativeExpress> p0) {  }
    }
    public interface RewardVideoAdLoadListener {
        default void onError(int p0, String p1) {  }
        default void onRewardVideoAdLoad(cn.jy.ad.sdk.jyapi.JyRewardVideo p0) {  }
    }
    public interface SplashAdLoadListener {
        default void onError(int p0, String p1) {  }
        default void onSplashAdLoad(cn.jy.ad.sdk.jyapi.JySplash p0) {  }
    }
}
