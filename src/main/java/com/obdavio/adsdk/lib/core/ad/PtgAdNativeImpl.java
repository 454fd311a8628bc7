package com.obdavio.adsdk.lib.core.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obdavio.AdItem;
import com.obdavio.AdResponseParser;
import com.obdavio.adsdk.lib.PtgAdSdk;
import com.obdavio.adsdk.lib.constants.PtgErrorCode;
import com.obdavio.adsdk.lib.core.model.AdErrorImpl;
import com.obdavio.adsdk.lib.core.net.PtgAdServer;
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.obdavio.adsdk.lib.model.AdError;
import com.obdavio.adsdk.lib.model.AdSlot;
import com.obdavio.adsdk.lib.provider.PtgAdNative;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the ad server for the slot, parses its answer with AdResponseParser (which checks the
 * ads' style against the slot type) and hands the ads out on the main thread.
 */
public final class PtgAdNativeImpl implements PtgAdNative {
    private final Handler main = new Handler(Looper.getMainLooper());

    private interface Done {
        void onAds(List<AdItem> ads);
    }

    private interface Failed {
        void onError(AdError error);
    }

    private void request(Context context, AdSlot slot, int type, Failed failed, Done done) {
        if (!PtgAdSdk.isInit()) {
            AdErrorImpl e = new AdErrorImpl(PtgErrorCode.NOT_INIT, PtgErrorCode.NOT_INIT_ERROR(), null);
            main.post(() -> failed.onError(e));
            return;
        }
        if (slot == null) {
            AdErrorImpl e = new AdErrorImpl(PtgErrorCode.AD_SLOT, PtgErrorCode.AD_SLOT_ERROR(), null);
            main.post(() -> failed.onError(e));
            return;
        }
        slot.setAdType(type);
        new Thread(() -> {
            String answer = PtgAdServer.request(PtgAdSdk.getAppId(), slot);
            AdResponseParser.AdResult result = AdResponseParser.parseAdResponse(slot, answer);
            if (result.success) {
                main.post(() -> done.onAds(result.response.ads));
            } else {
                main.post(() -> failed.onError(result.error));
            }
        }).start();
    }

    @Override
    public void loadSplashAd(Context context, AdSlot slot, SplashAdListener listener) {
        request(context, slot, AdSlot.TYPE_SPLASH, listener::onError,
                ads -> listener.onSplashAdLoad(new PtgSplashAdImpl(ads.get(0))));
    }

    @Override
    public void loadRewardVideoAd(Context context, AdSlot slot, RewardVideoAdListener listener) {
        request(context, slot, AdSlot.TYPE_REWARD_VIDEO, listener::onError, ads -> {
            PtgRewardVideoAdImpl ad = new PtgRewardVideoAdImpl(ads.get(0));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadInteractionExpressAd(Context context, AdSlot slot, InteractionExpressAdListener listener) {
        request(context, slot, AdSlot.TYPE_INTERSTITIAL, listener::onError,
                ads -> listener.onInteractionAdLoad(new PtgInteractionAdImpl(ads.get(0))));
    }

    @Override
    public void loadBannerExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener) {
        request(context, slot, AdSlot.TYPE_NATIVE_EXPRESS, listener::onError,
                ads -> listener.onNativeExpressAdLoad(new PtgNativeExpressAdImpl(context, ads.get(0))));
    }

    @Override
    public void loadNativeExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener) {
        request(context, slot, AdSlot.TYPE_NATIVE_EXPRESS, listener::onError, ads -> {
            PtgNativeExpressAdImpl ad = new PtgNativeExpressAdImpl(context, ads.get(0));
            ad.selfRender = slot.isSelfRender();
            listener.onNativeExpressAdLoad(ad);
        });
    }

    @Override
    public void loadNativeExpressAd(Context context, AdSlot slot, FeedNativeExpressAdListener listener) {
        request(context, slot, AdSlot.TYPE_NATIVE_EXPRESS, e -> listener.onError(e.getErrorCode(), e.getMessage()), ads -> {
            List<PtgNativeExpressAd> list = new ArrayList<>();
            for (AdItem item : ads) list.add(new PtgNativeExpressAdImpl(context, item));
            listener.onFeedNativeExpressAdLoad(list);
        });
    }
}
