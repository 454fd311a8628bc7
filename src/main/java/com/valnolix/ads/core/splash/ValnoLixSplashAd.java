package com.valnolix.ads.core.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.valnolix.ads.core.ValnoLixAdSlot;

/** A splash ad: loads through its manager and shows in the app's container. */
public class ValnoLixSplashAd {
    public final Context context;
    public final ValnoLixAdSlot adSlot;
    public final ValnoLixSplashListener listener;
    public final SplashAdManager manager = new SplashAdManager();

    public ValnoLixSplashAd(Context context, ValnoLixAdSlot adSlot, ValnoLixSplashListener listener) {
        this.context = context;
        this.adSlot = adSlot;
        this.listener = listener;
        manager.init(context, adSlot);
    }

    public void loadAd() {
        manager.requestSplashAd(listener);
    }

    public String getBiddingToken() {
        return manager.getBiddingToken();
    }

    public void loadBiddingAd(String bidResult) {
        manager.requestBiddingSplashAd(bidResult, listener);
    }

    public boolean isValid() {
        return manager.provider != null && manager.provider.isValid();
    }

    public void show(ViewGroup container) {
        manager.showSplashAd(container);
    }

    public void destroy() {
        if (manager.provider != null) manager.provider.destroy();
        manager.released = true;
    }
}
