/*
 * Requests a KsAdSDK splash ad, prices it, and exposes it through an anonymous TemplateAdImpl
 * whose methods route back into this object. loadAd stores config, listener and tracker, builds
 * that renderer and requests the ad. When the ad loads, its eCPM is checked, adjusted by the
 * tracker's profit margin through applyRate, recorded on the tracker and set as the renderer's bid
 * price before onLoadSuccess fires. After that the caller drives startRender, the bidding results
 * and showSplashAd, which calls showSplash to add the ad view to a container. Show failures and
 * the natural end of the ad both close through notifyClose.
 */
package com.bririvan.sdk.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

/**
 * 快手 开屏广告
 */
public class SplashAd2 extends AdEventBase {

    /*开屏广告*/
    public KsSplashScreenAd splashAd;

    /*模板广告实例*/
    public TemplateAdImpl renderer;

    /*开屏广告回调*/
    public DMTemplateAd.SplashAdListener adListener;

    /*渲染结果回调*/
    public AdRenderListener renderListener;

    /*外部配置*/
    public DMAdConfig config;

    /*流量跟踪对象*/
    public ChannelAdTracker adTracker;

    /**
     * 开屏广告请求
     *
     * @param context  中间页
     * @param tracker  流量跟踪对象
     * @param config   广告配置
     * @param listener 渲染结果回调
     */
    public void loadAd(Context context, ChannelAdTracker tracker, DMAdConfig config, AdRenderListener listener) {
        //初始化
        this.config = config;
        // The fields are set before the try so that reportError, which reads renderListener, can
        // still reach the caller if anything below throws.
        renderListener = listener;
        adTracker = tracker;
        try {
            /*模板渲染对象初始化*/
            renderer = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    // After destroy clears renderListener, startRender does nothing at all.
                    if (renderListener != null) {
                        //渲染广告对象
                        if (renderer == null || splashAd == null || !splashAd.isAdEnable()) {
                            AdLogger.error("开屏广告渲染失败,对象为空");
                            AdStats.recordRenderFail();
                            renderListener.onRenderFail(-6001, "开屏广告渲染失败");
                            return;
                        }
                        //返回渲染的广告
                        renderer.setReady(true);
                        renderListener.onRenderSuccess(renderer, "快手");
                    }
                }

                //展示开屏广告
                @Override
                public void showSplashAd(ViewGroup container) {
                    // The Context captured from loadAd is used to build the ad view, not the
                    // container's own context.
                    showSplash(context, container);
                }

                //设置广告回调
                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    // This is the only place adListener is set. The interaction callbacks read it
                    // when each event fires, so it can be set after the load.
                    adListener = listener;
                }

                //竞价成功
                @Override
                public void biddingSuccess(long price) {
                    // A win is reported first to the SDK with the price, then through the base
                    // class event.
                    reportBidSuccess(price);
                    reportBiddingSuccess();
                }

