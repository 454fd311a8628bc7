package com.bririvan.sdk.fullscreen;

import android.app.Activity;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.nativeexpress.ZYNativeExpress;
import com.zy.advsdk.ads.nativeexpress.ZYNativeExpressEventListener;

/**
 * 魔秀 模版信息流广告, adapted to a template ad.
 */
public class NativeExpressAd2 extends AdEventBase {
    public ZYNativeExpress expressAd;
    public TemplateAdImpl adRenderer;
    public AdLoadCallback callback;
    public DMTemplateAd.AdListener adListener;

    public void load(Activity activity, EventReporter event, ChannelAdTracker tracker, DMAdConfig config, boolean cacheHit, AdLoadCallback callback) {
        this.callback = callback;
        this.tracker = tracker;
        this.dataEvent = event;
        this.cacheFlag = cacheHit;
        try {
            reportRequestStart();
            adRenderer = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    reportRenderStart();
                    if (adListener == null) {
                        return;
                    }
                    if (expressAd != null && expressAd.getAdView() != null) {
                        adRenderer.setTemplateView(expressAd.getAdView());
                        adRenderer.setReady(true);
                        adListener.onRenderSuccess();
                        reportRenderSuccess();
                    } else {
                        AdStats.recordRenderFail();
                        adListener.onRenderFail(-6001, "信息流广告对象为空,渲染失败");
                        reportRenderFailed();
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    adListener = listener;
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
                public void release() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    NativeExpressAd2.this.callback = null;
                    adListener = null;
                    if (expressAd != null) {
                        expressAd.destroy();
                        expressAd = null;
                    }
                }
            };
            expressAd = new ZYNativeExpress(activity, tracker.getChannelCodeId(), new ZYNativeExpressEventListener() {
                @Override
                public void onADLoaded() {
                    try {
                        if (expressAd == null || adRenderer == null || NativeExpressAd2.this.callback == null) {
                            fail("广告获取失败");
                            return;
                        }
                        int originalPrice = expressAd.getECPM();
                        if (originalPrice < 1) {
                            fail("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                            return;
                        }
                        long price = applyRate(originalPrice, NativeExpressAd2.this.tracker.getProfitMargin());
                        adRenderer.setBidPrice(price);
                        NativeExpressAd2.this.tracker.setOriginalPrice(originalPrice);
                        NativeExpressAd2.this.tracker.setDiscountedPrice(price);
                        NativeExpressAd2.this.tracker.setBidTimestamp(currentTimeMillis());
                        AdLogger.info("信息流广告原价 = " + originalPrice + " 分,现价 = " + price + " 分");
                        NativeExpressAd2.this.callback.onLoadSuccess(adRenderer, NativeExpressAd2.this.tracker);
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        fail("信息流请求完成,处理异常: " + e);
                    }
                }

                @Override
                public void onADFailed(ZYError error) {
                    fail("信息流广告请求失败, code= " + error.getErrorCode() + " ,msg= " + error.getErrorMsg());
                }

                @Override
                public void onADExposed() {
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onADClicked() {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    reportClick();
                }
            });
            expressAd.loadAD();
        } catch (Throwable e) {
            fail("信息流广告请求异常: " + e);
        }
    }

    public final void fail(String msg) {
        AdLogger.error(msg);
        if (callback != null) {
            callback.onLoadFailed(msg);
        }
        reportRequestFailed();
    }

    @Override
    public String getEventTag() {
        return "魔秀->信息流广告->";
    }
}
