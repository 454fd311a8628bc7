/*
 * Loads one banner ad through an RTB request and renders its image creative. loadAd sends the
 * request. On success it creates a random key, adds that key to two static maps with the value
 * false, and hands a TemplateAdImpl wrapper to the load callback. The host then sets listeners on
 * the wrapper and calls startRender. startRender runs renderContent on the main thread, which
 * inflates the views, attaches the exposure, touch and close handlers, and sizes and loads the
 * image. The shared maps make sure each load reports its impression and click only once, and
 * destroy2 removes that load's keys.
 */
package com.bririvan.sdk.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.ad.AdSettings2;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.MainThreadUtils;
import com.bririvan.sdk.util.SafeClickListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 横幅广告：通过 RTB 请求加载广告并渲染图片素材
 */
public class BannerAd2 extends AbstractRtbAd {

    /**
     * Maps each load's extraInfo key to whether exposure has been handled. The value flips from
     * false to true once in onGlobalLayout. The map is static, so every instance shares it, and
     * destroy2 removes the key.
     */
    public static Map<String, Boolean> renderedMap = new ConcurrentHashMap<>();
    /**
     * Maps each load's extraInfo key to whether a click has been reported. canReportClick allows a
     * report only while the value is false.
     */
    public static Map<String, Boolean> clickedMap = new ConcurrentHashMap<>();

    public View bannerView;
    public FrameLayout rootLayout;
    public ImageView imageView;
    public ImageView closeButton;

    public AdLoadCallback loadCallback;
    public DMTemplateAd.AdListener adListener2;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    public TemplateAdImpl adWrapper;

    /**
     * Guards destroy2 so its release steps run once, even if it is reached from the wrapper, the
     * close button and the dislike dialog.
     */
    public boolean destroyed = false;

    public BannerAd2(Context ctx, DMAdConfig cfg) {
        super(ctx, cfg);
        // The same value sets position, which setupListeners passes to the interaction-config
        // lookup, and the tracker's template id.
        this.position = 40001;
        adTracker.setTemplateId(40001);
    }

