package com.zenvero.advista.sdk;

import android.app.Activity;

import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.mob.ad.FeedsAd;
import com.zenvero.advista.mob.ad.PopupAd;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;

/** The SDK's entry: one load a format, each answered on the listener. */
public class AdvistaSdk {
    private static final AdvistaSdk instance = new AdvistaSdk();

    public static AdvistaSdk getInstance() {
        return instance;
    }

    public void loadSplashAd(Activity activity, AdLoadParams params, AdListener listener) {
        new TemplateAd(activity, params.sposId, BidRequestEntity.SpaceScene.splash, params, listener).load();
    }

    public void loadInterstitialAd(Activity activity, AdLoadParams params, AdListener listener) {
        new PopupAd(activity, params.sposId, params, listener).load();
    }

    public void loadRewardVideoAd(Activity activity, AdLoadParams params, RewardAdListener listener) {
        new TemplateAd(activity, params.sposId, BidRequestEntity.SpaceScene.reward, params, listener).load();
    }

    public void loadNativeAd(Activity activity, AdLoadParams params, AdListener listener) {
        new FeedsAd(activity, params.sposId, params, listener).load();
    }
}
