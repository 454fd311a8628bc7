package com.jalnotra.open;

import com.jalnotra.ad.BannerAdManager;
import com.jalnotra.ad.InstlAdManager;
import com.jalnotra.ad.NativeAdManager;
import com.jalnotra.ad.SpreadAdManager;
import com.jalnotra.ad.VideoManagerImpl;

/**
 * Entry of the ad API: one manager a format.
 */
public class AdManager {

    public static BannerManager createBannerAd() {
        return BannerAdManager.createBanner();
    }

    public static SpreadManager createSpreadAd() {
        return new SpreadAdManager();
    }

    public static VideoManager createVideoAd() {
        return new VideoManagerImpl();
    }

    public static InstlManager createInstlAd() {
        return new InstlAdManager();
    }

    public static NativeManager createNativeAd() {
        return new NativeAdManager();
    }
}
