/*
 * Loads a full-screen video ad through the TTAdSdk mediation API and hands it back, wrapped in an
 * anonymous TemplateAdImpl, through the AdLoadCallback. loadAd stores its arguments in fields and
 * builds the wrapper before sending the request. The load callback works out a bid price from
 * tracker data and reports success. A separate cache callback stores the video object and sets the
 * rendered flag. The wrapper's startRender reads that flag, and showInteractionAd needs the stored
 * video. setTemplateAdListener must run before startRender, and destroy clears the shared fields.
 */
package com.bririvan.sdk.banner;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FullScreenAd extends AdEventBase {

    /**
     * Set only by the cache callback, not by the load callback, so a load can succeed while this
     * is still null.
     */
    public TTFullScreenVideoAd videoAd;
    /**
     * Set true when the cache callback delivers a non-null ad and false when it delivers null.
     * startRender reads it both at once and after its delay.
     */
    public boolean rendered = false;
    /**
     * Supplied through setTemplateAdListener and cleared by destroy. While it is null, startRender
     * fails and reportRenderError skips onRenderFail.
     */
    public DMTemplateAd.AdInteractionListener templateListener;
    public AdLoadCallback loadCallback;
    /**
     * Created before the request is sent so that the load callback can hand it to loadCallback and
     * attach the bid price to it.
     */
    public TemplateAdImpl interactionAd;

    /**
     * The fields must be assigned before the request starts, because the SDK callbacks and the
     * report methods read them rather than the parameters.
     */
    public void loadAd(Context context, EventReporter event, ChannelAdTracker tracker, boolean isCache, AdLoadCallback callback) {
        this.loadCallback = callback;
        this.tracker = tracker;
        this.dataEvent = event;
        this.cacheFlag = isCache;
        try {
            // Anything thrown from here to the end of the request setup is caught at the bottom
            // and reported as a load error.
            reportRequestStart();
            interactionAd = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    AdLogger.info("插屏广告开始渲染");
                    try {
                        reportRenderStart();
                        // A render without a listener is reported as a failure, not deferred.
                        if (interactionAd == null || templateListener == null) {
                            reportRenderError("广告对象为空,渲染失败");
                            return;
                        }
                        // If the video is already cached, success is reported synchronously.
                        if (rendered) {
                            interactionAd.setReady(true);
                            templateListener.onRenderSuccess();
                            reportRenderSuccess();
                        } else {
                            // Wait briefly for the video to finish caching before reporting the result
                            Timer timer = new Timer();
                            // This is a one-shot timer that cancels itself when it fires. The
                            // result is posted to the SDK handler, and all three values are
                            // checked again because destroy may have cleared them during the 500
                            // ms wait. There is only one retry: if the cache has still not
                            // arrived, this is a render failure.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    SdkEnvironment.getHandler().post(() -> {
                                        if (rendered && interactionAd != null && templateListener != null) {
                                            interactionAd.setReady(true);
                                            templateListener.onRenderSuccess();
                                            reportRenderSuccess();
                                        } else {
                                            reportRenderError("");
                                        }
                                    });
                                }
                            }, 500);
                        }
                    } catch (Throwable e) {
                        reportRenderError("插屏广告开始渲染出现异常: " + e);
                    }
                }

                @Override
                public void showInteractionAd(Activity activity) {
                    try {
                        reportExposureStart();
                        // This needs the cached video object, so a show attempted before
                        // onFullScreenVideoCached fails even after a successful load.
                        if (!OpenUtils.checkActivity(activity) || videoAd == null) {
                            AdLogger.error("插屏展示失败,Activity为空或广告对象为空");
                            reportExposureFailed();
                            return;
                        }
                        AdLogger.info("插屏广告开始显示");
                        // The listener is set on every show, which replaces any earlier one, and
                        // forwards SDK events to templateListener when it is present.
                        videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if (templateListener != null) {
                                    templateListener.onAdShow();
                                }
                                reportExposureSuccess();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (templateListener != null) {
                                    templateListener.onAdClick();
                                }
                                reportClick();
                            }

                            @Override
                            public void onAdClose() {
                                AdLogger.debug("");
                                if (templateListener != null) {
                                    templateListener.onAdClose();
                                }
                                reportClose();
                            }

                            @Override
                            public void onVideoComplete() {
                                AdLogger.debug("");
                                reportVideoEnd();
                            }

                            @Override
                            public void onSkippedVideo() {
                                AdLogger.debug("");
                            }
                        });
                        videoAd.showFullScreenVideoAd(activity);
                    } catch (Throwable e) {
                        AdLogger.error("" + e);
                        reportExposureFailed();
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
                    templateListener = listener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void release() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Nulling the callback and listener stops late SDK events from being
                    // forwarded. Note that rendered is not reset here.
                    loadCallback = null;
                    templateListener = null;
                    if (videoAd != null) {
                        MediationFullScreenManager mediationFullScreenManager = videoAd.getMediationManager();
                        if (mediationFullScreenManager != null) {
                            mediationFullScreenManager.destroy();
                        }
                        videoAd = null;
                    }
                }
            };
            // 1 = vertical, 2 = horizontal
            int direction = 1;
            if (!OpenUtils.isVertical(context)) {
                direction = 2;
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(tracker.getChannelCodeId())
                    .setOrientation(direction)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setMuted(true)
                            .build())
                    .build();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    reportLoadError("" + code + " ,msg= " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    try {
                        // After destroy, loadCallback is null, so a late load result is reported
                        // as an error here.
                        if (ad == null || interactionAd == null || loadCallback == null) {
                            reportLoadError("");
                            return;
                        }
                        // The defaults are ecpm 1 and margin 0 when there is no tracker or
                        // expandData is not numeric. For example, expandData "50" gives ecpm 50,
                        // while an empty or non-numeric value leaves it at 1.
                        int profitMargin = 0;
                        int ecpm = 1;
                        if (FullScreenAd.this.tracker != null) {
                            profitMargin = FullScreenAd.this.tracker.getProfitMargin();
                            String expandData = FullScreenAd.this.tracker.getExpandData();
                            AdLogger.debug("" + expandData + "");
                            if (CommonUtils.isNumeric(expandData)) {
                                // If the string passes isNumeric but Integer.valueOf still throws,
                                // for example on int overflow, the catch below reports a load
                                // error.
                                ecpm = Integer.valueOf(expandData);
                            }
                        }
                        // The result of applyRate is recorded on the tracker as the discounted
                        // price next to the original ecpm, and it becomes the wrapper's bid price.
                        long data = applyRate(ecpm, profitMargin);
                        if (FullScreenAd.this.tracker != null) {
                            FullScreenAd.this.tracker.setOriginalPrice(ecpm);
                            FullScreenAd.this.tracker.setDiscountedPrice(data);
                            FullScreenAd.this.tracker.setBidTimestamp(currentTimeMillis());
                        }
                        AdLogger.info("" + ecpm + "" + data + "");
                        interactionAd.setBidPrice(data);
                        // Success is signalled here even though the video may not be cached yet;
                        // startRender covers that gap through the rendered flag.
                        loadCallback.onLoadSuccess(interactionAd, FullScreenAd.this.tracker);
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        reportLoadError("" + e);
                    }
                }

                // Only the overload that receives the ad updates state; this one is ignored.
                @Override
                public void onFullScreenVideoCached() {
                }

                // This is the point where videoAd and rendered become available to startRender and
                // showInteractionAd.
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    if (ad != null) {
                        AdLogger.info("插屏广告渲染成功");
                        videoAd = ad;
                        rendered = true;
                    } else {
                        rendered = false;
                        AdLogger.error("");
                    }
                }
            });
        } catch (Throwable e) {
            reportLoadError("" + e);
        }
    }

    /**
     * Only when a listener exists does the failure get recorded in AdStats and passed to
     * onRenderFail with code -6001. reportRenderFailed runs in every case.
     */
    public final void reportRenderError(String message) {
        AdLogger.error(message);
        if (templateListener != null) {
            AdStats.record();
            templateListener.onRenderFail(-6001, message);
        }
        reportRenderFailed();
    }

    /**
     * The callback is notified only if it is still set, for example not after destroy.
     * reportRequestFailed runs in every case.
     */
    public final void reportLoadError(String message) {
        AdLogger.error(message);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(message);
        }
        reportRequestFailed();
    }

    @Override
    public String getEventTag() {
        return "";
    }
}
