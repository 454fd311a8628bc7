package com.bririvan.sdk.feed2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;

/**
 * JD's splash for the aggregation: loaded and rendered by JD's SDK, priced by its price less the
 * channel's margin, its view put into the app's container on show.
 */
public class JdSplashAdLoader extends AdEventBase {

    public JADSplash splash;
    public View splashView;
    public TemplateAdImpl renderer;
    public DMTemplateAd.SplashAdListener splashListener;
    public AdRenderListener renderListener;

    public void loadAd(Context context, ChannelAdTracker info, DMAdConfig config, AdRenderListener listener) {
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
                    if (container != null && splashView != null) {
                        reportExposureStart();
                        container.addView(splashView);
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
                    splashListener = null;
                    if (splash != null) {
                        splash.destroy();
                    }
                }
            };
            float width = config.getViewWidth() > 0 ? config.getViewWidth() : OpenUtils.px2dip(context, OpenUtils.getScreenWidth(context));
            float height = config.getViewHeight() > 0 ? config.getViewHeight() : OpenUtils.px2dip(context, OpenUtils.getScreenHeight(context));
            JADSlot slot = new JADSlot.Builder().setSlotID(info.getChannelCodeId()).setSize(width, height).build();
            splash = new JADSplash(context, slot);
            splash.loadAd(new JADSplashListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFailure(int code, String error) {
                    reportError("开屏广告请求失败, code= " + code + " ,msg= " + error);
                }

                @Override
                public void onRenderSuccess(View view) {
                    int originalPrice = splash.getJadExtra().getPrice();
                    if (originalPrice < 1) {
                        reportError("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                        return;
                    }
                    splashView = view;
                    long currentPrice = applyRate(originalPrice, tracker.getProfitMargin());
                    tracker.setOriginalPrice(originalPrice);
                    tracker.setDiscountedPrice(currentPrice);
                    tracker.setBidTimestamp(currentTimeMillis());
                    renderer.setBidPrice(currentPrice);
                    renderer.setReady(true);
                    renderListener.onLoadSuccess(renderer, tracker);
                    renderListener.onRenderSuccess(renderer, "京东");
                }

                @Override
                public void onRenderFailure(int code, String error) {
                    AdStats.recordRenderFail();
                    renderListener.onRenderFail(code, error);
                }

                @Override
                public void onClick() {
                    reportClick();
                    if (splashListener != null) {
                        splashListener.onAdClick();
                    }
                }

                @Override
                public void onExposure() {
                    reportExposureSuccess();
                    if (splashListener != null) {
                        splashListener.onAdShow();
                    }
                }

                @Override
                public void onClose() {
                    reportClose();
                    if (splashListener != null) {
                        splashListener.onAdClose(1);
                    }
                }
            });
        } catch (Throwable e) {
            reportError("开屏广告请求异常: " + e);
        }
    }

    public final void reportError(String msg) {
        ChannelLog.error(getEventTag() + msg);
        AdStats.recordFailure();
        if (renderListener != null) {
            renderListener.onLoadFail(msg);
        }
    }

    @Override
    public String getEventTag() {
        return "京东->开屏广告->";
    }
}
