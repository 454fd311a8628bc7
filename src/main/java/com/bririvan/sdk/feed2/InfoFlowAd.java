/*
 * Loads one template feed ad through JADFeed and hands it to the aggregation layer as a
 * TemplateAdImpl wrapper. loadAd builds the wrapper, sizes a JADSlot from the config with
 * defaults, and starts the load. The JADFeedListener callbacks then store the rendered view, price
 * the ad and report success or failure to the AdLoadCallback. The caller later registers listeners
 * on the wrapper and calls startRender, which needs the view stored earlier. Both anonymous
 * classes share the fields, and destroy clears them so late SDK callbacks find null listeners.
 */
package com.bririvan.sdk.feed2;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;

/**
 * 京东信息流广告<br>
 */
public class InfoFlowAd extends AdEventBase {
    /**
     * Set in loadAd and cleared in destroy(). Callbacks check it for null because they may run
     * after destroy().
     */
    private JADFeed feed;
    /**
     * Set by the caller through setTemplateAdListener after load success and null until then, so
     * render failures before that point are only logged.
     */
    private DMTemplateAd.AdListener adListener;
    private DMTemplateAd.DislikeAdListener dislikeListener;
    private AdLoadCallback loadListener;
    /**
     * View delivered by onRenderSuccess; startRender fails without it.
     */
    private View adView;
    private TemplateAdImpl renderCallback;
    /**
     * May be null; every read of it below is guarded except the slot id lookup.
     */
    private ChannelAdTracker adTracker;

