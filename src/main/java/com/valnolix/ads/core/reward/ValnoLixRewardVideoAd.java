package com.valnolix.ads.core.reward;

import android.app.Activity;
import android.content.Context;

import com.valnolix.ads.core.AdLoader;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.interfaces.RewardVideoAdListenerImpl;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.reward.api.RewardAdController;

import java.util.List;
import java.util.UUID;

/** A reward video: loads the slot's first ad and plays it in the SDK's video activity. */
public class ValnoLixRewardVideoAd {
    public final AdRequest request;
    public final ValnoLixRewardVideoAdListener listener;
    public final AdLoader adLoader;
    public RewardAdController controller;
    public boolean destroyed;

    public ValnoLixRewardVideoAd(Context context, ValnoLixAdSlot adSlot, ValnoLixRewardVideoAdListener listener) {
        this.request = new AdRequest(context, adSlot);
        this.listener = listener;
        this.adLoader = new AdLoader(request);
    }

    public void loadAd() {
        adLoader.load(new AdLoader.LoadCallback() {
            public void onLoaded(List<AdData> ads) {
                AdData ad = ads.get(0);
                controller = new RewardAdController(ad, ad.interactionType, request.adSlot);
                controller.requestReward(request, new RewardVideoAdListenerImpl(listener));
            }

            public void onFailed(AdError error) {
                listener.onNoAd(error);
            }
        });
    }

    public boolean isValid() {
        return controller != null && controller.loaded && !controller.exposed && !destroyed && !controller.adData.isExpired();
    }

    public void show(Activity activity) {
        if (controller != null) controller.showAd(activity, UUID.randomUUID().toString());
    }

    public void destroy() {
        destroyed = true;
        adLoader.cancel();
        if (controller != null) controller.destroy();
    }
}
