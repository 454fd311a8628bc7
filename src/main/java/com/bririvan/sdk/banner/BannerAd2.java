/*
 * Loads one banner express ad through the ad SDK and hands it to callers as a TemplateAdImpl
 * renderer. loadBannerAd builds the renderer, sizes and requests a one-ad slot, and on response
 * keeps the first ad, works out a fixed price from the tracker and passes the renderer to the load
 * callback. The caller then registers listeners on the renderer and calls startRender, which needs
 * the kept ad and an ad listener to be present. SDK click, show and render-fail events reach the
 * listeners through shared fields, which destroy clears before releasing the ad.
 */
package com.bririvan.sdk.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bririvan.sdk.base.AdEventBase;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.CommonUtils;

import java.util.List;

public class BannerAd2 extends AdEventBase {
    /**
     * Handle passed to the load callback on success; its methods read and write the fields of this
     * enclosing object.
     */
    public TemplateAdImpl renderer;
    /**
     * Cleared by destroy, and a response that arrives while it is null has its ads destroyed
     * instead of being reported.
     */
    public AdLoadCallback loadListener;
    /**
     * Set through the renderer and read when the SDK reports clicks, shows or render failures, so
     * a listener registered after loading still receives them.
     */
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    /**
     * First ad of the most recent successful response, or null before loading and after destroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Cleared by the SDK's render-fail callback so that startRender does not report success after
     * a failed render.
     */
    public boolean renderable = true;

