package com.bririvan.sdk.baidu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;

/**
 * Baidu's interstitial for the aggregation: loaded and cached by Baidu's SDK, priced by its ECPM
 * level less the channel's margin, shown over the app's activity.
 */
public class InterstitialAdapter extends AdEventBase {

    public ExpressInterstitialAd interstitialAd;
    public TemplateAdImpl adapter;
    public DMTemplateAd.AdInteractionListener adListener;
    public AdLoadCallback callback;

    public void loadAd(Context context, ChannelAdTracker info, AdLoadCallback loadCallback) {
        this.callback = loadCallback;
        this.tracker = info;
        try {
            adapter = new TemplateAdImpl() {
                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
                    adListener = listener;
                }

                @Override
                public void startRender() {
                    if (adListener == null) {
                        return;
                    }
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        adapter.setReady(true);
                        adListener.onRenderSuccess();
                    } else {
                        AdStats.recordRenderFail();
                        adListener.onRenderFail(-6001, "插屏广告渲染失败");
                    }
                }

                @Override
                public void showInteractionAd(Activity activity) {
                    if (OpenUtils.checkActivity(activity) && interstitialAd != null && interstitialAd.isReady()) {
                        reportExposureStart();
                        interstitialAd.show(activity);
                    } else if (adListener != null) {
                        adListener.onRenderFail(-6001, "插屏广告展示失败");
                    }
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
                public void destroy() {
                    adListener = null;
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                    }
                }
            };
            interstitialAd = new ExpressInterstitialAd(context, info.getChannelCodeId());
            interstitialAd.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onADLoaded() {
                    String ecpmLevel = interstitialAd.getECPMLevel();
                    long price = TextUtils.isEmpty(ecpmLevel) ? 0 : Long.valueOf(ecpmLevel);
                    if (price < 1) {
                        failLoad("原价低于1分钱,请求失败, ecpm = " + price);
                        return;
                    }
                    long adjustedPrice = applyRate(price, tracker.getProfitMargin());
                    tracker.setOriginalPrice(price);
                    tracker.setDiscountedPrice(adjustedPrice);
                    tracker.setBidTimestamp(currentTimeMillis());
                    AdLogger.info(getEventTag() + "原价 = " + price + " 分,现价 = " + adjustedPrice + " 分");
                    adapter.setBidPrice(adjustedPrice);
                    callback.onLoadSuccess(adapter, tracker);
                }

                @Override
                public void onAdCacheSuccess() {
                }

                @Override
                public void onAdCacheFailed() {
                }

                @Override
                public void onNoAd(int code, String message) {
                    failLoad("插屏广告无填充, code= " + code + " ,msg= " + message);
                }

                @Override
                public void onAdFailed(int code, String message) {
                    failLoad("插屏广告请求失败, code= " + code + " ,msg= " + message);
                }

                @Override
                public void onADExposed() {
                    reportExposureSuccess();
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }

                @Override
                public void onADExposureFailed() {
                    reportExposureFailed();
                }

                @Override
                public void onAdClick() {
                    reportClick();
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                @Override
                public void onAdClose() {
                    reportClose();
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }

                @Override
                public void onLpClosed() {
                }
            });
            interstitialAd.load();
        } catch (Throwable e) {
            failLoad("插屏广告请求异常: " + e);
        }
    }

    public final void failLoad(String msg) {
        AdLogger.error(getEventTag() + msg);
        if (callback != null) {
            callback.onLoadFailed(msg);
        }
    }

    @Override
    public String getEventTag() {
        return "百度->插屏广告->";
    }
}
