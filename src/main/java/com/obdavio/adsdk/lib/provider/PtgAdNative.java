package com.obdavio.adsdk.lib.provider;

import android.content.Context;

import com.obdavio.adsdk.lib.interf.PtgInteractionAd;
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd;
import com.obdavio.adsdk.lib.interf.PtgSplashAd;
import com.obdavio.adsdk.lib.model.AdError;
import com.obdavio.adsdk.lib.model.AdSlot;

import java.util.List;

/** Loads each format; every answer comes on the main thread. */
public interface PtgAdNative {
    void loadSplashAd(Context context, AdSlot slot, SplashAdListener listener);

    void loadRewardVideoAd(Context context, AdSlot slot, RewardVideoAdListener listener);

    void loadInteractionExpressAd(Context context, AdSlot slot, InteractionExpressAdListener listener);

    void loadBannerExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener);

    void loadNativeExpressAd(Context context, AdSlot slot, FeedNativeExpressAdListener listener);

    /** One feed ad: a self-render one when the slot asks for it. */
    void loadNativeExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener);

    interface SplashAdListener {
        void onError(AdError error);

        void onSplashAdLoad(PtgSplashAd ad);

        void onTimeout();
    }

    interface RewardVideoAdListener {
        void onError(AdError error);

        void onRewardVideoAdLoad(PtgRewardVideoAd ad);

        default void onRewardVideoCached(PtgRewardVideoAd ad) {
        }
    }

    interface InteractionExpressAdListener {
        void onError(AdError error);

        void onInteractionAdLoad(PtgInteractionAd ad);
    }

    interface NativeExpressAdListener {
        void onError(AdError error);

        void onNativeExpressAdLoad(PtgNativeExpressAd ad);
    }

    interface FeedNativeExpressAdListener {
        void onError(int code, String message);

        void onFeedNativeExpressAdLoad(List<PtgNativeExpressAd> ads);
    }
}
