/*
 * Loads an interstitial through the SDK's InterstitialAdLoader, with this adapter as the listener,
 * and maps the loader's callbacks onto the AdAdapter notify methods. initAdapter initialises the
 * loader with a default client config. handleAd builds the video config and starts loading, and
 * showInstl shows the ad in the given Activity. Receipt and readiness are reported from onAdShow,
 * not from onAdLoaded.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.interstitial.InterstitialADListener;
import com.dydroid.ads.c.interstitial.InterstitialAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

/**
 * View Adapter for Interstitial.
 *
 */

public class KdInterstitialAdapter extends AdAdapter implements InterstitialADListener {
    private InterstitialAdLoader interstitialLoader;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDInstlAdapter");
        ADLoader.init(context, new AdClientConfig.Builder().build());
    }

    @Override
    public void handleAd(final Context context, final Bundle serverParameter) {
        try {
            if (!AdUtils.checkClass("com.dydroid.ads.c.interstitial.InterstitialADListener")) {
                notifyAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
                return;
            }
            serverParameter.getString("appId");
            String posId = serverParameter.getString("posId");
            VideoConfig videoConfig = new VideoConfig.Builder()
                    .setVideoPlayPolicy(1)
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false)
                    .build();
            // The context must be an Activity; a failed cast lands in the catch below and is
            // reported as a failure.
            interstitialLoader = new InterstitialAdLoader((Activity) context, posId, videoConfig, this);
            interstitialLoader.load();
        } catch (Throwable e) {
            super.notifyAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
            e.printStackTrace();
        }
    }


    @Override
    public boolean showInstl(Activity activity) {
        try {
            // If handleAd never created the loader, this call throws and false is returned;
            // otherwise true is returned whenever show does not throw.
            interstitialLoader.show(activity);

            return true;
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public View getAdView() {
        return null;
    }

    public void onAdLoaded() {

    }

    public void onAdClicked() {
        try {
            onAdClick(null, null, 888.0F, 888.0F);
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Receive and ready are reported together from this show callback, since onAdLoaded reports
     * nothing.
     */
    public void onAdShow() {
        notifyAdReceive();
        notifyAdReady();
    }

    public void onAdExposure() {
        notifyAdDisplay();
    }

    public void onAdDismissed() {
        try {
            notifyAdClose();
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
    }

    public void onAdVideoPlay() {

    }

    public void onAdVideoComplete() {

    }

    /**
     * There is no one-shot guard here, so each error callback is logged and forwarded as a
     * failure.
     */
    public void onADError(ADError adError) {
        AdUtils.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s",
                adError.getErrorCode(), adError.getErrorMessage()));
        notifyAdFailed(String.format("kd  onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
    }

}
