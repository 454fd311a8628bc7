// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib.provider;

import java.util.*;

public class PtgAdNative {
    public interface InteractionExpressAdListener {
        default void onError(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onInteractionAdLoad(cj.mobile.adsdk.lib.interf.PtgInteractionAd p0) {  }
    }
    public interface NativeExpressAdListener {
        default void onError(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onNativeExpressAdLoad(cj.mobile.adsdk.lib.interf.PtgNativeExpressAd p0) {  }
    }
    public interface RewardVideoAdListener {
        default void onError(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onRewardVideoAdLoad(cj.mobile.adsdk.lib.interf.PtgRewardVideoAd p0) {  }
    }
    public interface SplashAdListener {
        default void onError(cj.mobile.adsdk.lib.model.AdError p0) {  }
        default void onSplashAdLoad(cj.mobile.adsdk.lib.interf.PtgSplashAd p0) {  }
        default void onTimeout() {  }
    }
}
