package com.valnolix.ads.core.splash.api;

import android.view.View;
import android.view.ViewGroup;

import com.valnolix.ads.common.utils.MainThread;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.splash.SplashAdImpl;
import com.valnolix.ads.core.splash.SplashLoadCallback;

/**
 * One splash ad: shown in the app's container for SHOW_SECONDS (the close button skips), then
 * dismissed. Its events go to the splash's listener.
 */
public class SplashApiLoader extends AdController {
    public static final int SHOW_SECONDS = 5;

    public final SplashAdImpl adImpl;
    public volatile boolean keepViewOnDestroy;
    private final Runnable timeUp = this::onAdClose;

    public SplashApiLoader(AdData adData, ValnoLixAdSlot adSlot, SplashAdImpl adImpl) {
        super(adData, adData.interactionType, adSlot);
        this.adImpl = adImpl;
        this.adListener = new ApiExpressAdLoadListener() {
            public void onAdLoaded(AdController controller) { SplashLoadCallback.onLoaderReady(adImpl, controller); }
            public void onNoAd(AdError error) { if (adImpl.listener != null) adImpl.listener.onNoAd(error); }
            public void onAdPresent() { if (adImpl.listener != null) adImpl.listener.onAdPresent(); }
            public void onAdClicked() { if (adImpl.listener != null) adImpl.listener.onAdClicked(); }
            public void onAdDismissed() { if (adImpl.listener != null) adImpl.listener.onAdDismissed(); }
            public void onShowError(AdError error) { if (adImpl.listener != null) adImpl.listener.onShowError(error); }
        };
    }

    @Override
    public void showInContainer(ViewGroup container) {
        adImpl.showing = true;
        super.showInContainer(container);
        MainThread.handler.postDelayed(timeUp, SHOW_SECONDS * 1000L);
    }

    @Override
    public void onAdClose() {
        MainThread.handler.removeCallbacks(timeUp);
        super.onAdClose();
    }

    @Override
    public void destroy() {
        MainThread.handler.removeCallbacks(timeUp);
        if (!keepViewOnDestroy && expressHolder != null) expressHolder.clear();
        super.destroy();
    }
}
