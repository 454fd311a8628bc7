/*
 * Shows a template ad as an interstitial popup. renderView builds a PopupAdView only when ad data,
 * container, view config and a live activity are all present. applyBehavior reads the slot's
 * redirect behavior and then either closes the ad or sets countDownContinue. onPause and onResume
 * use that flag to decide whether pause and resume go to the view or to the base class.
 */
package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.content.Context;

import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.entity.BidResponseEntity;
import com.zenvero.advista.log.ALog;
import com.zenvero.advista.log.LogUtils;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.view.PopupAdView;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.util.SdkGuard;

public class PopupAd extends TemplateAd {

    public PopupAd(Context context, String adId, AdLoadParams params, AdListener listener) {
        super(context, adId, BidRequestEntity.SpaceScene.interstitial, params, listener);
    }

    @Override
    public final void onPause() {
        // When the countdown should keep running, the view gets the host pause and the base pause
        // handling is skipped.
        if (countDownContinue) {
            if (adView != null) { adView.onHostPause(); }
        } else {
            super.onPause();
        }
    }

    @Override
    public final void onResume() {
        // Mirrors onPause, so pause and resume go to the same handler as long as countDownContinue
        // does not change between them.
        if (countDownContinue) {
            if (adView != null) { adView.onHostResume(); }
        } else {
            super.onResume();
        }
    }

    @Override
    public final void renderView(TemplateAd ad) {
        try {
            if (adData == null || container == null || viewConfig == null) {
                return;
            }
            // Prefers the activity field and falls back to the weak reference only when the field
            // is null.
            Activity act = activity;
            if (act == null && activityRef != null) {
                act = activityRef.get();
            }
            if (act == null) {
                ALog.logWithTag("ADVISTA", "PopupAd renderView error: activity is null");
                return;
            }
            // A finishing or destroyed activity stops rendering here, and no adView is created.
            if (!SdkGuard.isActivityAlive(act)) {
                ALog.logWithTag("ADVISTA", "PopupAd renderView error: activity is not alive");
                return;
            }
            adView = new PopupAdView(act, container, adData, viewConfig, ad);
            ALog.log("PopupAd renderView");
        } catch (Throwable e){
            LogUtils.error("PopupAd", e);
        }
    }

    @Override
    public final void applyBehavior() {
        // The base behavior runs first; the redirect behavior read below is then applied on top of
        // it.
        super.applyBehavior();
        if (adData == null) { return; }
        BidResponseEntity response = adData.response;
        int behavior;
        // A missing response, missing slot data or a failed read all give 0, which then goes
        // through the same comparisons as a real value.
        if (response == null) {
            behavior = 0;
        } else {
            try {
                BidResponseEntity.SlotDataBean slotData = AdDataUtil.getSlotData(response);
                behavior = slotData != null ? slotData.redirectBehavior : 0;
            } catch (Throwable e){
                LogUtils.error("AdDataUtil.getInterstitialRedirectBehavior", e);
                behavior = 0;
            }
        }
        // Behavior values that match none of the three cases leave countDownContinue as it was.
        if (behavior == AdsTemplate.SplashBehavior.CLOSE_NONE.getValue()) {
            closeAd();
        } else if (behavior == AdsTemplate.SplashBehavior.PAUSE_COUNT_DOWN.getValue()) {
            countDownContinue = false;
        } else if (behavior == AdsTemplate.SplashBehavior.COUNT_DOWN_CONTINUE.getValue()) {
            countDownContinue = true;
        }
    }
}
