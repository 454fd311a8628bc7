/*
 * Loads one splash ad through ZYSplash for a given code id and exposes it to the caller as a
 * TemplateAdImpl, reporting each step through AdEventBase. loadSplash stores the listener, tracker
 * and reporter, builds the renderer, then creates the ZYSplash whose event callbacks drive the
 * flow: onADLoaded prices the ad and hands the renderer to listener.onLoadSuccess, after which the
 * caller invokes startRender and showSplashAd. Load and render failures go to the
 * AdRenderListener, while show-time events go to the splash listener the caller sets on the
 * renderer. destroy releases the ad and detaches both listeners.
 */
package com.bririvan.sdk.fullscreen;

import com.bririvan.sdk.util.AdLogger;
import android.app.Activity;
import android.view.ViewGroup;

import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.splash.ZYSplash;
import com.zy.advsdk.ads.splash.ZYSplashEventListener;

public class SplashAdChannel extends AdEventBase {
    public AdRenderListener listener;
    public DMTemplateAd.SplashAdListener splashListener;
    public ZYSplash splashAd;
    public TemplateAdImpl renderer;

    public void loadSplash(Activity activity, EventReporter event, ChannelAdTracker tracker, AdRenderListener listener) {
        // These fields are set before the first report because logEvent drops events while tracker
        // or dataEvent is null.
        this.listener = listener;
        this.tracker = tracker;
        this.dataEvent = event;
        try {
            reportRequestStart();
            // The renderer is created before splashAd so it already exists when load callbacks
            // fire; its methods reach the outer fields through SplashAdChannel.this.
            this.renderer = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    // Without a load listener nothing happens and no render event is sent; after
                    // destroy splashAd is null, so rendering takes the failure branch.
                    if(SplashAdChannel.this.listener != null){
                        reportRenderStart();
                        if(renderer != null && splashAd != null){
                            renderer.setReady(true);
                            SplashAdChannel.this.listener.onRenderSuccess(renderer, "魔秀");
                            reportRenderSuccess();
                        }else{
                            AdLogger.error("开屏广告渲染失败,对象为空");
                            AdStats.recordRenderFail();
                            // -6001: render failure code
                            SplashAdChannel.this.listener.onRenderFail(-6001,"开屏广告渲染失败");
                            reportRenderFailed();
                        }
                    }
                }

                @Override
                public void showSplashAd(ViewGroup viewGroup) {
                    reportExposureStart();
                    // A missing or invalid ad only records an exposure failure and neither
                    // listener is told; exposure success is reported later from onADExposed.
                    if(splashAd != null && splashAd.isValid()){
                        splashAd.showAd(viewGroup);
                    }else {
                        AdLogger.error("开屏展示失败,对象为空或广告过期");
                        reportExposureFailed();
                    }
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    splashListener = listener;
                }

                @Override
                public void biddingSuccess(long higherPrice) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long adnPrice, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void onBiddingResult(long adnPrice, DMAdBiddingCode code) {
                    reportBiddingFailed();
                }

                @Override
                public void destroy() {
                    // Clearing the listeners stops later callbacks and reportFailure from reaching
                    // the caller, while tracker and dataEvent stay set so events are still logged.
                    SplashAdChannel.this.listener = null;
                    splashListener = null;
                    if(splashAd != null){
                        splashAd.destroy();
                        splashAd = null;
                    }
                }
            };
            // Uses the tracker's channel code id, so a null tracker throws here and ends in
            // reportFailure through the outer catch.
            splashAd = new ZYSplash(activity, tracker.getChannelCodeId(), new ZYSplashEventListener() {
                @Override
                public void onADLoaded() {
                    try {
                        if(splashAd != null && renderer != null && SplashAdChannel.this.listener != null){
                            int originalPrice = splashAd.getECPM();
                            // An eCPM of 0 or less is treated as a failed request rather than a
                            // zero bid.
                            if (originalPrice < 1) {
                                reportFailure("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                                return;
                            }
                            // With no tracker the margin stays 0, so applyRate returns the
                            // original price: an eCPM of 500 bids 500.
                            int profitMargin = 0;
                            if (SplashAdChannel.this.tracker != null) {
                                profitMargin = SplashAdChannel.this.tracker.getProfitMargin();
                            }
                            long discountedPrice = applyRate(originalPrice, profitMargin);
                            renderer.setBidPrice(discountedPrice);
                            // Prices are stored on the tracker before onLoadSuccess and
                            // reportRequestSuccess, so both the listener and the queued success
                            // event carry them.
                            if (SplashAdChannel.this.tracker != null) {
                                SplashAdChannel.this.tracker.setOriginalPrice((long)originalPrice);
                                SplashAdChannel.this.tracker.setDiscountedPrice(discountedPrice);
                                SplashAdChannel.this.tracker.setBidTimestamp(currentTimeMillis());
                            }
                            AdLogger.info("开屏广告原价 = " + originalPrice + " 分,现价 = " + discountedPrice + " 分");
                            SplashAdChannel.this.listener.onLoadSuccess(renderer, SplashAdChannel.this.tracker);
                            reportRequestSuccess();
                        }else{
                            reportFailure("广告获取失败");
                        }
                    }catch (Throwable throable){
                        reportFailure("开屏请求完成,处理异常: " + throable);
                    }
                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADFailed(ZYError zyError) {
                    // The defaults stay 0 and empty if reading the error throws, including when
                    // zyError is null, so the failure is still reported.
                    int errCode = 0;
                    String errMsg = "";
                    try{
                        errCode = zyError.getErrorCode();
                        errMsg = zyError.getErrorMsg();
                    }catch (Throwable ignored){
                    }
                    reportFailure("开屏广告请求失败, code= " + errCode + " ,msg= " + errMsg);
                }

                @Override
                public void onADExposed() {
                    AdLogger.info("开屏曝光成功");
                    if(splashListener != null){
                        splashListener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADClicked() {
                    if(splashListener != null){
                        splashListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onDismissed() {
                    AdLogger.info("开屏广告关闭");
                    if(splashListener != null){
                        splashListener.onAdClose(2);
                    }
                    reportClose();
                }
            });
            // Starts the load; the ad is shown only when the caller calls showSplashAd.
            splashAd.fetchOnly();
        } catch (Throwable e) {
            reportFailure("开屏广告请求异常: " + e);
        }
    }

    /**
     * Used for every load failure: it logs, tells the load listener if one is still attached, and
     * always sends the request-failed event.
     */
    public final void reportFailure(String desc) {
        AdLogger.error(desc);
        // The field is read once so the null check and the call use the same listener.
        AdRenderListener listener = this.listener;
        if(listener != null){
            listener.onLoadFail(desc);
        }
        reportRequestFailed();
    }

    @Override
    public String getEventTag() {
        return "魔秀->开屏广告->";
    }
}
