package com.bririvan.sdk.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;

/**
 * Baidu's interstitial for the aggregation: loaded and cached by Baidu's SDK, priced by its ECPM
 * level less the channel's margin, shown over the app's activity.
 */
public class InterstitialAdapter extends BaiduTemplateAdapter {

    public ExpressInterstitialAd interstitialAd;
    public DMTemplateAd.AdInteractionListener adListener;

    public void loadAd(Context context, ChannelAdTracker info, AdLoadCallback loadCallback) {
        this.callback = loadCallback;
        this.tracker = info;
        try {
            adapter = new Notices() {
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
                    bid(interstitialAd.getECPMLevel());
                }

                @Override
                public void onAdCacheSuccess() {
                }

                @Override
                public void onAdCacheFailed() {
                }

                @Override
                public void onNoAd(int code, String message) {
                    fail("插屏广告无填充, code= " + code + " ,msg= " + message);
                }

                @Override
                public void onAdFailed(int code, String message) {
                    fail("插屏广告请求失败, code= " + code + " ,msg= " + message);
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
            fail("插屏广告请求异常: " + e);
        }
    }

    @Override
    public String getEventTag() {
        return "百度->插屏广告->";
    }
}
