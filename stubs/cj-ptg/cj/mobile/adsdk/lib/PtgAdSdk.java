// Stand-in for the ad-serving side of the Ptg SDK bundled as cj.mobile.adsdk.lib (same API as com.obdavio.adsdk.lib): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.adsdk.lib;

import java.util.*;

public class PtgAdSdk {
    private static final PtgAdSdk INSTANCE = new PtgAdSdk();
    public static cj.mobile.adsdk.lib.PtgAdSdk get() { return INSTANCE; }
    public static void init(android.content.Context p0, cj.mobile.adsdk.lib.PtgSDKConfig p1) {  }
    public void loadBannerExpressAd(android.content.Context p0, cj.mobile.adsdk.lib.model.AdSlot p1, cj.mobile.adsdk.lib.provider.PtgAdNative.NativeExpressAdListener p2) {  }
    public void loadInteractionExpressAd(android.content.Context p0, cj.mobile.adsdk.lib.model.AdSlot p1, cj.mobile.adsdk.lib.provider.PtgAdNative.InteractionExpressAdListener p2) {  }
    public void loadNativeExpressAd(android.content.Context p0, cj.mobile.adsdk.lib.model.AdSlot p1, cj.mobile.adsdk.lib.provider.PtgAdNative.NativeExpressAdListener p2) {  }
    public void loadRewardVideoAd(android.content.Context p0, cj.mobile.adsdk.lib.model.AdSlot p1, cj.mobile.adsdk.lib.provider.PtgAdNative.RewardVideoAdListener p2) {  }
    public void loadSplashAd(android.content.Context p0, cj.mobile.adsdk.lib.model.AdSlot p1, cj.mobile.adsdk.lib.provider.PtgAdNative.SplashAdListener p2) {  }
    public static void setSensorStatus(boolean p0) {  }
}
