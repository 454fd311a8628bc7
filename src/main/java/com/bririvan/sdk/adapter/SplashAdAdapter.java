package com.bririvan.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT's splash for the aggregation: fetched only, priced by its ECPM less the channel's margin,
 * rendered once loaded and shown into the app's container.
 */
public class SplashAdAdapter extends AdEventBase {

    public SplashAD splashAD;
    public TemplateAdImpl renderer;
    public DMTemplateAd.SplashAdListener splashListener;
    public AdRenderListener renderListener;

    public void load(Context context, ChannelAdTracker info, AdRenderListener listener) {
        this.renderListener = listener;
        this.tracker = info;
        try {
            renderer = new TemplateAdImpl() {
                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener l) {
                    splashListener = l;
                }

                @Override
                public void showSplashAd(ViewGroup container) {
                    reportExposureStart();
                    splashAD.showAd(container);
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
                    splashListener = null;
                }
            };
            splashAD = new SplashAD(context, info.getChannelCodeId(), new SplashADListener() {
                @Override
                public void onADLoaded(long expireTimestamp) {
                    int originalPrice = splashAD.getECPM();
                    if (originalPrice < 1) {
                        reportError("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                        return;
                    }
                    long currentPrice = applyRate(originalPrice, tracker.getProfitMargin());
                    tracker.setOriginalPrice(originalPrice);
                    tracker.setDiscountedPrice(currentPrice);
                    tracker.setBidTimestamp(currentTimeMillis());
                    renderer.setBidPrice(currentPrice);
                    renderer.setReady(true);
                    renderListener.onLoadSuccess(renderer, tracker);
                    renderListener.onRenderSuccess(renderer, "广点通");
                }

                @Override
                public void onNoAD(AdError error) {
                    reportError("开屏广告请求失败, code= " + error.getErrorCode() + " ,msg= " + error.getErrorMsg());
                }

                @Override
                public void onADPresent() {
                }

                @Override
                public void onADExposure() {
                    reportExposureSuccess();
                    if (splashListener != null) {
                        splashListener.onAdShow();
                    }
                }

                @Override
                public void onADClicked() {
                    reportClick();
                    if (splashListener != null) {
                        splashListener.onAdClick();
                    }
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                }

                @Override
                public void onADDismissed() {
                    reportClose();
                    if (splashListener != null) {
                        splashListener.onAdClose(1);
                    }
                }
            });
            splashAD.fetchAdOnly();
        } catch (Throwable e) {
            reportError("开屏广告请求异常: " + e);
        }
    }

    public final void reportError(String msg) {
        AdLogger.error(getEventTag() + msg);
        AdStats.recordFailure();
        if (renderListener != null) {
            renderListener.onLoadFail(msg);
        }
    }

    @Override
    public String getEventTag() {
        return "广点通->开屏广告->";
    }
}
