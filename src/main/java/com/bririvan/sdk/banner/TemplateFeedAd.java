/*
 * Loads a single feed ad for the tracker's channel code and exposes it through a TemplateAdapter.
 * load stores the tracker, callback and reporter, sizes the ad slot and asks the SDK for one ad.
 * The price of the loaded ad is derived from the tracker's expand data and profit margin before
 * the callback receives the adapter. Render, click, show, dislike and bidding events from the
 * helper classes come back through the static notify methods, and the public fields are the state
 * those classes share with this one.
 */
package com.bririvan.sdk.banner;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.CommonUtils;

import java.util.List;

public class TemplateFeedAd extends AdEventBase {

    /**
     * Cleared by TemplateAdapter.destroy; reportFailure skips the callback when it is null.
     */
    public AdLoadCallback callback;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    /**
     * Created before the config check, so it exists even when loading fails.
     */
    public TemplateAdImpl adapter;
    /**
     * Set when the SDK delivers the ad and cleared on destroy; startRender and onRenderSuccess
     * turn a null here into a render failure.
     */
    public TTFeedAd feedAd;


    @Override
    public String getEventTag() {
        return "";
    }

    // Give the helper classes of this package access to the protected hooks of the base class.
    public static void notifyRenderStart(TemplateFeedAd ad) {
        ad.reportRenderStart();
    }

    public static void notifyBiddingSuccess(TemplateFeedAd ad) {
        ad.reportBiddingSuccess();
    }

    public static void notifyBiddingFailed(TemplateFeedAd ad) {
        ad.reportBiddingFailed();
    }

    public static void notifyBiddingCached(TemplateFeedAd ad) {
        ad.reportBiddingCached();
    }

    public static void notifyDislikeSelected(TemplateFeedAd ad) {
        ad.reportClose();
    }

    public static void notifyRenderSucceeded(TemplateFeedAd ad) {
        ad.reportRenderSuccess();
    }

    public static void notifyAdClicked(TemplateFeedAd ad) {
        ad.reportClick();
    }

    public static void notifyAdShown(TemplateFeedAd ad) {
        ad.reportExposureSuccess();
    }


    public void load(Context context, EventReporter dataEvent, ChannelAdTracker tracker, DMAdConfig config,
                     boolean cacheFlag,
                     AdLoadCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
        this.dataEvent = dataEvent;
        this.cacheFlag = cacheFlag;
        try {
            reportRequestStart();
            this.adapter = new TemplateAdapter(this, context);
            if (null == config) {
                reportFailure("");
                return;
            }
            float viewWidth = config.getViewWidth();
            float viewHeight = config.getViewHeight();

            AdLogger.info("" + viewWidth + "" + viewHeight + "");

            // A non-positive width falls back to the px2dip result for the screen width, minus 30;
            // for example, 360 gives 330.
            if (viewWidth <= 0) {
                int screenWidth = OpenUtils.getScreenWidth(context);
                viewWidth = OpenUtils.px2dip(context, screenWidth) - 30;
            }
            if (viewHeight <= 0) {
                // A non-positive height becomes a fixed 108 (6 * 18).
                viewHeight = 6 * 18;
            }
            // The code id comes from the tracker, so a null tracker throws here and the outer
            // catch reports it as a load failure.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(tracker.getChannelCodeId())
                    .setExpressViewAcceptedSize(viewWidth, viewHeight)
                    .setAdCount(1)
                    .build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    try {
                        // A missing callback also counts as a failure, because there would be
                        // nothing to hand the adapter to.
                        if (null == list || list.isEmpty() || null == TemplateFeedAd.this.callback) {
                            reportFailure("");
                            return;
                        }
                        // Only the first ad of the list is used, matching the ad count of 1 in the
                        // slot.
                        feedAd = list.get(0);
                        if (null == feedAd || null == adapter) {
                            reportFailure("");
                            return;
                        }
                        // These defaults hold when the tracker is absent or its expand data is not
                        // numeric, giving an original price of 1 and a margin of 0.
                        int expand = 1;
                        int rate = 0;
                        if (null != TemplateFeedAd.this.tracker) {
                            rate = TemplateFeedAd.this.tracker.getProfitMargin();
                            String expandCPM = TemplateFeedAd.this.tracker.getExpandData();
                            AdLogger.debug("" + expandCPM + "");
                            if (CommonUtils.isNumeric(expandCPM)) {
                                expand = Integer.valueOf(expandCPM);
                            }
                        }
                        // The discounted price comes from applyRate with the original price and
                        // margin; both prices and a timestamp are stored on the tracker.
                        long price = applyRate(expand, rate);
                        if (null != TemplateFeedAd.this.tracker) {
                            TemplateFeedAd.this.tracker.setOriginalPrice(expand);
                            TemplateFeedAd.this.tracker.setDiscountedPrice(price);
                            TemplateFeedAd.this.tracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.info("" + expand + "" + price + "");
                        adapter.setBidPrice(price);
                        // The adapter is handed over before the request is reported as successful.
                        // If the callback throws, the catch below also calls onLoadFailed after
                        // onLoadSuccess.
                        TemplateFeedAd.this.callback.onLoadSuccess(adapter, TemplateFeedAd.this.tracker);
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        reportFailure("" + e);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    reportFailure("" + code + "" + msg);
                }
            });
        } catch (Throwable e) {
            reportFailure("" + e);
        }
    }


    /**
     * Shared load-failure path: it logs the message, tells the load callback if one is set, and
     * always reports the failed request.
     */
    public final void reportFailure(String message) {
        AdLogger.error(message);
        if (null != callback) {
            callback.onLoadFailed(message);
        }
        reportRequestFailed();
    }

    /**
     * Render-failure path used by TemplateAdapter and RenderListener. The publisher is told with
     * code -6001 only when a listener is set, but the failed render is reported either way.
     */
    public final void renderFailure(String message) {
        AdLogger.error(message);
        if (null != adListener) {
            AdStats.record();
            adListener.onRenderFail(-6001, message);
        }
        reportRenderFailed();
    }
}
