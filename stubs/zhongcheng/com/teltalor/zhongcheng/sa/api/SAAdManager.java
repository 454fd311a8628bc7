// Stand-in for the ZC (Stars) ad SDK's manager: makes the ad of each format for a slot id.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SAAdManager {
    public static SAAdSplash createSplashAd(Activity activity, View skipView, String slotId) { return new SAAdSplash(activity, slotId); }

    public static SAAdInterstitial createInterstitialAd(Activity activity, String slotId) { return new SAAdInterstitial(activity, slotId); }

    public static SAAdNativeExpress createNativeExpressAd(Activity activity, String slotId) { return new SAAdNativeExpress(activity, slotId); }

    public static SAAdBanner createBannerAd(Context context, View skipView, String slotId) { return new SAAdBanner(context, slotId); }
}
