/*
 * Wraps the channel SDK's unified interstitial ad into the SDK's template-ad handle. The load
 * method builds a TemplateAdImpl handle and a UnifiedInterstitialAD, and then starts the request.
 * When the SDK reports a fill, its listener prices the ad and hands the handle to the caller's
 * AdLoadCallback. The caller then registers an interaction listener on the handle, calls
 * startRender, and later calls showInteractionAd. The public fields are shared by the adapter, the
 * anonymous handle and the SDK listener, and the handle's destroy clears them, so every callback
 * checks them for null first.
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
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAdAdapter extends AdEventBase {
    /**
     * Created in load and set to null by the handle's destroy, so both the show path and the
     * pricing path test it before use.
     */
    public UnifiedInterstitialAD interstitialAd;
    public TemplateAdImpl adHandler;
    /**
     * Filled only through setTemplateAdListener on the handle; while it is null, render results
     * are not reported and show and click events reach only the stats reporting.
     */
    public DMTemplateAd.AdInteractionListener interactionListener;
    public AdLoadCallback callback;
    public ChannelAdTracker adTracker;

    public InterstitialAdAdapter() {
    }

    /**
     * Stores the callback and tracker before any check, so reportFailure can reach the caller even
     * when construction throws; the outcome arrives later through the SDK listener, either as
     * onLoadSuccess or as onLoadFailed.
     */
    public void load(Context context, ChannelAdTracker params, AdLoadCallback listener) {
        this.callback = listener;
        this.adTracker = params;

        try {
            // One-element array so the anonymous classes can write it; the SDK's own render
            // callbacks set it, after which startRender stays silent instead of reporting a second
            // result.
            final boolean[] isCallbackRender = {false};

            // The SDK ad below is constructed with an Activity cast, so a plain Context is
            // rejected up front with onLoadFailed.
            if (!(context instanceof Activity)) {
                if (listener != null) {
                    listener.onLoadFailed("传入的Context必须是Activity");
                }
                return;
            }

            this.adHandler = new TemplateAdImpl() {
                @Override
                public void showInteractionAd(Activity activity) {
                    // Showing is posted to the UI thread; an exception thrown there is only
                    // logged, and the caller gets no callback for it.
                    if (interstitialAd != null && OpenUtils.checkActivity(activity)) {
                        activity.runOnUiThread(() -> {
                            try {
                                interstitialAd.show();
                            } catch (Throwable e) {
                                AdLogger.error("插屏曝光异常: " + e);
                            }
                        });
                    } else {
                        AdLogger.error("插屏广告对象为空,无法调用显示接口");
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener dmAdInteractionListener) {
                    interactionListener = dmAdInteractionListener;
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
                }

                @Override
                public void startRender() {
                    // Reports a render result only when a listener is registered and the SDK has
                    // not already reported one; a valid ad marks the handle ready, while anything
                    // else counts a render failure and reports code -6001.
                    if (interactionListener != null && !isCallbackRender[0]) {
                        if (adHandler != null && interstitialAd != null && interstitialAd.isValid()) {
                            adHandler.setReady(true);
                            interactionListener.onRenderSuccess();
                        } else {
                            AdStats.recordRenderFail();
                            interactionListener.onRenderFail(-6001, "插屏广告回调对象为空,渲染失败");
                        }
                    }
                }

                @Override
                public void destroy() {
                    // After this, SDK events find null listeners and are dropped, and a later show
                    // call only logs an error.
                    callback = null;
                    interactionListener = null;
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                }
            };

            interstitialAd = new UnifiedInterstitialAD((Activity) context, params.getChannelCodeId(), new UnifiedInterstitialADListener() {

                @Override
                public void onADReceive() {
                    try {
                        // Any of these being null means destroy has run or setup did not finish,
                        // so the fill is reported as a failure instead of being delivered.
                        if (callback == null || interstitialAd == null || adHandler == null) {
                            reportFailure("广告获取失败");
                            return;
                        }

                        // ECPM as returned by the SDK; the log line below labels it in cents.
                        int ecpm = interstitialAd.getECPM();

                        // 失败校验:原价不得低于1分钱
                        if (ecpm < 1) {
                            reportFailure("原价低于1分钱,请求失败, ecpm = " + ecpm);
                            return;
                        }

                        // Without adTracker the margin passed to applyRate is 0.
                        int profitMargin = 0;
                        if (adTracker != null) {
                            profitMargin = adTracker.getProfitMargin();
                        }

                        long price = applyRate(ecpm, profitMargin);

                        // The tracker keeps the raw ecpm, the adjusted price and the bid time
                        // together for later reporting.
                        if (adTracker != null) {
                            adTracker.setOriginalPrice(ecpm);
                            adTracker.setDiscountedPrice(price);
                            adTracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.info("插屏广告原价 = " + ecpm + " 分,现价 = " + price + " 分");

                        // The price is set before onLoadSuccess so the caller can read it from the
                        // handle while bidding.
                        adHandler.setBidPrice(price);
                        try {
                            callback.onLoadSuccess(adHandler, adTracker);
                        } catch (Throwable e) {
                            AdLogger.error("插屏广告成功回调异常: " + e);
                        }
                    } catch (Throwable e) {
                        // An exception thrown inside the caller's onLoadSuccess is only logged
                        // above and never reported as a load failure.
                        reportFailure("请求处理异常: " + e);
                    }
                }

                @Override
                public void onADExposure() {
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                    // Exposure is reported to stats even when no interaction listener is
                    // registered.
                    reportExposureSuccess();
                }

                @Override
                public void onADClicked() {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onADClosed() {
                    AdLogger.debug("插屏\u2f34告\u2eda\u2faf关闭");
                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onRenderFail() {
                    // Sets the flag only when a listener exists; with no listener the flag stays
                    // false, so a later startRender can still report.
                    if (interactionListener != null) {
                        isCallbackRender[0] = true;
                        AdStats.recordRenderFail();
                        interactionListener.onRenderFail(-6001, "插屏广告渲染失败");
                    }
                }

                @Override
                public void onRenderSuccess() {
                    if (interactionListener != null) {
                        isCallbackRender[0] = true;
                        if (adHandler != null) {
                            adHandler.setReady(true);
                            interactionListener.onRenderSuccess();
                        } else {
                            AdStats.recordRenderFail();
                            interactionListener.onRenderFail(-6001, "插屏广告模版对象为空,渲染失败");
                        }
                    }
                }

                @Override
                public void onVideoCached() {
                    AdLogger.debug("插屏视频广告，视频素材下载完成");
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A null error yields an empty message; this path calls onLoadFailed directly
                    // instead of going through reportFailure.
                    String msg = adError != null ? adError.getErrorMsg() : "";
                    AdLogger.error("插屏广告请求失败,msg= " + msg);
                    if (callback != null) {
                        callback.onLoadFailed(msg);
                    }
                }
            });

            // Starts the asynchronous request; the results come only through the listener above.
            interstitialAd.loadAD();

        } catch (Throwable e) {
            reportFailure("插屏广告请求异常: " + e);
        }
    }

    /**
     * Reads the field once into a local, so a destroy that clears it between the null check and
     * the call cannot cause a null dereference.
     */
    public final void reportFailure(String errorMsg) {
        AdLogger.error(errorMsg);
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed(errorMsg);
        }
    }

    @Override
    public String getEventTag() {
        return "广点通->插屏广告->";
    }
}
