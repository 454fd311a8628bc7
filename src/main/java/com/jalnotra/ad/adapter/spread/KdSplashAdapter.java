/*
 * Shows a splash ad from the dydroid SDK and maps its callbacks onto the base adapter's events.
 * initAdapter initialises ADLoader with a default client config. handleAd creates and loads a
 * SplashAdLoader for the posId, with this object as listener, and showSpread hands the container
 * to that loader. A load is signalled as both loaded and ready; exposure, click and dismissal are
 * forwarded, and errors are logged and reported.
 */
package com.jalnotra.ad.adapter.spread;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.splash.SplashADListener;
import com.dydroid.ads.c.splash.SplashAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class KdSplashAdapter extends AdAdapter implements SplashADListener {
    /**
     * Set only by handleAd, so showSpread must follow a handleAd call that got past the
     * constructor.
     */
    SplashAdLoader splashLoader;

    @Override
    protected void initAdapter(Context context) {
        try {
            AdUtils.logInfo("initAdapter AdKDSpreadAdapter");
            //完成 SDK 的初始化
            ADLoader.init(context, new AdClientConfig.Builder().build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.dydroid.ads.c.splash.SplashADListener")) {
                reportError("com.dydroid.ads.c.splash.SplashADListener not found");
                return;
            }

            bundle.getString("appId");
            String posId = bundle.getString("posId");
            // The context must be an Activity. Otherwise the cast throws and an error is reported.
            splashLoader = new SplashAdLoader((Activity) context, posId, 6000, null, null, null, this, true, false);
            splashLoader.load();
        } catch (Throwable e) {
            e.printStackTrace();
            reportError("KD splash load failed: " + e);
        }
    }

    @Override
    public void showSpread(ViewGroup container) {
        super.showSpread(container);
        splashLoader.show(container);
    }


    @Override
    public View getAdView() {
        return null;
    }


    @Override
    public void onADDismissed() {
        onAdClose();
    }

    @Override
    public void onADLoaded() {
        // Both events are raised from this one callback, loaded before ready.
        super.onAdLoaded();
        super.onAdReady();
    }

    @Override
    public void onADError(ADError error) {
        // The same text is logged and reported, so code 5 with message "x" gives "KD error,
        // eCode=5, errorMsg=x".
        AdUtils.logInfo(String.format("KD error, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));

        super.reportError(String.format("KD error, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));
    }

    @Override
    public void onADClicked() {
        // Clicks reach the base class with no view or event attached.
        super.onAdClick(null, null, 888, 888);
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExposure() {
        AdUtils.logInfo("onADExposure");
        super.onAdExposure();
    }

    @Override
    public void onADSkip() {

        AdUtils.logInfo("onADSkip");

    }
}