    /**
     * The preload flag, reporter and callback are stored before the request, so notifyLoadFailed
     * can reach the callback even when the request fails at once.
     */
    public void loadAd(boolean preload, EventReporter reporter, AdLoadCallback callback) {
        this.isPreload = preload;
        this.eventReporter = reporter;
        this.loadCallback = callback;
        DMAdsApi.RTBAdsRequest.Impression imp = ImpressionBuilder.buildBannerImpression(codeId, preload);

        requestAd(context, imp, config.getRequestId(), new AdRequestCallback() {
            @Override
            public void onFailed(int code, String err) {
                notifyLoadFailed(err);
            }

            @Override
            public void onSuccess() {
                try {
                    // The time is taken after the response arrives, and the tracker uses it as the
                    // bid timestamp.
                    loadStartTime = AbstractRtbAd.getCurrentTime();
                    if (adTracker != null) {
                        adTracker.setBidTimestamp(loadStartTime);
                    }
                    // A fresh UUID identifies this load in renderedMap and clickedMap. Every
                    // exposure and click check uses it as the lookup key.
                    extraInfo = CommonUtils.randomUuid();
                    AdLogger.debug(getLogTag() + "广告请求成功的时间: " + loadStartTime + " ms,responseId : " + extraInfo);

                    // Both maps are seeded with false. The exposure check and canReportClick need
                    // the key present with a false value, so without these two puts no impression
                    // or click would ever be reported.
                    renderedMap.put(extraInfo, false);
                    clickedMap.put(extraInfo, false);

                    // The wrapper handed to the host forwards to this instance: destroy goes to
                    // destroy2, and the listeners it receives are stored in this instance's
                    // fields.
                    adWrapper = new TemplateAdImpl() {
                        @Override
                        public void destroy() {
                            destroy2();
                        }
                        @Override
                        public void setTemplateAdListener(DMTemplateAd.AdListener l) {
                            adListener2 = l;
                        }
                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return buildAdInfo();
                        }
                        @Override
                        public void startRender() {
                            // Views may only be touched on the main thread. A call from another
                            // thread is posted to the main handler, and both paths fail the render
                            // when currentAd is null.
                            if (MainThreadUtils.isMainThread()) {
                                if (currentAd != null) {
                                    renderContent();
                                } else {
                                    notifyRenderFailed("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        renderContent();
                                    } else {
                                        notifyRenderFailed("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }
                        @Override
                        public void biddingSuccess(long price) {
                            if (currentAd != null) {
                                // A win is reported to the ad's win-notice URL list together with
                                // the winning price.
                                AdEventReporter.reportBidWin(currentAd.getWinNoticeUrlList(), price, getLogTag());
                            } else {
                                AdLogger.error(getLogTag() + "DMAdData对象为空,竞价成功无法上报");
                            }
                        }
                        @Override
                        public void biddingFailed(long price, DMAdBiddingCode code) {
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, code, getLogTag());
                            } else {
                                AdLogger.error(getLogTag() + "DMAdData对象为空,竞价失败无法上报");
                            }
                        }
                        @Override
                        public void onBiddingResult(long price, DMAdBiddingCode code) {
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, code, getLogTag());
                            } else {
                                AdLogger.error(getLogTag() + "DMAdData对象为空,竞价失败无法上报");
                            }
                        }
                        @Override
                        public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dl) {
                            dislikeListener = dl;
                        }
                    };
                    // The bid price is copied onto the wrapper before onLoadSuccess, so the host
                    // can read it inside the callback.
                    adWrapper.setBidPrice(bidPrice);
                    if (loadCallback != null) {
                        loadCallback.onLoadSuccess(adWrapper, adTracker);
                    }
                } catch (Throwable t) {
                    // Any throwable raised while building the wrapper is turned into a load
                    // failure, so the callback still gets an answer.
                    notifyLoadFailed("请求成功后数据处理异常: " + t);
                }
            }
        });
    }

    /**
     * The views are inflated first, because setupListeners attaches handlers to bannerView,
     * rootLayout and closeButton. Only the Image creative type is supported. Any other type, or an
     * empty image URL, ends in a render failure.
     */
    public final void renderContent() {
        try {
            AdLogger.debug(getLogTag() + "开始渲染");
            initViews();
            setupListeners();

            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                if (TextUtils.isEmpty(imageUrl)) {
                    notifyRenderFailed("图片素材为空");
                } else {
                    showImage(imageUrl);
                }
            } else {
                notifyRenderFailed("广告类型暂不支持");
            }
        } catch (Throwable t) {
            notifyRenderFailed("渲染异常: " + t);
        }
    }

    public final void showImage(String imageUrl) {
        try {
            // The padding is subtracted so that the image plus the layout's padding fits the
            // configured size. For example, a 320dp width at density 2 gives 640px, and left plus
            // right padding of 32px leaves an image width of 608px.
            int verticalPadding = rootLayout.getPaddingTop() + rootLayout.getPaddingBottom();
            int horizontalPadding = rootLayout.getPaddingLeft() + rootLayout.getPaddingRight();
            AdLogger.debug("动态设置图片宽度,总布局的左右间距 = "
                    + OpenUtils.px2dip(context, horizontalPadding)
                    + "dp,上下间距 = " + OpenUtils.px2dip(context, verticalPadding) + "dp");
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();

            float w = config.getViewWidth();
            float h = config.getViewHeight();

            if (w > 0) {
                lp.width = OpenUtils.dp2px(context, w) - horizontalPadding;
            } else {
                // When no positive width is configured, the screen width minus the horizontal
                // padding is used. The height is changed only when a positive height is
                // configured; otherwise the layout's own height stays.
                lp.width = OpenUtils.getScreenWidth(context) - horizontalPadding;
            }

            if (h > 0) {
                lp.height = OpenUtils.dp2px(context, h) - verticalPadding;
            }
            imageView.setLayoutParams(lp);

            ImageLoader.preloadImage(context, imageUrl);

            // The view is handed over, the wrapper is marked ready and onRenderSuccess fires
            // before the image request below finishes. Render success therefore does not wait for
            // the download, and an image error is only logged.
            if (adWrapper != null) {
                adWrapper.setTemplateView(bannerView);
                adWrapper.setReady(true);
            }
            if (adListener2 != null) {
                adListener2.onRenderSuccess();
            }

            ImageLoader.loadDefaultRoundedImage(context, imageUrl, imageView, new ImageLoader.ImageCallback() {
                @Override
                public boolean onSuccess() {
                    AdLogger.debug(getLogTag() + "图片加载成功");
                    return false;
                }

                @Override
                public boolean onError(String errMsg) {
                    AdLogger.error(getLogTag() + "图片加载失败: " + errMsg);
                    return true;
                }
            });
        } catch (Throwable t) {
            notifyRenderFailed("图片加载异常: " + t);
        }
    }

    public final void setupListeners() {
        try {
            // Each render starts a new AdClick, which gathers the touch position and view size
            // that click reporting later uses.
            adClick = new AdClick();
            AdSettings2 rtbCfg = InteractionConfigHelper.findGeneralConfig(position, dspId, codeId, getLogTag());
            // isReady takes the deep-link switch from the general config for this position, DSP
            // and code id, and is later passed to handleDeepLinkClick.
            isReady = rtbCfg.isDpSwitch();
            // The listener runs on every layout pass until the view counts as exposed while its
            // key is still false. It then marks the key true and removes itself, so onAdShow and
            // the impression report happen once per load.
            bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (CommonUtils.isViewExposed(getAdView(BannerAd2.this), getLogTag())
                                && getRenderedMap() != null && getRenderedMap().containsKey(extraInfo)
                                && !(Boolean) getRenderedMap().get(extraInfo)) {
                            getRenderedMap().put(extraInfo, true);
                            getAdView(BannerAd2.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // 曝光时若配置了宽高，按配置覆盖广告视图的布局尺寸
                            if (config != null) {
                                // Unlike showImage, the full dp size is applied to the whole view
                                // without subtracting padding. With a 320dp width at density 2,
                                // the view gets 640px while the image inside keeps 608px.
                                float viewWidth = config.getViewWidth();
                                float viewHeight = config.getViewHeight();
                                if (viewWidth > 0 || viewHeight > 0) {
                                    ViewGroup.LayoutParams lp = getAdView(BannerAd2.this).getLayoutParams();
                                    if (lp != null) {
                                        if (viewWidth > 0) lp.width = OpenUtils.dp2px(context, viewWidth);
                                        if (viewHeight > 0) lp.height = OpenUtils.dp2px(context, viewHeight);
                                        getAdView(BannerAd2.this).setLayoutParams(lp);
                                    }
                                }
                            }

                            if (getAdListener(BannerAd2.this) != null) {
                                getAdListener(BannerAd2.this).onAdShow();
                            }
                            // The measured view size is stored in adClick so that later click
                            // reports can include it.
                            AdClickHandler.measureAdViewSize(context, getAdView(BannerAd2.this), adClick, getLogTag());
                            // The impression report is sent on the worker executor, keeping
                            // network work off the main thread.
                            SdkEnvironment.getWorkerExecutor().execute(() -> AdEventReporter.reportImpression(currentAd, getLogTag()));
                        }
                    } catch (final Throwable t) {
                        AdLogger.error(getLogTag() + "页面曝光出现异常 : " + t);
                        // After an exception the listener is removed, so a failing check is not
                        // repeated on every later layout pass.
                        getAdView(BannerAd2.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            rootLayout.setOnTouchListener((final View view, MotionEvent motionEvent) -> {
                try {
                    switch (motionEvent.getAction()) {
                        // ACTION_DOWN records the touch position only while no click has been
                        // reported. Returning true keeps the gesture, so the matching ACTION_UP
                        // reaches this listener.
                        case MotionEvent.ACTION_DOWN: {
                            if (canReportClick()) {
                                AdClickHandler.recordTouchPosition(context, adClick, motionEvent);
                            }
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            AdLogger.error("多盟->Banner->触发点击事件,判断是否需要回调,responseId = " + extraInfo + " -> " + (clickedMap != null ? clickedMap.toString() : "集合为空"));
                            if (canReportClick()) {
                                // The flag is set before the click is reported, so a second tap on
                                // the same load neither reports again nor calls onAdClick.
                                clickedMap.put(extraInfo, true);
                                AdClickHandler.reportClick(context, adClick, motionEvent, currentAd, getLogTag());
                                if (adListener2 != null) {
                                    adListener2.onAdClick();
                                }
                            }
                            // Deep-link handling runs on every ACTION_UP, whether or not this tap
                            // was the one that counted as a click.
                            AdClickHandler.handleDeepLinkClick(context, currentAd, isReady, false);
                            return true;
                        }
                    }
                } catch (Throwable t) {
                    AdLogger.error("多盟->Banner->父容器触摸出现异常: " + t);
                }
                // Actions other than down and up break out of the switch and fall through to
                // false, as does any exception.
                return false;
            });
            closeButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onViewClick(View v) {
                    try {
                        // When the config disables the dislike dialog, the close button tells the
                        // listener about item 0 and destroys the ad. destroy2 does not clear
                        // currentAd, so the dislike report with code 101 that follows still has
                        // the ad. That report is sent even when no listener is set.
                        if (config != null && config.isCloseDislikeDialog()) {
                            if (getDislikeAdListener(BannerAd2.this) != null) {
                                getDislikeAdListener(BannerAd2.this).onItemClick(0, "不感兴趣");
                                destroy2();
                            }
                            AdEventReporter.reportDislike(currentAd, 101, getLogTag());
                        } else {
                            // Otherwise the dialog's events are forwarded to the host's dislike
                            // listener. The ad is destroyed after a choice only if that listener
                            // is set.
                            AdClickHandler.showDislikeDialog(context, currentAd, getLogTag(), new DMTemplateAd.DislikeAdListener() {
                                @Override
                                public void onShow() {
                                    if (getDislikeAdListener(BannerAd2.this) != null) {
                                        getDislikeAdListener(BannerAd2.this).onShow();
                                    }
                                }
                                @Override
                                public void onItemClick(int i, String v) {
                                    if (getDislikeAdListener(BannerAd2.this) != null) {
                                        getDislikeAdListener(BannerAd2.this).onItemClick(i, v);
                                        destroy2();
                                    }
                                }
                                @Override
                                public void onClose() {
                                    if (getDislikeAdListener(BannerAd2.this) != null) {
                                        getDislikeAdListener(BannerAd2.this).onClose();
                                    }
                                }
                            });
                        }
                    } catch (Throwable t) {
                        AdLogger.error(getLogTag() + "关闭按钮点击事件处理异常: " + t);
                    }
                }
            });
        } catch (Throwable t) {
            AdLogger.error(getLogTag() + "点击事件出现异常 : " + t);
        }
    }

    public final void initViews() {
        try {
            // The layout is inflated with a null parent and attached to nothing. If it fails, the
            // error is only logged and the view fields keep their previous values.
            bannerView = LayoutInflater.from(context).inflate(R.layout.dm_ads_banner, null);
            rootLayout = bannerView.findViewById(R.id.dm_ads_banner_layout);
            imageView = bannerView.findViewById(R.id.dm_ads_banner_img);
            closeButton = bannerView.findViewById(R.id.dm_ads_banner_close);
        } catch (Throwable t) {
            AdLogger.error(getLogTag() + "页面initView()异常: " + t);
        }
    }

    public final void notifyLoadFailed(String errMsg) {
        // The failure is logged with forceError before the host callback is told.
        AdLogger.forceError(getLogTag() + errMsg);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(errMsg);
        }
    }

    public final void notifyRenderFailed(String errMsg) {
        AdLogger.error(getLogTag() + errMsg);
        // The stats counter and the -6001 callback both depend on a render listener being set.
        // Without one, a render failure is only logged.
        if (adListener2 != null) {
            AdStats.recordRenderFail();
            adListener2.onRenderFail(-6001, errMsg);
        }
    }

    public static Map getRenderedMap() {
        return renderedMap;
    }

    public static Map getClickedMap() {
        return clickedMap;
    }

    /**
     * Returns true only when the current key is present and still false. After destroy2 removes
     * the key and blanks extraInfo, this always returns false, so a destroyed banner reports no
     * further clicks.
     */
    public final boolean canReportClick() {
        if (clickedMap != null && clickedMap.containsKey(extraInfo) && !clickedMap.get(extraInfo)) {
            return true;
        }
        return false;
    }

    /**
     * 销毁页面释放资源
     */
    public void destroy2() {
        // A repeated call returns here, so the release steps run at most once per instance.
        try {
            if (destroyed) {
                return;
            }
            destroyed = true;
            AdLogger.error(getLogTag() + "开始执行页面销毁");
            // Removing both keys stops the shared maps from growing with each load and makes later
            // exposure and click checks fail for this ad.
            if (!TextUtils.isEmpty(extraInfo)) {
                if (clickedMap != null) clickedMap.remove(extraInfo);
                if (renderedMap != null) renderedMap.remove(extraInfo);
                extraInfo = "";
            }
            bannerView = null;
            config = null;
            adClick = null;
            adListener2 = null;
            dislikeListener = null;
            loadStartTime = 0;
            // Clears the image loader's memory cache for this context, not just this banner's
            // image.
            ImageLoader.clearMemoryCache(context);
        } catch (Throwable t) {
            AdLogger.error(getLogTag() + "页面销毁异常: " + t);
        }
    }

    /**
     * These static helpers read or replace an instance's fields; each setter returns the value it
     * stored.
     */
    public static DMTemplateAd.AdListener setAdListener(BannerAd2 banner2, DMTemplateAd.AdListener listener) {
        banner2.adListener2 = listener;
        return listener;
    }

    public static DMTemplateAd.DislikeAdListener setDislikeAdListener2(BannerAd2 banner2, DMTemplateAd.DislikeAdListener listener) {
        banner2.dislikeListener = listener;
        return listener;
    }

    public static TemplateAdImpl getAdWrapper(BannerAd2 banner2) {
        return banner2.adWrapper;
    }

    public static TemplateAdImpl setAdWrapper(BannerAd2 banner2, TemplateAdImpl wrapper) {
        banner2.adWrapper = wrapper;
        return wrapper;
    }

    public static void reportLoadError(BannerAd2 banner2, String errMsg) {
        banner2.notifyLoadFailed(errMsg);
    }

    public static DMTemplateAd.AdListener getAdListener(BannerAd2 banner2) {
        return banner2.adListener2;
    }

    public static void reportRenderError(BannerAd2 banner2, String errMsg) {
        banner2.notifyRenderFailed(errMsg);
    }

    public static void triggerRender(BannerAd2 banner2) {
        banner2.renderContent();
    }

    public static DMTemplateAd.DislikeAdListener getDislikeAdListener(BannerAd2 banner2) {
        return banner2.dislikeListener;
    }

    public static AdLoadCallback getCallback(BannerAd2 banner2) {
        return banner2.loadCallback;
    }

    /**
     * Returns null after destroy2, because destroy2 clears bannerView.
     */
    public static View getAdView(BannerAd2 banner2) {
        return banner2.bannerView;
    }

    @Override
    public String getLogTag() {
        // Every log line from this class starts with this prefix.
        return "多盟->Banner->";
    }
}
