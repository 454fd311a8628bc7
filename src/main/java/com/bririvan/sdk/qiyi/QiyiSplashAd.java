/*
 * Loads a splash ad through QySdk, prices it from the eCPM the SDK reports, and exposes it to the
 * caller as a TemplateAdImpl. The expected order is loadAd, then startRender once onLoadSuccess
 * has fired, then showSplashAd. Loading only stores splashAd and the prices; rendering attaches
 * the interaction listener and reports render success; showing puts the splash view into the
 * caller's container. Interaction events go to splashListener alongside the matching reports. Load
 * failures go through reportError and render failures through reportRenderError, and both notify
 * loadListener only while it is set.
 */
package com.bririvan.sdk.qiyi;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.ExtraUtils;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

/**
 * 爱奇艺-开屏广告
 */
public class QiyiSplashAd extends AdEventBase {
    public AdRenderListener loadListener;
    public DMTemplateAd.SplashAdListener splashListener;
    /**
     * Set by a successful load; startRender and showSplashAd both check it before use.
     */
    public IQySplash splashAd;
    public TemplateAdImpl adInterface;

    @Override
    public String getEventTag() {
        return "爱奇艺->开屏广告->";
    }

    /**
     * Unlike the reward video loader, this takes no cache flag and stops at load success, leaving
     * the render step to startRender.
     */
    public void loadAd(Context context, EventReporter eventReporter, ChannelAdTracker adCacheInfo, AdRenderListener adRenderListener) {
        this.loadListener = adRenderListener;
        this.tracker = adCacheInfo;
        this.dataEvent = eventReporter;

        try {
            reportRequestStart();
            this.adInterface = new TemplateAdImpl() {

                @Override
                public void startRender() {
                    try {
                        // Once destroy has cleared loadListener, startRender does nothing at all,
                        // not even a render-start report.
                        if (loadListener != null) {
                            reportRenderStart();
                            if (splashAd == null || adInterface == null) {
                                reportRenderError("渲染失败,对象为空");
                                return;
                            }

                            // The interaction listener is attached only here, so a splash shown
                            // without calling startRender first emits no show, click, skip or
                            // close events.
                            splashAd.setSplashInteractionListener(new IQySplash.IAdInteractionListener() {

                                @Override
                                public void onAdTimeOver() {
                                    AdLogger.debug("开屏广告->倒计时结束");
                                    if (splashListener != null) {
                                        //1 跳过
                                        //2 倒计时结束
                                        splashListener.onAdClose(2);
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    if (splashListener != null) {
                                        splashListener.onAdShow();
                                    }

                                    reportExposureSuccess();
                                }

                                @Override
                                public void onAdClick() {

                                    if (splashListener != null) {
                                        splashListener.onAdClick();
                                    }

                                    reportClick();
                                }

                                @Override
                                public void onAdSkip() {
                                    // A skip is reported before the caller's onAdClose, whereas a
                                    // countdown end only notifies the caller and sends no report.
                                    reportClickSkip();

                                    if (splashListener != null) {
                                        splashListener.onAdClose(1);
                                    }
                                }
                            });

                            // Ready is set before onRenderSuccess, so the ad is already marked
                            // ready when that callback runs.
                            adInterface.setReady(true);
                            loadListener.onRenderSuccess(adInterface, "");
                            reportRenderSuccess();
                        }
                    } catch (Throwable error) {
                        reportRenderError("" + error);
                    }
                }

                @Override
                public void showSplashAd(ViewGroup adContainer) {
                    if (adContainer != null && splashAd != null) {
                        // The SDK's splash view fills the container. Only an exposure start is
                        // reported here; exposure success waits for onAdShow.
                        adContainer.addView(splashAd.getSplashView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                        reportExposureStart();
                    } else {
                        AdLogger.error("开屏广告->展示失败,广告对象或广告容器为空");
                        reportExposureFailed();
                    }
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener splashAdListener) {
                    splashListener = splashAdListener;
                }

                @Override
                public void biddingSuccess(long winnerPrice) {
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
                public void destroy() {
                    loadListener = null;
                    splashListener = null;
                }
            };

            IQYNative unionNative = QySdk.getAdClient().createAdNative(context);
            // As in the reward loader, a null tracker throws on getChannelCodeId and lands in the
            // outer catch as a load failure.
            QyAdSlot adSlot = QyAdSlot.newQySplashAdSlot()
                    .setCountdownStyle(1)
                    //爱奇艺广告位ID（codeId）
                    .codeId(tracker.getChannelCodeId())
                    .setCountdownStyle(2)
                    .build();

            unionNative.loadSplashAd(adSlot, new IQYNative.SplashAdListener() {

                @Override
                public void onTimeout() {
                    // A load timeout is handled like any other load error.
                    reportError("");
                }

                @Override
                public void onError(int error, String msg) {
                    reportError("" + error + " ,msg= " + msg);
                }

                @Override
                public void onSplashAdLoad(IQySplash iQySplash) {
                    try {
                        // A null loadListener means destroy ran before the load finished, so the
                        // result is dropped as a failed request.
                        if (iQySplash == null || adInterface == null || loadListener == null) {
                            reportError("");
                            return;
                        }

                        splashAd = iQySplash;

                        //抓取竞价
                        int ecpm = ExtraUtils.getInt(splashAd.getAdExtra(), "");

                        //竞价<=0
                        if (ecpm < 1) {
                            // An eCPM of 0 is rejected here while 1 goes on to pricing; splashAd
                            // is already set, so a rejected ad is still held.
                            reportError("" + ecpm);
                            return;
                        }

                        //按利润率计算成本价
                        int profitMargin = tracker != null ? tracker.getProfitMargin() : 0;
                        // The margin defaults to 0 without a tracker; applyRate derives the price
                        // that adInterface carries into bidding.
                        long price = applyRate(ecpm, profitMargin);

                        adInterface.setBidPrice(price);

                        if (tracker != null) {
                            //原始价
                            tracker.setOriginalPrice(ecpm);
                            tracker.setDiscountedPrice(price);
                            //缓存广告时间
                            tracker.setBidTimestamp(currentTimeMillis());
                        }

                        AdLogger.debug("开屏广告->原价 = " + ecpm + "" + price + "");

                        // Load success is reported without marking the ad ready, which happens
                        // later in startRender.
                        loadListener.onLoadSuccess(adInterface, tracker);
                        reportRequestSuccess();
                    } catch (Throwable error) {
                        reportError("请求完成,处理异常: " + error);
                    }
                }
            });
        } catch (Throwable error) {
            reportError("" + error);
        }
    }

    /**
     * 请求失败
     */
    public final void reportError(String msg) {
        AdLogger.error("" + msg);
        // The caller is notified only while loadListener is set, but the request failure is
        // reported either way.
        if (loadListener != null) {
            loadListener.onLoadFail(msg);
        }

        reportRequestFailed();
    }

    public final void reportRenderError(String msg) {
        AdLogger.error("" + msg);
        // The render failure reaches the caller with the fixed code -6001 and is counted in
        // AdStats only when a listener is present; reportRenderFailed runs regardless.
        if (loadListener != null) {
            AdStats.record();
            loadListener.onRenderFail(-6001, "");
        }

        reportRenderFailed();
    }

}
