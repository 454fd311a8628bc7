/*
 * Adapts a Tencent unified banner to the SDK's template-ad contract: load builds a TemplateAdImpl
 * renderer and a UnifiedBannerView, then starts the banner load. When the banner arrives,
 * onADReceive prices it from its eCPM and the tracker's profit margin, stores both prices on the
 * ChannelAdTracker and passes the renderer to the AdLoadCallback. The caller then sets listeners
 * on the renderer and calls startRender, which succeeds at once if the banner view is valid. Both
 * anonymous classes share the outer fields, so listeners set on the renderer receive the banner's
 * exposure, click and close events, and destroy cuts them off.
 */
package com.bririvan.sdk.adapter;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class TencentBannerAd extends AdEventBase {

    /**
     * Created in load and cleared by the renderer's destroy; the receive and render paths check it
     * for null.
     */
    public UnifiedBannerView bannerView;
    public TemplateAdImpl renderer;
    /**
     * Set through the renderer and read by startRender and by the exposure and click callbacks,
     * which skip their notification while it is null.
     */
    public DMTemplateAd.AdListener templateListener;
    /**
     * Receives the banner's close event as an item click at index 0.
     */
    public DMTemplateAd.DislikeAdListener dislikeListener;
    public AdLoadCallback loadCallback;
    /**
     * Tracker passed to load; it supplies the code id and profit margin and receives the original
     * price, discounted price and bid time.
     */
    public ChannelAdTracker biddingInfo;

    public void load(Context activity, ChannelAdTracker info, AdLoadCallback adLoadCallback) {
        this.loadCallback = adLoadCallback;
        this.biddingInfo = info;

        try {
            // A UnifiedBannerView is built from an Activity, so any other Context fails the load
            // at once, before the renderer or view exists.
            if (!(activity instanceof Activity)) {
                if (loadCallback != null) {
                    loadCallback.onLoadFailed("");
                }
                return;
            }

            // Renderer handed to the caller on success; its setters write the outer fields, which
            // is how the banner listener below reaches the caller's listeners.
            renderer = new TemplateAdImpl() {
                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    templateListener = listener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
                    dislikeListener = listener;
                }

                @Override
                public void startRender() {
                    // Without a template listener there is nowhere to report, so the call returns
                    // silently and the renderer stays not ready.
                    if (templateListener != null) {
                        AdLogger.info("");
                        // Render succeeds only once the banner has been received and still reports
                        // valid; otherwise, for example after destroy has nulled bannerView, a
                        // render failure is recorded and sent to the listener.
                        if (renderer != null && bannerView != null && bannerView.isValid()) {
                            renderer.setTemplateView(bannerView);
                            renderer.setReady(true);
                            templateListener.onRenderSuccess();
                            return;
                        }
                        DMTemplateAd.AdListener listener = templateListener;
                        AdStats.recordRenderFail();
                        listener.onRenderFail(-6001, "");
                    }
                }

                @Override
                public void onBiddingResult(long winningBidPrice, DMAdBiddingCode biddingResultCode) {
                }

                @Override
                public void biddingSuccess(long ecpm) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long ecpm, DMAdBiddingCode biddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void destroy() {
                    // Clearing the callbacks first keeps any later banner event from reaching the
                    // caller's listeners after destruction.
                    loadCallback = null;
                    templateListener = null;
                    dislikeListener = null;
                    if (bannerView != null) {
                        bannerView.destroy();
                        bannerView = null;
                    }
                }
            };

            // If info is null this call throws, and the outer catch turns that into a load
            // failure.
            bannerView = new UnifiedBannerView((Activity) activity, info.getChannelCodeId(), new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    try {
                        // The renderer may have been destroyed before the banner arrived; a
                        // missing piece ends as an error that reaches the load callback only if
                        // one is still set.
                        if (bannerView == null || renderer == null || loadCallback == null) {
                            reportError("");
                            return;
                        }
                        int ecpm = bannerView.getECPM();
                        // Only an eCPM of at least 1 is priced; an eCPM of 0 or below fails the
                        // load with the value appended to the message.
                        if (ecpm < 1) {
                            reportError("" + ecpm);
                            return;
                        }
                        // With no tracker the margin defaults to 0 before applyRate derives the
                        // bid price from the eCPM.
                        int profitRate = biddingInfo != null ? biddingInfo.getProfitMargin() : 0;
                        long price = applyRate(ecpm, profitRate);
                        if (biddingInfo != null) {
                            biddingInfo.setOriginalPrice(ecpm);
                            biddingInfo.setDiscountedPrice(price);
                            biddingInfo.setBidTimestamp(currentTimeMillis());
                        }
                        AdLogger.info("" + ecpm + "" + price + "");
                        // The renderer carries the derived price, not the raw eCPM, into the
                        // caller's bidding.
                        renderer.setBidPrice(price);
                        try {
                            // An exception from the caller's success handler is only logged, so it
                            // never reaches the outer catch and reports a failure for an ad that
                            // already loaded.
                            loadCallback.onLoadSuccess(renderer, biddingInfo);
                        } catch (Throwable throwable) {
                            AdLogger.error("" + throwable);
                        }
                    } catch (Throwable throwable) {
                        reportError("" + throwable);
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    // A null SDK error still fails the load, with a default message in place of
                    // the SDK's.
                    String errorMessage = error != null ? error.getErrorMsg() : "";
                    AdLogger.error("" + errorMessage);
                    if (loadCallback != null) {
                        loadCallback.onLoadFailed(errorMessage);
                    }
                }

                @Override
                public void onADExposure() {
                    if (templateListener != null) {
                        templateListener.onAdShow();
                    }
                    // The exposure is reported to the base class even when no template listener is
                    // set; clicks below follow the same pattern.
                    reportExposureSuccess();
                }

                @Override
                public void onADClicked() {
                    if (templateListener != null) {
                        templateListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onADClosed() {
                    if (dislikeListener != null) {
                        dislikeListener.onItemClick(0, "");
                    }
                }

                @Override
                public void onADLeftApplication() {
                }
            });
            // The result arrives later through onADReceive or onNoAD, not as a return value.
            bannerView.loadAD();
        } catch (Throwable throwable) {
            reportError("" + throwable);
        }
    }

    /**
     * Shared failure path: logs the message and forwards it only while a load callback is still
     * set, so after destroy it only logs.
     */
    public final void reportError(String message) {
        AdLogger.error(message);
        AdLoadCallback callback = this.loadCallback;
        if (callback != null) {
            callback.onLoadFailed(message);
        }
    }

    @Override
    public String getEventTag() {
        return "";
    }
}