                //竞价失败
                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    // A loss is reported first to the SDK with the winning price, then through the
                    // base class event. The bidding code argument is not used.
                    reportBidFailure(price);
                    reportBiddingFailed();
                }

                //拓展api
                @Override
                public void onBiddingResult(long price, DMAdBiddingCode code) {

                }

                @Override
                public void destroy() {
                    // Clearing both listeners turns later load results, render calls and
                    // interaction events into no-ops for the caller. splashAd itself is kept.
                    renderListener = null;
                    adListener = null;
                }
            };
            //广告请求
            if (KsAdSDK.getLoadManager() != null) {
                // A null or non-numeric code id throws here and is caught by the outer try,
                // becoming a load failure.
                KsScene scene = new KsScene.Builder(Long.valueOf(tracker.getChannelCodeId())).build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // The SDK's error code is only logged, and the caller gets just the
                        // message.
                        AdLogger.error("开屏广告请求失败, code= " + code + " ,msg= " + msg);
                        if (renderListener != null) {
                            renderListener.onLoadFail(msg);
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {

                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                        try {
                            //判断广告对象
                            if (ksSplashScreenAd == null || renderer == null || renderListener == null) {
                                reportError("广告获取失败");
                                return;
                            }
                            //获取广告对象
                            splashAd = ksSplashScreenAd;
                            //获取原价低于1返回异常
                            int ecpm = splashAd.getECPM();
                            // An ad priced below 1 is rejected even though splashAd was already
                            // assigned. For example, an eCPM of 0 gives a load failure.
                            if (ecpm < 1) {
                                reportError("原价低于1分钱,请求失败, ecpm = " + ecpm);
                                return;
                            }
                            //利润率增加
                            int profitMargin = 0;
                            if (adTracker != null) {
                                profitMargin = adTracker.getProfitMargin();
                            }
                            long discountedPrice = applyRate(ecpm, profitMargin);
                            //保存竞价金额
                            if (adTracker != null) {
                                // The original and adjusted prices are saved together with the
                                // time of the bid.
                                adTracker.setOriginalPrice(ecpm);
                                adTracker.setDiscountedPrice(discountedPrice);
                                adTracker.setBidTimestamp(currentTimeMillis());
                            }
                            AdLogger.info("开屏广告原价 = " + ecpm + " 分,现价 = " + discountedPrice + " 分");
                            //设置渲染价格
                            renderer.setBidPrice(discountedPrice);
                            //回调渲染的广告对象
                            try {
                                // This separate try makes sure an exception thrown by the caller's
                                // success handler is only logged. It is not turned into a load
                                // failure after success has already been reported.
                                renderListener.onLoadSuccess(renderer, adTracker);
                            } catch (Throwable error) {
                                AdLogger.error("开屏广告成功回调异常: " + error);
                            }
                        } catch (Throwable error) {
                            // Any other exception while handling the loaded ad becomes a load
                            // failure.
                            reportError("请求处理异常: " + error);
                        }
                    }
                });
            } else {
                reportError("开屏广告控制器为空");
            }
        } catch (Throwable error) {
            reportError("开屏广告请求异常: " + error);
        }
    }

    /**
     * 开屏广告展示
     *
     * @param context   中间页
     * @param container 容器ViewGroup
     */
    public final void showSplash(Context context, ViewGroup container) {
        try {
            //判断广告对象
            if (context == null || splashAd == null || container == null) {
                AdLogger.error("开屏实例化对象无法获取,展示失败");
                notifyClose();
                return;
            }
            //添加到UI线程
            container.post(() -> {
                // post runs the block later on the container's UI thread, outside the outer try,
                // so it needs its own try.
                try {
                    //广告交互回调
                    KsSplashScreenAd.SplashScreenAdInteractionListener listener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        //广告点击事件
                        @Override
                        public void onAdClicked() {
                            // The click is reported even when no adListener is set.
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                            //上报点击事件
                            reportClick();
                        }

                        //广告展示开始
                        @Override
                        public void onAdShowStart() {
                            // Exposure is reported when the ad starts showing, not when its view
                            // is added.
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                            //上报曝光事件
                            reportExposureSuccess();
                        }

                        //广告展示结束
                        @Override
                        public void onAdShowEnd() {
                            AdLogger.debug("开屏广告显示结束");
                            // A natural end closes with code 2, through notifyClose.
                            notifyClose();
                        }

                        //跳过广告
                        @Override
                        public void onSkippedAd() {
                            // A skip closes with code 1 directly and does not go through
                            // notifyClose.
                            if (adListener != null) {
                                adListener.onAdClose(1);
                            }
                        }

                        //广告显示错误
                        @Override
                        public void onAdShowError(int code, String extra) {
                            AdLogger.error("开屏广告显示错误 : " + extra);
                            // Show errors close the splash through adListener; the SDK's code is
                            // only logged.
                            AdLogger.error("开屏广告显示错误 code = " + code);
                            notifyClose();
                        }

                        //下载提示弹窗回调
                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    };
                    //广告View
                    View view = splashAd.getView(context, listener);
                    //判断View
                    if (view != null) {
                        //默认全屏，用户设置了尺寸时使用设置的尺寸
                        ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        // The view fills its parent by default. A width or height above 0
                        // overrides only that side, converted from dp to px. With width 360 and
                        // height 0, only the width changes.
                        if (config != null) {
                            float width = config.getViewWidth();
                            float height = config.getViewHeight();
                            AdLogger.info("用户设置的开屏页面尺寸, width = " + (width) + " dp, height = " + (height) + " dp");
                            if (width > 0) {
                                wrapParams.width = OpenUtils.dp2px(context, width);
                            }
                            if (height > 0) {
                                wrapParams.height = OpenUtils.dp2px(context, height);
                            }
                        }
                        // The layout params must be set before addView so the container lays the
                        // view out at the chosen size.
                        view.setLayoutParams(wrapParams);
                        //添加控件
                        container.addView(view);
                    } else {
                        // A null view from the SDK closes the splash instead of leaving the
                        // container empty.
                        AdLogger.error("开屏广告View获取为空,无法展示");
                        notifyClose();
                    }
                } catch (Throwable error) {
                    // Exceptions from building or adding the view close the splash.
                    AdLogger.error("开屏广告曝光异常 : " + error);
                    notifyClose();
                }
            });
        } catch (Throwable error) {
            // An exception while scheduling the post also closes the splash.
            AdLogger.error("开屏广告显示异常 : " + error);
            notifyClose();
        }
    }

    /**
     * 竞价胜利，返回真实的竞价价格
     *
     * @param winPrice 中标价格
     */
    public final void reportBidSuccess(long winPrice) {
        try {
            if (splashAd != null) {
                // The winning price is passed to the SDK as the bid eCPM, with 0 as the second
                // argument.
                splashAd.setBidEcpm(winPrice, 0);
            } else {
                AdLogger.error("开屏广告竞价成功上报失败,广告对象为空");
            }
        } catch (Throwable error) {
            AdLogger.error("开屏->上报竞价成功事件异常 : " + error);
        }
    }

    /**
     * 竞价失败，返回真实的竞价价格
     *
     * @param winPrice 中标价格
     */
    public final void reportBidFailure(long winPrice) {
        try {
            if (splashAd != null) {
                AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                adExposureFailedReason.setWinEcpm((int) winPrice);
                // The lost auction is reported with the fixed code 2, and the winning price is
                // carried in the reason object.
                splashAd.reportAdExposureFailed(2, adExposureFailedReason);
            } else {
                AdLogger.error("开屏广告竞价失败上报失败,广告对象为空");
            }
        } catch (Throwable error) {
            AdLogger.error("开屏->上报竞价失败事件异常 : " + error);
        }
    }

    /**
     * 错误回调
     *
     * @param error 错误信息
     */
    public final void reportError(String error) {
        // Load failures are logged, and they reach the caller only while a render listener is set.
        AdLogger.error(error);
        if (renderListener != null) {
            renderListener.onLoadFail(error);
        }
    }

    /**
     * 广告结束,回调
     */
    public final void notifyClose() {
        // Close code 2 covers the natural end, show errors and missing objects. Skips use code 1
        // instead.
        if (adListener != null) {
            adListener.onAdClose(2);
        }
    }

    @Override
    public String getEventTag() {
        // Prefix that the event base uses to tag splash events.
        return "快手->开屏广告->";
    }
}
