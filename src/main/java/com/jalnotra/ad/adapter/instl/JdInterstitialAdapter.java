/*
 * Loads and shows one interstitial through the SDK's JADInterstitial, sized to the usable screen
 * area. initAdapter computes the screen size in pixels once. handleAd converts that size to dp,
 * builds the slot, and passes an anonymous listener whose callbacks map load, render, exposure,
 * click and close onto the AdAdapter report and notify methods. showInstl hands the loaded ad to
 * the given Activity.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.interstitial.JADInterstitial;
import com.jd.ad.sdk.interstitial.JADInterstitialListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class JdInterstitialAdapter extends AdAdapter {
    private String slotId;
    /**
     * Holds the width and height in pixels. The height is reduced by the values from
     * AdUtils.getDaoHangHeight and getStatusBarHeight.
     */
    private int[] screenSize;
    private JADInterstitial jadInterstitial;

    @Override
    protected void initAdapter(Context context) {
        try {
            screenSize = AdUtils.getWidthAndHeight(context, true);
            // Example: a 2400 px height with 120 and 80 from the two helpers leaves 2200 px. If
            // getWidthAndHeight throws, screenSize stays null; if a later helper throws, the full
            // height is kept.
            screenSize[1] = screenSize[1] - AdUtils.getDaoHangHeight(context) - AdUtils.getStatusBarHeight(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(final Context context, final Bundle serverParameter) {
        try {
            if (!AdUtils.checkClass("com.jd.ad.sdk.interstitial.JADInterstitial")) {
                notifyAdFailed("com.jd.ad.sdk.interstitial.JADInterstitial not found");
                return;
            }
            String appId = serverParameter.getString("appId");
            slotId = serverParameter.getString("posId");
            getJDAdConfig(context, appId);
            // This relies on initAdapter having set screenSize. If it is still null, a
            // NullPointerException is thrown here, and the catch below reports it as a failure.
            int adWidthDp = AdUtils.px2dip(screenSize[0], context);
            int adHeightDp = AdUtils.px2dip(screenSize[1], context);
            JADSlot slot = new JADSlot.Builder().setSlotID(slotId).setSize(adWidthDp, adHeightDp).build();

            jadInterstitial = new JADInterstitial(context, slot);
            // Receipt is reported when loading succeeds, but readiness is reported only when
            // rendering succeeds, so the ready notice follows the render step rather than the
            // load.
            jadInterstitial.loadAd((new JADInterstitialListener() {

                @Override
                public void onLoadSuccess() {
                    reportAdReceive(true);
                }

                @Override
                public void onLoadFailure(int code, String message) {
                    notifyAdFailed(String.format("onLoadFailure, code=%d, errorMsg=%s", code, message));
                }

                @Override
                public void onRenderSuccess(View view) {
                    reportAdReady(true);
                }

                @Override
                public void onRenderFailure(int code, String message) {
                    // A render failure is logged and sent to the caller as a failure.
                    AdUtils.logInfo("onRenderFailure code " + code + " message " + message);
                    notifyAdFailed(String.format("onRenderFailure, code=%d, errorMsg=%s", code, message));
                }

                @Override
                public void onExposure() {
                    reportAdDisplay(true);
                }

                @Override
                public void onClick() {
                    onAdClick(null, null, 888.0F, 888.0F);
                }

                @Override
                public void onClose() {
                    notifyAdClose();
                }
            }));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            notifyAdFailed("handleAd exception: " + e);
        }

    }

    @Override
    public boolean showInstl(Activity activity) {
        try {
            // If handleAd never created the ad, this throws and false is returned. Otherwise true
            // is returned no matter what showAd does next.
            jadInterstitial.showAd(activity);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
