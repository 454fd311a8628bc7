/*
 * Loads a JD splash ad, sized to the screen or to a size from the caller, and places its rendered
 * view into a container. initAdapter computes the density and a default pixel size: the screen
 * size with getDaoHangHeight and the status bar height taken off the height. handleAd may replace
 * that size, converts it to dp, sets up the SDK config and starts loading. onRenderSuccess stores
 * the view and marks the ad ready, and showSpread then adds it to the container. So initAdapter,
 * handleAd, render and showSpread must happen in that order.
 */
package com.jalnotra.ad.adapter.spread;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class JdSplashAdapter extends AdAdapter {
    private Context context;
    private JADSplash splashAd;
    private double density;
    private int[] adSize;
    private int widthDp, heightDp;
    private String posId;
    private View splashView = null;

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    protected void initAdapter(Context context) {
        try {
            AdUtils.logInfo("initAdapter: JD");
            adSize = AdUtils.getWidthAndHeight(context, true);
            adSize[1] = adSize[1] - AdUtils.getDaoHangHeight(context) - AdUtils.getStatusBarHeight(context);
            density = AdUtils.getDensity(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            AdUtils.logInfo("handleAd: JD");

            if (!AdUtils.checkClass("com.jd.ad.sdk.splash.JADSplash")) {
                reportError("com.jd.ad.sdk.splash.JADSplash not found");
                return;
            }

            int[] size = bundle.getIntArray("adSize");
            // A caller size is used only when it is present and both sides are non-zero. It is
            // taken as dp and scaled by density, so [360, 640] at density 3 becomes [1080, 1920]
            // pixels.
            if (size != null && size[0] * size[1] != 0) {
                adSize = size;
                adSize[0] = (int) (adSize[0] * density);
                adSize[1] = (int) (adSize[1] * density);
            }
            this.context = context;
            // The slot size is given in dp, so the pixel size is converted back here.
            widthDp = AdUtils.px2dip(adSize[0], context);
            heightDp = AdUtils.px2dip(adSize[1], context);

            String appId = bundle.getString("appId");
            posId = bundle.getString("posId");
            getJDAdConfig(context, appId);
            loadSplashAd();
        } catch (Exception e) {
            e.printStackTrace();
            reportError("handleAd exception: " + e);
        }
    }

    @Override
    public void showSpread(ViewGroup container) {
        super.showSpread(container);
        try {
            // Before onRenderSuccess, splashView is still null, and the exception addView throws
            // is only printed.
            container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSplashAd() {
        AdUtils.logInfo("widthDp " + widthDp + " heightDp " + heightDp);
        float mTolerateTime = 3.5f;
        int mSkitTime = 5;
        AdUtils.logInfo("SLOT_ID: " + posId);
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(posId)
                .setSize(widthDp, heightDp)
                .setTolerateTime(mTolerateTime)
                .setSkipTime(mSkitTime)
                .build();

        splashAd = new JADSplash(context, slot);
        splashAd.loadAd(new JADSplashListener() {
            @Override
            public void onLoadSuccess() {
                //广告加载成功
                AdUtils.logInfo("【load】广告加载成功");
            }

            @Override
            public void onLoadFailure(int code, String message) {
                reportError("【load】广告加载失败 code: " + code + " message: " + message);
            }

            // Readiness is signalled on render, not on load success, because showSpread needs the
            // rendered view stored here.
            @Override
            public void onRenderSuccess(View view) {
                AdUtils.logInfo("【load】广告渲染成功");
                splashView = view;
                notifyAdReady(true);
            }

            @Override
            public void onRenderFailure(int code, String message) {
                AdUtils.logInfo("JD_onRenderFailure code: " + code + " message: " + message);
                // Render failures are reported with the SDK message alone; the code is only
                // logged.
                reportError(message);
            }

            @Override
            public void onExposure() {
                AdUtils.logInfo("【load】广告被曝光");
                notifyExposure(true);
            }

            @Override
            public void onClick() {
                AdUtils.logInfo("【load】广告被点击");
                // The click is forwarded to the base class without a view or an event.
                onAdClick(null, null, 888, 888);
            }

            @Override
            public void onClose() {
                AdUtils.logInfo("【load】广告被关闭");
                onAdClose();
            }

        });
    }

}
