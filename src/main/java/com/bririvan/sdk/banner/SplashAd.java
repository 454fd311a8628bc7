package com.bririvan.sdk.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

/**
 * GroMore splash, adapted to a template ad; its price is the slot's expand data less the margin.
 */
public class SplashAd extends AdEventBase {
    public CSJSplashAd splashAd;
    public TemplateAdImpl adapter;
    public AdRenderListener callback;
    public DMTemplateAd.SplashAdListener listener;

    public void load(Context context, EventReporter dataEvent, ChannelAdTracker tracker, DMAdConfig config, AdRenderListener callback) {
        this.tracker = tracker;
        this.dataEvent = dataEvent;
        this.callback = callback;
        try {
            reportRequestStart();
            adapter = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    reportRenderStart();
                    if (splashAd != null && SplashAd.this.callback != null) {
                        adapter.setReady(true);
                        SplashAd.this.callback.onRenderSuccess(adapter, "");
                        reportRenderSuccess();
                    } else {
                        notifyRenderFail("开屏广告对象为空,渲染失败");
                    }
                }

                @Override
                public void showSplashAd(ViewGroup container) {
                    reportExposureStart();
                    if (splashAd == null || container == null) {
                        AdLogger.error("开屏广告展示失败,对象为空");
                        reportExposureFailed();
                        notifyAdClose(0);
                        return;
                    }
                    container.removeAllViews();
                    container.addView(splashAd.getSplashView());
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener splashAdListener) {
                    listener = splashAdListener;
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
                public void destroy() {
                    SplashAd.this.callback = null;
                    listener = null;
                    splashAd = null;
                }
            };
            int width = OpenUtils.getScreenWidth(context);
            int height = OpenUtils.getScreenHeight(context);
            AdSlot adSlot = new AdSlot.Builder().setCodeId(tracker.getChannelCodeId())
                    .setImageAcceptedSize(width, height).build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
            adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    notifyLoadFail("开屏广告请求失败: " + error.getCode() + " ,msg = " + error.getMsg());
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    try {
                        if (ad == null || adapter == null || SplashAd.this.callback == null) {
                            notifyLoadFail("");
                            return;
                        }
                        splashAd = ad;
                        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                if (listener != null) {
                                    listener.onAdShow();
                                }
                                reportExposureSuccess();
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                if (listener != null) {
                                    listener.onAdClick();
                                }
                                reportClick();
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                reportClose();
                                notifyAdClose(closeType);
                            }
                        });
                        int ecpm = 1;
                        int margin = SplashAd.this.tracker.getProfitMargin();
                        String expandData = SplashAd.this.tracker.getExpandData();
                        if (CommonUtils.isNumeric(expandData)) {
                            ecpm = Integer.valueOf(expandData);
                        }
                        long price = applyRate(ecpm, margin);
                        SplashAd.this.tracker.setOriginalPrice(ecpm);
                        SplashAd.this.tracker.setDiscountedPrice(price);
                        SplashAd.this.tracker.setBidTimestamp(currentTimeMillis());
                        AdLogger.info("开屏广告原价 = " + ecpm + " 分,现价 = " + price + " 分");
                        adapter.setBidPrice(price);
                        try {
                            SplashAd.this.callback.onLoadSuccess(adapter, SplashAd.this.tracker);
                        } catch (Throwable e) {
                            AdLogger.error("" + e);
                        }
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        notifyLoadFail("" + e);
                    }
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    notifyLoadFail("开屏广告渲染失败: " + error.getCode() + " ,msg = " + error.getMsg());
                }
            }, 3500);
        } catch (Throwable e) {
            notifyLoadFail("开屏广告请求异常: " + e);
        }
    }

    public final void notifyLoadFail(String msg) {
        AdLogger.error(msg);
        if (callback != null) {
            callback.onLoadFail(msg);
        }
        reportRequestFailed();
    }

    public final void notifyRenderFail(String msg) {
        AdLogger.error(msg);
        if (callback != null) {
            callback.onRenderFail(-6001, msg);
        }
        reportRenderFailed();
    }

    public final void notifyAdClose(int closeType) {
        if (listener != null) {
            listener.onAdClose(closeType);
        }
    }

    @Override
    public String getEventTag() {
        return "GroMore->开屏广告->";
    }
}
