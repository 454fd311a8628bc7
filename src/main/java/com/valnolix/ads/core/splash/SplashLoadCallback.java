package com.valnolix.ads.core.splash;

import com.valnolix.ads.core.AdLoader;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.splash.api.SplashApiLoader;

import java.util.List;

/** Puts the loaded splash ads into the splash's loaders and tells the app once. */
public class SplashLoadCallback implements AdLoader.LoadCallback {
    public final SplashAdImpl adImpl;

    public SplashLoadCallback(SplashAdImpl adImpl) {
        this.adImpl = adImpl;
    }

    @Override
    public void onLoaded(List<AdData> ads) {
        if (adImpl.destroyed) return;
        adImpl.planRef = ads;
        adImpl.loaderManager.clear();
        for (AdData ad : ads) adImpl.loaderManager.add(new SplashApiLoader(ad, adImpl.request.adSlot, adImpl));
        AdController first = adImpl.loaderManager.getLoaders().get(0);
        first.startLoad();
    }

    /** Called by a splash loader whose material is ready. */
    public static void onLoaderReady(SplashAdImpl adImpl, AdController loader) {
        adImpl.adReady = true;
        if (adImpl.notified.compareAndSet(false, true)) adImpl.notifyAdLoaded(loader);
    }

    @Override
    public void onFailed(AdError error) {
        if (adImpl.destroyed) return;
        if (adImpl.notified.compareAndSet(false, true)) adImpl.notifyNoAd(error);
    }
}
