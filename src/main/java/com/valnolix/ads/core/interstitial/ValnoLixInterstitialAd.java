package com.valnolix.ads.core.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnolix.ads.core.AdLoader;
import com.valnolix.ads.core.AdRequest;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;

import java.util.List;

/** An interstitial: the slot's first ad over the activity, in a card on a dimmed layer, until closed. */
public class ValnoLixInterstitialAd {
    public final AdRequest request;
    public final ValnoLixInterstitialListener listener;
    public final AdLoader adLoader;
    public AdController controller;
    public FrameLayout layer;
    public boolean destroyed;

    public ValnoLixInterstitialAd(Context context, ValnoLixAdSlot adSlot, ValnoLixInterstitialListener listener) {
        this.request = new AdRequest(context, adSlot);
        this.listener = listener;
        this.adLoader = new AdLoader(request);
    }

    public void loadAd() {
        adLoader.load(new AdLoader.LoadCallback() {
            public void onLoaded(List<AdData> ads) {
                AdData ad = ads.get(0);
                controller = new AdController(ad, ad.interactionType, request.adSlot);
                controller.adListener = new ApiExpressAdLoadListener() {
                    public void onAdLoaded(AdController c) { listener.onAdLoaded(c); }
                    public void onNoAd(AdError error) { listener.onNoAd(error); }
                    public void onAdPresent() { listener.onAdPresent(); }
                    public void onAdClicked() { listener.onAdClicked(); }
                    public void onShowError(AdError error) { listener.onShowError(error); }

                    public void onAdDismissed() {
                        if (layer != null && layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
                        layer = null;
                        listener.onAdDismissed();
                    }
                };
                controller.startLoad();
            }

            public void onFailed(AdError error) {
                listener.onNoAd(error);
            }
        });
    }

    public boolean isValid() {
        return controller != null && controller.loaded && !controller.exposed && layer == null && !destroyed && !controller.adData.isExpired();
    }

    public void show(Activity activity) {
        if (!isValid() || activity == null) {
            listener.onShowError(new AdError.Builder().fromAdErrorCode(activity == null ? AdErrorCode.RENDER_INVALID_CONTEXT : AdErrorCode.RENDER_HAD_EXPOSED).build());
            return;
        }
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(160, 0, 0, 0));
        layer.setPadding(48, 160, 48, 160);
        layer.setClickable(true);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer, new ViewGroup.LayoutParams(-1, -1));
        controller.showInContainer(layer);
    }

    public void destroy() {
        destroyed = true;
        adLoader.cancel();
        if (controller != null) controller.destroy();
    }
}
