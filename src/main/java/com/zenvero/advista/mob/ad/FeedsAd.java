/*
 * Shows a template ad in a feed-style container and decides when it counts as exposed. After
 * onVisible, checkExposure polls the view's visibility every 500 ms until it is visible, then
 * waits exposureDelay and has doExposure confirm visibility before reporting. Polling stops once
 * the ad is busy, exposed, or has no view. A fixed container width narrower than a set fraction of
 * the screen width is rejected both by checkWidth and at render time.
 */
package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.log.ALog;
import com.zenvero.advista.log.LogUtils;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.view.FeedsAdView;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.ut.Constant;
import com.zenvero.advista.util.ViewVisibilityChecker;

public class FeedsAd extends TemplateAd {

    public FeedsAd(Context context, String adId, AdLoadParams params, AdListener listener) {
        super(context, adId, BidRequestEntity.SpaceScene.feeds, params, listener);
    }

    @Override
    public final void onVisible() {
        try {
            super.onVisible();
            // Starts the exposure polling after the base class has handled visibility.
            checkExposure();
        } catch (Throwable e){
            LogUtils.error("FeedsAd", e);
        }
    }

    public final void checkExposure() {
        try {
            // These three conditions end the polling chain; no further callbacks are posted once
            // any of them holds.
            if (isBusy || isExposed || adView == null) return;
            if (!isExposed) {
                if (ViewVisibilityChecker.isVisible(adView)) {
                    if (isBusy) {
                        return;
                    }
                    if (handler != null) {
                        // Exposure is not reported at once: doExposure runs after exposureDelay
                        // and checks visibility again.
                        handler.postDelayed(this::doExposure, exposureDelay);
                    }
                } else {
                    if (isBusy) {
                        return;
                    }
                    if (handler != null) {
                        // An invisible view is checked again every 500 ms until it becomes visible
                        // or the ad becomes busy or exposed.
                        handler.postDelayed(this::checkExposure, 500);
                    }
                }
            }
        } catch (Throwable e){
            LogUtils.error("FeedsAd", e);
        }
    }

    public final void doExposure() {
        if (isBusy || isExposed || adView == null) {
            return;
        }
        // If the view was hidden during the delay, control returns to the 500 ms polling loop, so
        // exposure needs visibility both at the start and at the end of the delay.
        if (ViewVisibilityChecker.isVisible(adView)) {
            ALog.log("feedsAdView doExposure");
            reportExposure();
        } else {
            if (isBusy) {
                return;
            }
            if (handler != null) {
                handler.postDelayed(this::checkExposure, 500);
            }
        }
    }

    @Override
    public final void show(Activity activity, ViewGroup container) {
        // Both entry points render through showInActivity; showInContainer passes a null activity.
        showInActivity(activity, container);
    }

    @Override
    public final void showInContainer(ViewGroup container) {
        showInActivity(null, container);
    }

    @Override
    public final boolean checkWidth() {
        try {
            // The values -1 and -2 are not fixed widths, so they always pass; a missing activity
            // or an exception also lets the check pass.
            if (containerWidth == -1 || containerWidth == -2) {
                return true;
            }
            Activity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null) {
                return true;
            }
            double viewWidthDp = containerWidth;
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Screen width in dp is truncated to an int; with 1080 pixels at density 2.75 it is
            // 392, so containerWidth must be at least 392 times FEEDS_MIN_WIDTH_RATIO.
            double screenWidthDp = (int) (dm.widthPixels / dm.density);
            if (viewWidthDp < screenWidthDp * Constant.FEEDS_MIN_WIDTH_RATIO) {
                ALog.log("feedsAd: containerWidth=" + containerWidth + " too small");
                return false;
            }
            return true;
        } catch (Throwable e){
            LogUtils.error("FeedsAd", e);
        }
        return true;
    }

    @Override
    public final void renderView(TemplateAd ad) {
        try {
            if (adData == null || container == null || viewConfig == null) {
                return;
            }
            ALog.log("feedsAdView renderView " + adId);
            // Uses the activity field rather than activityRef, so a null field fails rendering
            // even when checkWidth passed through activityRef.
            if (activity == null) {
                ALog.logWithTag("ADVISTA", "feedsAdView renderView error: activity is null");
                return;
            }
            // 固定宽度时检查宽度是否过小
            if (containerWidth != -1 && containerWidth != -2) {
                // Repeats the checkWidth rule but reports the failure through onRenderFail and
                // does not create a view.
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                double screenWidthDp = (int) (dm.widthPixels / dm.density);
                if (containerWidth < screenWidthDp * Constant.FEEDS_MIN_WIDTH_RATIO) {
                    ad.onRenderFail();
                    return;
                }
            }
            adView = new FeedsAdView(activity, container, adData, viewConfig, containerWidth, listener, ad);
        } catch (Throwable e){
            LogUtils.error("FeedsAd", e);
        }
    }
}