    public void loadBannerAd(final Context context, final ChannelAdTracker tracker,
                             final DMAdConfig config, final AdLoadCallback loadListener) {
        // Stores the tracker in the inherited field that the response handler later reads for
        // pricing.
        this.tracker = tracker;
        this.loadListener = loadListener;
        try {
            renderer = new TemplateAdImpl() {
                @Override
                public void startRender() {
                    AdLogger.info("Banner广告开始渲染");
                    try {
                        // startRender is only valid after a successful load has stored the ad and
                        // the caller has registered an ad listener; otherwise it reports a render
                        // failure instead.
                        if (expressAd == null || renderer == null || adListener == null) {
                            notifyRenderFail("广告对象为空,渲染失败");
                            return;
                        }
                        // The SDK's dislike dialog needs an Activity, so with any other context
                        // the dislike callbacks are skipped but rendering still goes ahead.
                        if (context != null && context instanceof Activity) {
                            expressAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                                @Override
                                public void onSelected(int position, String s, boolean b) {
                                    if (dislikeListener != null) {
                                        dislikeListener.onItemClick(position, s);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (dislikeListener != null) {
                                        dislikeListener.onClose();
                                    }
                                }

                                @Override
                                public void onShow() {
                                    if (dislikeListener != null) {
                                        dislikeListener.onShow();
                                    }
                                }
                            });
                        } else {
                            AdLogger.error("Banner Dislike 监听注册失败,Context 非 Activity");
                        }

                        expressAd.render();
                        // If the SDK's onRenderFail has already set renderable to false, no
                        // success is reported and the failure has already gone to the ad listener.
                        if (renderable) {
                            View adView = expressAd.getExpressAdView();
                            if (adView != null) {
                                renderer.setTemplateView(adView);
                                renderer.setReady(true);
                                adListener.onRenderSuccess();
                            } else {
                                notifyRenderFail("Banner广告渲染成功,但View为空");
                            }
                        }

                    } catch (Throwable t) {
                        notifyRenderFail("Banner广告开始渲染出现异常: " + t);
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    adListener = listener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeListener) {
                    // The qualified name is needed because the parameter shadows the field of the
                    // same name.
                    BannerAd2.this.dislikeListener = dislikeListener;
                }

                @Override
                public void destroy() {
                    // Clearing loadListener makes a load response that arrives later destroy its
                    // ads and report nothing.
                    BannerAd2.this.loadListener = null;
                    adListener = null;
                    dislikeListener = null;
                    if (expressAd != null) {
                        expressAd.destroy();
                        expressAd = null;
                    }
                }

                @Override
                public void biddingSuccess(long price) {

                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode reason) {

                }

                @Override
                public void onBiddingResult(long price, DMAdBiddingCode reason) {

                }
            };

            // Without a config no request is made and the failure goes to the load callback.
            if (config != null) {
                float width = config.getViewWidth();
                float height = config.getViewHeight();
                AdLogger.info("用户设置的Banner页面尺寸, width = " + width + " dp, height = " + height + " dp");
                // A non-positive width falls back to the screen width in dp less 30, so a screen
                // that converts to 360 dp gives a 330 dp slot.
                if (width <= 0) {
                    int screenPx = OpenUtils.getScreenWidth(context);
                    width = OpenUtils.px2dip(context, screenPx) - 30;
                }
                // A non-positive height defaults to 80 dp.
                if (height <= 0) {
                    height = 80;
                }
                // 创建Builder
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(tracker.getChannelCodeId())
                        .setExpressViewAcceptedSize(width, height)
                        .setAdCount(1)
                        .build();
                // Loading is asynchronous; the result arrives in one of the two listener methods
                // below.
                TTAdNative adLoadInstance = TTAdSdk.getAdManager().createAdNative(context);
                adLoadInstance.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // 广告加载失败的回调回调
                        notifyLoadFail("Banner广告请求失败, code= " + code + " ,msg= " + msg);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // 广告加载成功的回调
                        try {
                            // Releases an ad kept from an earlier response before the field is
                            // overwritten.
                            if (expressAd != null) {
                                expressAd.destroy();
                            }
                            // If destroy ran before the response arrived, loadListener is null and
                            // the returned ads are destroyed. notifyLoadFail then only logs.
                            if (ads != null && BannerAd2.this.loadListener == null) {
                                for (TTNativeExpressAd ad : ads) {
                                    if (ad != null) {
                                        ad.destroy();
                                    }
                                }
                            }
                            // An empty list and a destroyed loader both end here; in the latter
                            // case notifyLoadFail only logs.
                            if (ads == null || ads.isEmpty() || BannerAd2.this.loadListener == null) {
                                notifyLoadFail("广告列表为空");
                                return;
                            }
                            // 从 List 中取第一个
                            expressAd = ads.get(0);
                            if (expressAd == null || renderer == null) {
                                notifyLoadFail("广告获取失败");
                                return;
                            }
                            // The price in fen defaults to 1 and the rate to 0 unless the tracker
                            // supplies them; a numeric expand-data string such as "150" sets the
                            // original price to 150.
                            int originalPrice = 1;
                            int ecpmRate = 0;
                            if (BannerAd2.this.tracker != null) {
                                ecpmRate = BannerAd2.this.tracker.getProfitMargin();
                                final String configECPM = BannerAd2.this.tracker.getExpandData();
                                AdLogger.debug("Banner固价配置: " + configECPM + " 分");
                                if (CommonUtils.isNumeric(configECPM)) {
                                    originalPrice = Integer.valueOf(configECPM);
                                }
                            }
                            // applyRate derives the discounted price from the original price and
                            // the tracker's profit margin, and that value is recorded on the
                            // tracker and set as the renderer's bid price.
                            final long finalPrice = applyRate(originalPrice, ecpmRate);
                            if (BannerAd2.this.tracker != null) {
                                BannerAd2.this.tracker.setOriginalPrice(originalPrice);
                                BannerAd2.this.tracker.setDiscountedPrice(finalPrice);
                                BannerAd2.this.tracker.setBidTimestamp(currentTimeMillis());
                            }
                            AdLogger.info("Banner广告原价 = " + originalPrice + " 分,现价 = " + finalPrice + " 分");
                            renderer.setBidPrice(finalPrice);
                            // A separate catch keeps an exception thrown by the caller's success
                            // handler from being reported as a load failure and from skipping the
                            // listener registration below.
                            try {
                                BannerAd2.this.loadListener.onLoadSuccess(renderer, BannerAd2.this.tracker);
                            } catch (Throwable t) {
                                AdLogger.error("Banner广告成功回调异常: " + t);
                            }

                            // Interaction events are registered only after a successful load and
                            // are forwarded to whichever ad listener is current when each event
                            // fires.
                            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    // 广告被点击时的回调
                                    if (adListener != null) {
                                        adListener.onAdClick();
                                    }
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    // 广告展示时的回调
                                    if (adListener != null) {
                                        adListener.onAdShow();
                                    }
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                    // 广告模板渲染成功的回调
                                    AdLogger.info("Banner广告渲染完成");
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    // 广告模板渲染失败的回调
                                    renderable = false;
                                    AdLogger.error("Banner广告渲染失败, code = " + code + " ,msg = " + msg);
                                    if (adListener != null) {
                                        adListener.onRenderFail(code, msg);
                                    }
                                }
                            });
                        } catch (Throwable t) {
                            notifyLoadFail("请求处理异常: " + t);
                        }
                    }
                });
            } else {
                notifyLoadFail("Banner广告配置 DMAdConfig 为空");
            }

        } catch (Throwable throwable) {
            // Any exception while building the renderer or starting the request becomes a load
            // failure instead of reaching the caller.
            notifyLoadFail("Banner广告请求出现异常: " + throwable);
        }
    }

    /**
     * Records a render failure in the stats and forwards it with the fixed code -6001, but only
     * when an ad listener is registered; otherwise the message is just logged.
     */
    public final void notifyRenderFail(String msg) {
        AdLogger.error(msg);
        if (adListener != null) {
            AdStats.recordRenderFail();
            adListener.onRenderFail(-6001, msg);
        }
    }

    /**
     * Always logs, and forwards to the load callback only while one is set, so calls after destroy
     * are silent to the caller.
     */
    public final void notifyLoadFail(String msg) {
        AdLogger.error(msg);
        if (loadListener != null) {
            loadListener.onLoadFailed(msg);
        }
    }

    @Override
    public String getEventTag() {
        return "GroMore->Banner广告->";
    }
}
