/*
 * Loads a CSJ splash ad through the TTAdSdk and adds its view to a container when shown.
 * initAdapter stores the context, the density and a default pixel size: the screen size with
 * getDaoHangHeight and the status bar height taken off the height. handleAd may replace the size
 * and initialises the SDK if it is not ready, and loadAd then requests the splash with this object
 * as load listener. onSplashRenderSuccess keeps the ad and signals loaded and ready. After that,
 * showSpread registers this object for display events and adds the splash view.
 */
package com.jalnotra.ad.adapter.spread;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class TtSplashAdapter extends AdAdapter implements CSJSplashAd.SplashAdListener, TTAdNative.CSJSplashAdListener {

    /**
     * Set only in initAdapter; handleAd does not store its context argument, so initAdapter must
     * run before loading.
     */
    private Context context;
    private CSJSplashAd splashAd;
    private int[] adSize;
    /**
     * Set on the first click and never cleared in this class; it changes how a later show is
     * handled.
     */
    private boolean clicked = false;
    private double density = 0;

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("AdTTAdSpreadAdapter initAdapter AdTTAdSpreadAdapter");
        this.context = context;
        density = AdUtils.getDensity(context);
        adSize = AdUtils.getWidthAndHeight(context, true);
        adSize[1] = adSize[1] - AdUtils.getDaoHangHeight(context) - AdUtils.getStatusBarHeight(context);
    }

    @Override
    public void handleAd(final Context context, final Bundle bundle) {
        AdUtils.logInfo("AdTTAdSpreadAdapter handleAd bundle" + bundle.toString());

        try {
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.CSJSplashAd")) {
                super.reportError("com.bytedance.sdk.openadsdk.CSJSplashAd not found");
                return;
            }

            int[] size = bundle.getIntArray("adSize");
            // A caller size replaces the default only when it is present and both sides are
            // non-zero. It is scaled by density as dp, so [360, 640] at density 2 gives [720,
            // 1280] pixels.
            if (size != null && size[0] * size[1] != 0) {
                adSize = size;
                adSize[0] = (int) (adSize[0] * density);
                adSize[1] = (int) (adSize[1] * density);
            }

            AdUtils.setDebugKey(bundle);
            String appId = bundle.getString("appId");
            final String posId = bundle.getString("posId");

            AdUtils.logInfo("handleAd AdTTAdSpreadAdapter");

            // Loading waits for SDK readiness; if initialisation fails, the error is reported and
            // no load happens.
            if (!TTAdSdk.isSdkReady()) {
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadAd(posId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        reportError("AdTTAdBannerAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadAd(posId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            super.reportError("com.bytedance.sdk.openadsdk.csjSplashAd not found");
        }

    }

    private void loadAd(String posId) {
        AdUtils.logInfo("AdTTAdSpreadAdapter loadAd, key2:" + posId);
        final TTAdManager ttAdManager = TTAdSdk.getAdManager();
        final TTAdNative ttAdNative = ttAdManager.createAdNative(context);
        // pxToDpSize receives adSize and its return value is not kept, so the slot below reads
        // adSize as that call leaves it.
        AdUtils.pxToDpSize(context, adSize);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adSize[0], adSize[1])
                .build();

        // 5000 is the timeout passed to the SDK. Outcomes arrive in the onSplash load and render
        // callbacks.
        ttAdNative.loadSplashAd(adSlot, this, 5000);
    }


    @Override
    public void showSpread(ViewGroup container) {
        super.showSpread(container);
        AdUtils.logInfo("AdTTAdSpreadAdapter showSpread");
        try {
            // Display, click and close events reach this object only from here on. If render has
            // not happened, splashAd is null, and the resulting exception is only printed.
            splashAd.setSplashAdListener(this);
            container.addView(splashAd.getSplashView());

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashLoadSuccess,TT msg= Image Loading");
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        super.reportError("AdTTAdSpreadAdapter TT msg=" + csjAdError.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        splashAd = csjSplashAd;
        super.onAdLoaded();
        super.onAdReady();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        super.reportError("AdTTAdSpreadAdapter TT msg=" + csjAdError.getMsg());
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

        // After a click, a show with interaction type 3 is reported as a close instead of an
        // exposure. Without a prior click, or with any other type, the show counts as an exposure.
        if (clicked && csjSplashAd.getInteractionType() == 3) {
            super.onAdClose();
            return;
        }


        super.onAdExposure();
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdShow");
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        clicked = true;
        super.onAdClick(null, null, 888, 888);
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdClick");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        super.onAdClose();
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdClose");
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        AdUtils.logInfo("AdTTAdSpreadAdapter destroyAd");
    }
}
