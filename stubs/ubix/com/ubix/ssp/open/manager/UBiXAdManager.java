// Stand-in for the UBiX ad SDK's manager: its init (it keeps the app id) and the ad manager of each
// format.
package com.ubix.ssp.open.manager;

import android.content.Context;

import com.ubix.ssp.open.banner.UBiXBannerManager;
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager;
import com.ubix.ssp.open.splash.UBiXSplashManager;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

public class UBiXAdManager {
    private static String appId;

    public static void init(Context context, String id) { appId = id; }

    public static String getAppId() { return appId; }

    public static UBiXRewardVideoManager createRewardVideoAd() { return new UBiXRewardVideoManager(); }

    public static UBiXSplashManager createSpreadAd() { return new UBiXSplashManager(); }

    public static UBiXBannerManager createBannerAd() { return new UBiXBannerManager(); }

    public static UBiXInterstitialManager createInterstitialAd() { return new UBiXInterstitialManager(); }

    public static UBiXNativeExpressManager createNativeExpressAd() { return new UBiXNativeExpressManager(); }
}
