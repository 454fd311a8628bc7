/*
 * Loads a Baidu splash ad and exposes it to the caller as a TemplateAdImpl. When the ad is cached,
 * the eCPM level is checked, adjusted with applyRate and set as the wrapper's bid price, and then
 * the callback gets load success. Render success is deferred: the caller must call startRender,
 * which succeeds only if the SDK reports the ad ready. showSplashAd posts the SDK show onto the
 * container. Dismissal and every show failure end in the same close notification (code 2) to the
 * registered SplashAdListener.
 */
package com.bririvan.sdk.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;

/**
 * 百度 SplashAd 开屏广告适配器，适配至 TemplateAd。
 */
public class SplashAdAdapter extends AdEventBase {

    public SplashAd splashAd;
    public TemplateAdImpl adapter;
    /**
     * Set through the wrapper's setSplashAdListener; it receives show, click and close events, and
     * each use is null-checked.
     */
    public DMTemplateAd.SplashAdListener listener;

    public void loadAd(Context context, ChannelAdTracker tracker, AdRenderListener callback) {
        try {
            adapter = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    try {
                        if (callback != null) {
                            // Readiness is checked here instead of in onAdCacheSuccess, so the
                            // load result and the render result reach the callback in separate
                            // steps.
                            if (adapter != null && splashAd != null && splashAd.isReady()) {
                                adapter.setReady(true);
                                callback.onRenderSuccess(adapter, "");
                            } else {
                                AdStats.recordRenderFail();
                                callback.onRenderFail(-6001, "开屏广告渲染失败");
                            }
                        }
                    } catch (Throwable e) {
                        if (callback != null) {
                            AdStats.recordRenderFail();
                            callback.onRenderFail(-6001, "开屏广告渲染异常");
                        }
                    }
                }

                @Override
                public void showSplashAd(ViewGroup container) {
                    showInContainer(container);
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    SplashAdAdapter.this.listener = listener;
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

                // Destroys the SDK ad and then clears it; a later showInContainer then finds it
                // null and only sends the close notification.
                @Override
                public void destroy() {
                    listener = null;
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                }
            };

            // These extras go to the SDK with the request; the adapter itself never reads them
            // back.
            RequestParameters parameters = new RequestParameters.Builder()
                    .addExtra("fetchAd", "false")
                    .addExtra("use_dialog_frame", "true")
                    .build();

            // A null tracker throws here, and the outer catch reports it as a load request
            // exception.
            splashAd = new SplashAd(context, tracker.getChannelCodeId(), parameters, new SplashInteractionListener() {
                @Override
                public void onAdExposed() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                    reportClick();
                }

                // Dismissal is reported as a close with code 2, the same code the show-failure
                // paths use.
                @Override
                public void onAdDismissed() {
                    AdLogger.debug("");
                    notifyAdClose();
                }

                @Override
                public void onAdSkip() {
                }

                @Override
                public void onLpClosed() {
                }

                @Override
                public void onAdPresent() {
                }

                @Override
                public void onADLoaded() {
                }

                @Override
                public void onAdFailed(String msg) {
                    AdLogger.error("开屏广告请求失败: " + (!TextUtils.isEmpty(msg) ? msg : ""));
                    if (callback != null) {
                        callback.onLoadFail(msg);
                    }
                }

                // The price is validated as in the reward adapter, but this step stops at
                // onLoadSuccess and leaves readiness and render success to startRender.
                @Override
                public void onAdCacheSuccess() {
                    try {
                        if (splashAd == null || adapter == null || callback == null) {
                            onAdFailed("");
                            return;
                        }

                        // The level string is parsed as a long, so a non-numeric value throws into
                        // the catch; "0" fails with "0", while "80" passes.
                        String ecpmLevel = splashAd.getECPMLevel();
                        if (TextUtils.isEmpty(ecpmLevel)) {
                            onAdFailed("");
                            return;
                        }

                        long price = Long.valueOf(ecpmLevel);
                        if (price < 1) {
                            onAdFailed("" + price);
                            return;
                        }

                        // With no tracker the margin is 0 and nothing is recorded; otherwise the
                        // original price, the adjusted price and the bid time are stored.
                        int margin = (tracker != null) ? tracker.getProfitMargin() : 0;
                        long adjustedPrice = applyRate(price, margin);
                        if (tracker != null) {
                            tracker.setOriginalPrice(price);
                            tracker.setDiscountedPrice(adjustedPrice);
                            tracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.info("开屏广告原价 = " + price + ""
                                + adjustedPrice + "");

                        adapter.setBidPrice(adjustedPrice);
                        callback.onLoadSuccess(adapter, tracker);
                    } catch (Throwable e) {
                        onAdFailed("" + e);
                    }
                }

                // A cache failure goes to onRenderFail with -6001 and records the statistic,
                // instead of going through onLoadFail.
                @Override
                public void onAdCacheFailed() {
                    AdLogger.error("开屏广告渲染失败");
                    if (callback != null) {
                        AdStats.recordRenderFail();
                        callback.onRenderFail(-6001, "开屏广告渲染失败");
                    }
                }
            });

            splashAd.load();
        } catch (Exception e) {
            if (callback != null) {
                callback.onLoadFail("开屏广告请求异常: " + e);
            }
        }
    }

    /**
     * The posted lambda reads splashAd only when it runs, so a destroy in between makes show
     * throw, which is caught and turned into a close.
     */
    public final void showInContainer(ViewGroup container) {
        try {
            if (splashAd != null && container != null) {
                container.post(() -> {
                    try {
                        splashAd.show(container);
                    } catch (Throwable e) {
                        AdLogger.error("开屏广告曝光异常: " + e);
                        notifyAdClose();
                    }
                });
            } else {
                AdLogger.error("开屏广告展示失败,对象为空");
                notifyAdClose();
            }
        } catch (Throwable e) {
            AdLogger.error("开屏广告显示异常 : " + e);
            notifyAdClose();
        }
    }

    /**
     * Every close path in this adapter passes code 2; with no listener registered, nothing is
     * sent.
     */
    public final void notifyAdClose() {
        DMTemplateAd.SplashAdListener cb = listener;
        if (cb != null) {
            cb.onAdClose(2);
        }
    }

    @Override
    public String getEventTag() {
        return "百度->开屏广告->";
    }
}
