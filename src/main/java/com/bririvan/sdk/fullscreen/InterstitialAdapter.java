/*
 * Adapts one third-party interstitial ad to the SDK's template ad interface. loadAd stores the
 * callback, tracker, reporter and cache flag in shared base-class state. It then builds a
 * TemplateAdImpl for the host to drive, creates the ZYInterstitial with an event listener and
 * starts loading. When the ad arrives, the listener prices it and hands the renderer to the
 * AdLoadCallback. The host then registers an interaction listener, calls startRender and then
 * showInteractionAd, while the SDK's show, click and close events are forwarded to that listener
 * and reported.
 */
package com.bririvan.sdk.fullscreen;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.stats.AdStats;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.interstitial.ZYInterstitial;
import com.zy.advsdk.ads.interstitial.ZYInterstitialEventListener;

public class InterstitialAdapter extends AdEventBase {

    /**
     * Created in loadAd, then released and nulled by the renderer's destroy; every later use
     * checks it for null.
     */
    public ZYInterstitial interstitialAd = null;
    public TemplateAdImpl adRenderer = null;
    /**
     * Receives the load outcome; destroy nulls it, so a later fail only logs and reports.
     */
    public AdLoadCallback callback = null;

    /**
     * Set through setTemplateAdListener after the load; until then rendering is skipped, and show,
     * click and close events are only reported.
     */
    public DMTemplateAd.AdInteractionListener adListener = null;

    /**
     * Any throw while building the renderer or the ad, including one from a null tracker, is
     * caught and sent to fail, so the callback sees it as a load failure.
     */
    public void loadAd(final Activity activity, EventReporter event, final ChannelAdTracker tracker, boolean cacheHit, final AdLoadCallback callback) {
        this.callback = callback;
        this.tracker = tracker;
        this.dataEvent = event;
        this.cacheFlag = cacheHit;
        try {
            reportRequestStart();
            this.adRenderer = new TemplateAdImpl() {

                @Override
                public void startRender() {
                    // With no listener registered, nothing is rendered or reported, so
                    // setTemplateAdListener must be called before startRender.
                    if (null == InterstitialAdapter.this.adListener) {
                        return;
                    }
                    reportRenderStart();
                    if (null != adRenderer) {
                        // The renderer is marked ready before the listener hears of success, so a
                        // listener that shows the ad at once finds it ready.
                        adRenderer.setReady(true);
                        InterstitialAdapter.this.adListener.onRenderSuccess();
                        reportRenderSuccess();
                    } else {
                        AdStats.recordRenderFail();
                        InterstitialAdapter.this.adListener.onRenderFail(-6001, "");
                        reportRenderFailed();
                    }
                }

                @Override
                public void showInteractionAd(final Activity activity) {
                    reportExposureStart();
                    // An invalid activity or an ad already destroyed fails the exposure at once,
                    // without reaching the SDK.
                    if (OpenUtils.checkActivity(activity) && null != interstitialAd) {
                        // The show call is posted to the UI thread, so a throw there is caught
                        // inside the posted block and reported as a failed exposure; it never
                        // reaches the caller.
                        activity.runOnUiThread(() -> {

                            try {
                                // 调用显示广告
                                interstitialAd.showAD(activity);
                            } catch (Throwable e) {
                                AdLogger.error("" + e);
                                reportExposureFailed();
                            }
                        });
                    } else {
                        AdLogger.error("");
                        reportExposureFailed();
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener adListener) {
                    InterstitialAdapter.this.adListener = adListener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode dmAdBiddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode dmAdBiddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void release() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Callback and listener are dropped first, so SDK events that still arrive
                    // after destroy reach no host code and are only reported.
                    InterstitialAdapter.this.callback = null;
                    InterstitialAdapter.this.adListener = null;
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                }
            };
            interstitialAd = new ZYInterstitial(activity, tracker.getChannelCodeId(), new ZYInterstitialEventListener() {

                /**
                 * 拉取模板广告成功
                 */
                @Override
                public void onReceive() {
                    try {
                        // If destroy ran before the SDK answered, one of these is null and the
                        // load is treated as failed.
                        if (null == interstitialAd || null == adRenderer || null == InterstitialAdapter.this.callback) {
                            fail("");
                            return;
                        }
                        int price = interstitialAd.getECPM();
                        // A zero or negative eCPM is rejected; for example, 0 leads to fail("0").
                        if (price < 1) {
                            fail("" + price);
                            return;
                        }

                        // Without a tracker the margin stays 0, and that 0 is what applyRate
                        // receives.
                        int margin = 0;
                        if (null != InterstitialAdapter.this.tracker) {
                            margin = InterstitialAdapter.this.tracker.getProfitMargin();
                        }

                        // The value applyRate derives becomes both the renderer's bid price and
                        // the tracker's discounted price. The raw eCPM is kept as the original
                        // price, together with the time of the bid.
                        long priceCopy = applyRate(price, margin);
                        adRenderer.setBidPrice(priceCopy);
                        if (null != InterstitialAdapter.this.tracker) {
                            InterstitialAdapter.this.tracker.setOriginalPrice(price);
                            InterstitialAdapter.this.tracker.setDiscountedPrice(priceCopy);
                            InterstitialAdapter.this.tracker.setBidTimestamp(currentTimeMillis());
                        }
                        AdLogger.info("" + price + "" + priceCopy + "");
                        // Success goes to the callback before the request is reported as
                        // successful.
                        InterstitialAdapter.this.callback.onLoadSuccess(adRenderer, InterstitialAdapter.this.tracker);
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        fail("" + e);
                    }
                }

                /**
                 * 拉取模板广告失败
                 */
                @Override
                public void onError(ZYError zyError) {
                    // If reading the error throws, fail gets whatever code and message were read
                    // so far, starting from 0 and an empty message.
                    int code = 0;
                    String msg = "";
                    try {
                        code = zyError.getErrorCode();
                        msg = zyError.getErrorMsg();

                    } catch (Throwable e) {
                        fail("" + code + "" + msg);
                        return;
                    }
                    fail("" + code + "" + msg);
                }

                /**
                 * 插屏广告关闭时触发
                 */
                @Override
                public void onClosed() {
                    AdLogger.debug("");
                    if (null != InterstitialAdapter.this.adListener) {
                        InterstitialAdapter.this.adListener.onAdClose();
                    }
                    reportClose();
                }

                /**
                 * 插屏广告显示时触发
                 */
                @Override
                public void onADExposed() {
                    if (null != InterstitialAdapter.this.adListener) {
                        InterstitialAdapter.this.adListener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                /**
                 * 插屏广告点击时触发
                 */
                @Override
                public void onADClicked() {
                    if (null != InterstitialAdapter.this.adListener) {
                        InterstitialAdapter.this.adListener.onAdClick();
                    }
                    reportClick();
                }
            });
            //调用加载广告
            interstitialAd.loadAD();
        } catch (Throwable e) {
            fail("" + e);
        }
    }

    /**
     * Shared failure path for setup throws, missing objects, bad prices and SDK load errors. It
     * logs the message, calls onLoadFailed while a callback is still set, and reports the failed
     * request.
     */
    public final void fail(String msg) {
        AdLogger.error(msg);
        if (null != callback) {
            callback.onLoadFailed(msg);
        }
        reportRequestFailed();
    }

    @Override
    public String getEventTag() {
        return "";
    }
}