    /**
     * 请求信息流广告
     */
    public void loadAd(Context activity, ChannelAdTracker tracker,
                        DMAdConfig adConfig, AdLoadCallback loadAdCallback) {
        // Stored before the try so that any failure inside it can still reach the caller through
        // onLoadFailed.
        this.adTracker = tracker;
        this.loadListener = loadAdCallback;
        try {
            //广告事件回调
            renderCallback = new TemplateAdImpl() {

                @Override
                public void startRender() {
                    try {
                        // These come from separate steps: adView from onRenderSuccess and
                        // adListener from setTemplateAdListener, so calling startRender before
                        // either gives a render failure instead of a crash.
                        if (renderCallback == null || adView == null || adListener == null) {
                            onRenderFailed("信息流页面View渲染为空");
                            return;
                        }
                        ChannelLog.info("信息流广告回调渲染成功");
                        renderCallback.setTemplateView(adView);
                        renderCallback.setReady(true);
                        adListener.onRenderSuccess();
                    } catch (Throwable e) {
                        onRenderFailed("开始渲染出现异常: " + e);
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener adListener) {
                    InfoFlowAd.this.adListener = adListener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeListener) {
                    InfoFlowAd.this.dislikeListener = dislikeListener;
                }

                @Override
                public void onBiddingResult(long reservePrice, DMAdBiddingCode biddingCode) {

                }

                @Override
                public void biddingSuccess(long reservePrice) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long reservePrice, DMAdBiddingCode biddingCode) {
                    reportBiddingFailed();
                }

                @Override
                public void destroy() {
                    // Later exposure, click and close callbacks find null listeners and skip them,
                    // but their report calls still run.
                    loadListener = null;
                    adListener = null;
                    dislikeListener = null;
                    if (feed != null) {
                        feed.destroy();
                        feed = null;
                    }
                }
            };

            float viewWidth = adConfig.getViewWidth();
            float viewHeight = adConfig.getViewHeight();
            ChannelLog.info("用户设置的信息流页面尺寸, width = " + viewWidth + " dp, height = " + viewHeight + " dp");
            if (viewWidth <= 0) {
                //如果用户没有设置宽度,默认使用full_width
                int screenWidth = OpenUtils.getScreenWidth(activity);
                viewWidth = OpenUtils.px2dip(activity, screenWidth);
            }
            //如果用户没有设置高度,默认使用固定高度130
            if (viewHeight <= 0) {
                viewHeight = 130;
            }
            // The slot id comes from the tracker, so a null tracker throws here and the outer
            // catch reports it as a load failure.
            JADSlot loadAdSlot = new JADSlot.Builder()
                    .setSlotID(tracker.getChannelCodeId())
                    .setSize(viewWidth, viewHeight)
                    .setCloseButtonHidden(false)
                    .build();
            // Assigned before loadAd so the callbacks can read its price and destroy can release
            // it.
            feed = new JADFeed(activity, loadAdSlot);
            feed.loadAd(new JADFeedListener() {
                @Override
                public void onLoadSuccess() {

                }

                @Override
                public void onLoadFailure(int code, String msg) {
                    ChannelLog.error("信息流广告请求失败, code= " + code + " ,msg= " + msg);
                    // Passes the SDK message straight through; the code appears only in the log.
                    if (loadListener != null) {
                        loadListener.onLoadFailed(msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view) {
                    try {
                        // A null view is reported as a load failure; after destroy, feed and
                        // loadListener are null, so onLoadFailed can only log.
                        if (view == null || renderCallback == null || feed == null || loadListener == null) {
                            onLoadFailed("广告获取失败");
                            return;
                        }
                        //记录信息流View
                        adView = view;
                        //从服务端获取的原价,单位分
                        int originalPrice = feed.getExtra().getPrice();
                        // Any price of 0 or below fails the load; 1 is the lowest accepted value.
                        if (originalPrice < 1) {
                            onLoadFailed("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                            return;
                        }
                        //毛利比例
                        int profitMargin = 0;
                        if (adTracker != null) {
                            profitMargin = adTracker.getProfitMargin();
                        }
                        //折后现价
                        long discountedPrice = applyRate(originalPrice, profitMargin);
                        if (adTracker != null) {
                            adTracker.setOriginalPrice(originalPrice);
                            adTracker.setDiscountedPrice(discountedPrice);
                            adTracker.setBidTimestamp(currentTimeMillis());
                        }
                        ChannelLog.info("信息流广告原价 = " + originalPrice + " 分,现价 = " + discountedPrice + " 分");
                        //设置渲染的信息流广告价格
                        renderCallback.setBidPrice(discountedPrice);
                        //把信息流广告封装给聚合SDK
                        loadListener.onLoadSuccess(renderCallback, adTracker);
                    } catch (Throwable e) {
                        onLoadFailed("请求处理异常: " + e);
                    }
                }

                @Override
                public void onRenderFailure(int code, String msg) {
                    // Routed to the render listener, not loadListener; if setTemplateAdListener
                    // has not run yet, the failure is only logged and the load callback gets no
                    // result.
                    onRenderFailed("信息流广告渲染失败,msg: " + msg);
                }

                @Override
                public void onExposure() {
                    // Exposure and click are still reported even when no listener is set.
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    reportExposureSuccess();
                }

                @Override
                public void onClick() {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onClose() {
                    if (dislikeListener != null) {
                        // A close from the SDK is forwarded as a dislike choice at index 0.
                        dislikeListener.onItemClick(0, "不感兴趣");
                    }
                }
            });
        } catch (Throwable e) {
            // Covers setup errors such as a null config or tracker, and anything thrown
            // synchronously by feed.loadAd.
            onLoadFailed("信息流广告请求异常: " + e);
        }
    }

    @Override
    public String getEventTag() {
        return "京东->信息流广告->";
    }

    private void onLoadFailed(String msg) {
        ChannelLog.error(msg);
        if (loadListener != null) {
            loadListener.onLoadFailed(msg);
        }
    }

    private void onRenderFailed(String msg) {
        ChannelLog.error(msg);
        if (adListener != null) {
            // Stats are recorded only when a listener will be told; every render failure here
            // passes the same code, -6001.
            AdStats.record();
            adListener.onRenderFail(-6001, msg);
        }
    }
}
