package com.bririvan.sdk.qiyi;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyInterstitialAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

/**
 * 爱奇艺-插屏广告; its price is the slot's expand data less the margin.
 */
public class InterstitialAdLoader2 extends AdEventBase {
    public AdLoadCallback loadListener;
    public DMTemplateAd.AdInteractionListener adListener;
    public IQyInterstitialAd interstitialAd;
    public TemplateAdImpl adInterface;

    @Override
    public String getEventTag() {
        return "爱奇艺->插屏广告->";
    }

    public void loadAd(Context context, EventReporter eventReporter, ChannelAdTracker adCacheInfo, boolean cacheFlag, AdLoadCallback callback) {
        this.loadListener = callback;
        this.tracker = adCacheInfo;
        this.dataEvent = eventReporter;
        this.cacheFlag = cacheFlag;
        try {
            reportRequestStart();
            adInterface = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    reportRenderStart();
                    if (adListener == null) {
                        return;
                    }
                    adInterface.setReady(true);
                    adListener.onRenderSuccess();
                    reportRenderSuccess();
                }

                @Override
                public void showInteractionAd(Activity activity) {
                    reportExposureStart();
                    if (!OpenUtils.checkActivity(activity) || interstitialAd == null) {
                        AdLogger.error("插屏展示失败,Activity为空或广告对象为空");
                        reportExposureFailed();
                        return;
                    }
                    interstitialAd.setInterstitialAdInteractionListener(new IQyInterstitialAd.IAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                            reportExposureSuccess();
                        }

                        @Override
                        public void onAdClick() {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                            reportClick();
                        }

                        @Override
                        public void onAdClose() {
                            if (adListener != null) {
                                adListener.onAdClose();
                            }
                            reportClose();
                        }
                    });
                    interstitialAd.showInterstitialAd(activity);
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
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
                    loadListener = null;
                    adListener = null;
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                }
            };
            IQYNative unionNative = QySdk.getAdClient().createAdNative(context);
            QyAdSlot adSlot = QyAdSlot.newQyInterstitialAdSlot().isMute(true).codeId(tracker.getChannelCodeId()).build();
            unionNative.loadInterstitialAd(adSlot, new IQYNative.InterstitialAdListener() {
                @Override
                public void onError(int error, String msg) {
                    reportError("插屏广告请求失败: " + error + " ,msg= " + msg);
                }

                @Override
                public void onInterstitialAdLoad(IQyInterstitialAd ad) {
                    try {
                        if (ad == null || adInterface == null || loadListener == null) {
                            reportError("");
                            return;
                        }
                        interstitialAd = ad;
                        int ecpm = 1;
                        if (CommonUtils.isNumeric(tracker.getExpandData())) {
                            ecpm = Integer.parseInt(tracker.getExpandData());
                        }
                        long price = applyRate(ecpm, tracker.getProfitMargin());
                        adInterface.setBidPrice(price);
                        tracker.setOriginalPrice(ecpm);
                        tracker.setDiscountedPrice(price);
                        tracker.setBidTimestamp(currentTimeMillis());
                        AdLogger.debug("插屏广告->原价 = " + ecpm + " 分,现价 = " + price + " 分");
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

    public final void reportError(String msg) {
        AdLogger.error(msg);
        if (loadListener != null) {
            loadListener.onLoadFailed(msg);
        }
        reportRequestFailed();
    }
}
