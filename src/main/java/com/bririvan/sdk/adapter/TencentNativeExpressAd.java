/*
 * Adapts a Tencent native express ad to the SDK's template-ad contract through two asynchronous
 * steps. load builds a TemplateAdImpl renderer and a NativeExpressAD and requests an ad;
 * onADLoaded keeps the first returned view, prices it from its eCPM and the tracker's profit
 * margin, stores the prices on the ChannelAdTracker and hands the renderer to the AdLoadCallback.
 * The caller then sets a template listener and calls startRender, which only asks the view to
 * render; the outcome comes back through onRenderSuccess or onRenderFail. The renderer and the SDK
 * listener share the outer fields, so destroy on the renderer stops later events from reaching the
 * caller.
 */
package com.bririvan.sdk.adapter;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TencentNativeExpressAd extends AdEventBase {

    public NativeExpressAD nativeAd;
    /**
     * First view from the load result; startRender and destroy on the renderer act on it, and it
     * stays null until an ad loads.
     */
    public NativeExpressADView expressView;
    public TemplateAdImpl renderer;
    /**
     * Set through the renderer; render outcomes, exposures and clicks reach it only while it is
     * set.
     */
    public DMTemplateAd.AdListener templateListener;
    public AdLoadCallback loadCallback;
    /**
     * Tracker passed to load; it supplies the code id and profit margin and receives the prices
     * and bid time.
     */
    public ChannelAdTracker biddingInfo;

    public void load(Context context, ChannelAdTracker info, AdLoadCallback adLoadCallback) {
        this.biddingInfo = info;
        this.loadCallback = adLoadCallback;

        try {
            // Unlike a view that is already drawn, this renderer's startRender only starts
            // rendering; readiness is set later in onRenderSuccess.
            renderer = new TemplateAdImpl() {
                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    templateListener = listener;
                }

                @Override
                public void startRender() {
                    try {
                        // Calling startRender before an ad has loaded, or after destroy, finds
                        // expressView null and reports a render failure instead.
                        if (expressView != null) {
                            AdLogger.info("");
                            expressView.render();
                        } else {
                            notifyRenderFail("");
                        }
                    } catch (Throwable throwable) {
                        // A throw from render becomes a render failure carrying the exception text
                        // rather than escaping to the caller.
                        notifyRenderFail("" + throwable);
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
                    // Clearing the callbacks before destroying the view means later SDK callbacks
                    // find no listener and only log or report to the base class.
                    loadCallback = null;
                    templateListener = null;
                    if (expressView != null) {
                        expressView.destroy();
                        expressView = null;
                    }
                }
            };

            ADSize adSize = new ADSize(-1, -2);
            // A null info makes this call throw; the outer catch converts that into a load
            // failure, although the renderer has already been built.
            nativeAd = new NativeExpressAD(context, adSize, info.getChannelCodeId(), new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    try {
                        // An empty result, or a load callback already cleared by destroy, ends as
                        // an error that reaches the caller only if a callback remains.
                        if (list == null || list.isEmpty() || loadCallback == null) {
                            reportError("");
                            return;
                        }
                        // Only the first view is kept; any further views in the list are ignored.
                        expressView = list.get(0);
                        if (expressView == null || renderer == null) {
                            reportError("");
                            return;
                        }
                        int ecpm = expressView.getECPM();
                        // Only an eCPM of at least 1 is priced; an eCPM of 0, for example, fails
                        // the load with the value appended to the message.
                        if (ecpm < 1) {
                            reportError("" + ecpm);
                            return;
                        }
                        // A missing tracker gives a margin of 0; applyRate then derives the bid
                        // price that the tracker and renderer receive.
                        int profitRate = biddingInfo != null ? biddingInfo.getProfitMargin() : 0;
                        long price = applyRate(ecpm, profitRate);
                        if (biddingInfo != null) {
                            biddingInfo.setOriginalPrice(ecpm);
                            biddingInfo.setDiscountedPrice(price);
                            biddingInfo.setBidTimestamp(currentTimeMillis());
                        }
                        AdLogger.info("" + ecpm + "" + price + "");
                        renderer.setBidPrice(price);
                        try {
                            // Failures inside the caller's success handler are only logged, so
                            // they never reach the outer catch and report a failure for an ad that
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
                public void onRenderSuccess(NativeExpressADView view) {
                    // With no listener set the render result is dropped and the renderer stays not
                    // ready.
                    if (templateListener != null) {
                        // The view is accepted only if it is still valid; it becomes the
                        // renderer's template view and marks it ready before the listener is told.
                        if (renderer != null && view != null && view.isValid()) {
                            renderer.setTemplateView(view);
                            renderer.setReady(true);
                            templateListener.onRenderSuccess();
                        } else {
                            notifyRenderFail("");
                        }
                    }
                }

                @Override
                public void onRenderFail(NativeExpressADView view) {
                    notifyRenderFail("");
                }

                @Override
                public void onADExposure(NativeExpressADView view) {
                    if (templateListener != null) {
                        templateListener.onAdShow();
                    }
                    // The exposure is reported to the base class even without a template listener;
                    // clicks below follow the same pattern.
                    reportExposureSuccess();
                }

                @Override
                public void onADClicked(NativeExpressADView view) {
                    if (templateListener != null) {
                        templateListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onADClosed(NativeExpressADView view) {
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
                public void onADLeftApplication(NativeExpressADView view) {
                }
            });
            // The result arrives later through onADLoaded or onNoAD, not as a return value.
            nativeAd.loadAD(1);
        } catch (Throwable throwable) {
            reportError("" + throwable);
        }
    }

    /**
     * Render failures are recorded in AdStats and passed on only while a template listener is set;
     * otherwise the message is just logged.
     */
    public final void notifyRenderFail(String message) {
        AdLogger.error(message);
        DMTemplateAd.AdListener listener = this.templateListener;
        if (listener != null) {
            AdStats.recordRenderFail();
            listener.onRenderFail(-6001, message);
        }
    }

    /**
     * Shared load-failure path: logs the message and forwards it only while a load callback is
     * still set, so after destroy it only logs.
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
