/*
 * Loads and renders a template feed ad and wires up its impression, click, shake, video, download
 * and dislike reporting. requestAd sends the impression request. On success it creates a per-load
 * response id, seeds the two shared static flag maps with it, and passes an anonymous
 * TemplateAdImpl to the load callback. The host then calls startRender on that object, which runs
 * renderAd on the main thread: createFeedView picks a layout, bindInteractions attaches touch,
 * focus, layout and shake handlers, and renderImage or renderVideo signals success or failure
 * through adListener. Exposure and first-click reporting are each gated by the response id's entry
 * in exposureFlags and clickFlags; destroy3 runs once, removes those entries and drops the held
 * references.
 */
package com.bririvan.sdk.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.LayoutResolver;
import com.bririvan.sdk.util.MainThreadUtils;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.listener.FeedAdListener;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.interaction.FeedVideoPlayer;
import com.bririvan.sdk.interaction.TemplateFeedVideoPlayer;
import com.bririvan.sdk.interaction.ShakeDetector;
import com.bririvan.sdk.interaction.VideoDownloader;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class FeedAd extends BaseNativeRenderer {

    // 静态缓存Map（所有实例共享）
    public static Map<String, Boolean> exposureFlags = new ConcurrentHashMap<>();
    /**
     * Same keying as exposureFlags, but flipped by the first reported click. canReport reads it,
     * so callbacks that depend on it fire only until the first click of a load.
     */
    public static Map<String, Boolean> clickFlags = new ConcurrentHashMap<>();

    // 核心视图与组件
    public View rootView;
    public TextView sourceView;
    public LinearLayout feedLayout;
    public TextView msgView;
    public ImageView logoImage;
    public ImageView closeImage;
    public ImageView mainImage;
    public ImageView shakeImage;
    public TextView seeDetailsView;

    // 状态与标记
    public int layoutStyle = 1;
    public final AtomicBoolean destroyed = new AtomicBoolean(false); // 销毁标记（CAS保证原子性）

    /**
     * Stays null until the host calls setTemplateAdListener on the object handed to
     * renderCallback. Every render, show and click notification checks it for null first.
     */
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    /**
     * Created only in the request success path, so it is null if the request failed or the success
     * handler threw before building it.
     */
    public TemplateAdImpl adRenderer;
    /**
     * Receives exactly one of onLoadSuccess or onLoadFailed for a request. A failure inside the
     * success handler is routed to onLoadFailed as well.
     */
    public AdLoadCallback renderCallback;

    public FeedAd(Context context, DMAdConfig config) {
        super(context, config);
    }

    /**
     * Stores the preload flag, reporter and callback before sending the request, because the
     * success handler and the later render steps read them from fields rather than from
     * parameters.
     */
    public void requestAd(boolean isPreload, EventReporter eventReporter, AdLoadCallback renderCallback) {
        this.isPreload = isPreload;
        this.eventReporter = eventReporter;
        this.renderCallback = renderCallback;
        DMAdsApi.RTBAdsRequest.Impression impression = ImpressionBuilder.buildNativeImpression(codeId, isPreload);
        requestAd(context, impression, config.getRequestId(), new AdRequestCallback() {
            @Override
            public void onFailed(final int code, final String message) {
                // 广告请求失败
                notifyRenderError(message);
            }

            @Override
            public void onSuccess() {
                try {
                    // 广告响应成功
                    loadStartTime = AdTimer.now();
                    if (adTracker != null) adTracker.setBidTimestamp(loadStartTime);
                    // A fresh random id for every successful response. Both flag maps are keyed by
                    // it, so two loads on the same or different instances never share exposure or
                    // click state.
                    extraInfo = CommonUtils.randomUuid();
                    AdLogger.debug("示例->信息流->广告请求成功的时间: " + loadStartTime + " ms,responseId : " + extraInfo);
                    // Both entries must exist with value false: canReport and the exposure check
                    // require containsKey plus a false value, so without these puts no click or
                    // exposure would ever be reported.
                    getExposureFlags().put(extraInfo, false);
                    getClickFlags().put(extraInfo, false);

                    adRenderer = new TemplateAdImpl() {
                        @Override
                        public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                            adListener = listener;
                        }

                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return buildAdInfo();
                        }

                        @Override
                        public void startRender() {
                            // renderAd inflates and touches views, which Android requires on the
                            // main thread. Calls from other threads are therefore posted to the
                            // main handler, and currentAd is checked again inside the posted task
                            // because it may be cleared by destroy3 in between.
                            if (MainThreadUtils.isMainThread()) {
                                if (currentAd != null) {
                                    renderAd();
                                } else {
                                    onRenderFailed("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        renderAd();
                                    } else {
                                        onRenderFailed("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeListener) {
                            FeedAd.this.dislikeListener = dislikeListener;
                        }

                        @Override
                        public void biddingSuccess(long price) {
                            // Marks the bid as won, then sends the win notice URLs with the
                            // winning price when ad content is still present; otherwise it only
                            // logs.
                            trackSimpleEvent("bidding", 8001, "示例->信息流->竞价成功->");
                            if (currentAd != null) {
                                // 上报获胜接口
                                AdEventReporter.reportBidWin(currentAd.getWinNoticeUrlList(), price, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void biddingFailed(long price, DMAdBiddingCode code) {
                            // Reports a lost bid to the loss notice URL with the given price and
                            // reason code. onBiddingResult below does the same reporting, using
                            // the same tracking code.
                            trackSimpleEvent("bidding", 8002, "");
                            if (currentAd != null) {
                                // 上报竞败接口
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, code, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void onBiddingResult(long winPrice, DMAdBiddingCode code) {
                            trackSimpleEvent("bidding", 8002, "");
                            if (currentAd != null) {
                                // 上报竞败接口
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), winPrice, code, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void release() {
                            // Only records a tracking event; no resources are freed here. Teardown
                            // happens in destroy, which delegates to destroy3.
                            trackSimpleEvent("bidding", 8003, "");
                        }

                        @Override
                        public void destroy() {
                            FeedAd.this.destroy3();
                        }
                    };
                    adRenderer.setBidPrice(bidPrice);

                    // 广告样式，摇动->摇一摇
                    adInfoCache = InteractionConfigHelper.findGeneralConfig(position, dspId, codeId, "");
                    adStyle = adInfoCache.getInteractionStyle();

                    // 摇一摇，传递摇动信息到渲染层
                    if (adStyle == 1 || adStyle == 3 || adStyle == 4) {
                        int shakeType = adInfoCache.getShakeCallbackMode();
                        if (shakeType == 2) {
                            adRenderer.setShakeInfo(getShakeInfo());
                        } else if (shakeType == 1) {
                            float threshold = getShakeSpeedThreshold(adInfoCache.getSensitivity());
                            AdLogger.debug("示例->信息流->触发摇一摇的最低加速度: " + threshold);
                            adRenderer.setShakeInfo(new ShakeInfo(threshold, getShakeInterval()));
                        }
                    } else {
                        AdLogger.error("示例->信息流->未开启摇动功能,不回传加速度相关内容");
                    }
                    // adRenderer is handed over only after bid price and shake info are set, so
                    // the host sees a fully configured object when onLoadSuccess arrives.
                    if (renderCallback != null) {
                        renderCallback.onLoadSuccess(adRenderer, adTracker);
                    }
                } catch (Throwable e) {
                    notifyRenderError("请求成功后数据处理异常: " + e);
                }
            }
        });
    }

    /**
     * Expects currentAd to be non-null, which startRender checks. Every failure path ends in
     * onRenderFailed and returns early, so at most one of render success or failure is produced
     * here; the image and video paths may report later.
     */
    public final void renderAd() {
        try {
            AdLogger.debug("示例->信息流->开始渲染");
            rootView = createFeedView();
            // This tracking call runs before the null check, so the render-start event is recorded
            // even when no layout could be inflated.
            trackEventFeed("impression", 3007, layoutStyle, "示例->信息流->开始渲染->");
            if (rootView == null) {
                onRenderFailed("View获取为空,渲染失败");
                return;
            }

            // Views are looked up from whichever layout createFeedView chose; each layout is
            // expected to carry these ids. Views that are missing come back null and are
            // null-checked only in some later uses.
            feedLayout = rootView.findViewById(R.id.dm_ads_feed_layout);
            msgView = rootView.findViewById(R.id.dm_ads_feed_msg);
            sourceView = rootView.findViewById(R.id.dm_ads_feed_source);
            logoImage = rootView.findViewById(R.id.dm_ads_feed_logo_img);
            closeImage = rootView.findViewById(R.id.dm_ads_feed_close);
            shakeImage = rootView.findViewById(R.id.dm_ads_feed_shake_image);
            seeDetailsView = rootView.findViewById(R.id.dm_ads_feed_see_details);

            // 绑定页面点击事件
            bindInteractions();

            // 图片大图
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                // An image creative without a URL cannot show anything, so it fails immediately
                // rather than rendering an empty frame.
                if (TextUtils.isEmpty(imageUrl)) {
                    onRenderFailed("图片素材为空");
                    return;
                }
                renderImage();
            } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                renderVideo();
            } else {
                // 不支持其他创意
                onRenderFailed("广告类型暂不支持");
                return;
            }

            String sourceTips = currentMaterial.getAdWords();
            InteractionConfigHelper.setHintText(sourceTips, adStyle, seeDetailsView, "");
            // The app name and text fields keep their layout defaults when the ad supplies
            // nothing. The title takes priority over the description for the message line.
            if (!TextUtils.isEmpty(currentAd.getAppName())) {
                sourceView.setText(currentAd.getAppName());
            }
            if (!TextUtils.isEmpty(title)) {
                msgView.setText(title);
            } else if (!TextUtils.isEmpty(adDescription)) {
                msgView.setText(adDescription);
            }

            String iconUrl = currentMaterial.getIconUrl();
            if (logoImage != null && !TextUtils.isEmpty(iconUrl)) {
                // A failed icon load only hides the logo view; it does not fail the whole render.
                ImageLoader.loadCircleImage(context, iconUrl, logoImage, new ImageLoader.ImageCallback() {

                    @Override
                    public boolean onSuccess() {
                        AdLogger.debug("示例->信息流->LOGO 图片加载成功");
                        return false;
                    }

                    @Override
                    public boolean onError(String message) {
                        CommonUtils.hideView(logoImage);
                        AdLogger.error("" + message);
                        return true;
                    }
                });
            }
        } catch (Throwable e) {
            onRenderFailed("");
        }
    }

    /**
     * Render success is signalled to adListener before the main image finishes loading. If the
     * image load fails afterwards, onRenderFailed runs too, so a listener can receive
     * onRenderSuccess followed by onRenderFail.
     */
    public final void renderImage() {
        try {
            mainImage = rootView.findViewById(R.id.dm_ads_feed_img);
            CommonUtils.showView(mainImage);
            // Warms the image cache with the same URL that loadDefaultRoundedImage requests just
            // below.
            ImageLoader.preloadImage(context, imageUrl);
            if (adRenderer != null) {
                adRenderer.setTemplateView(rootView);
                adRenderer.setReady(true);
            }
            if (adListener != null) {
                adListener.onRenderSuccess();
            }
            ImageLoader.loadDefaultRoundedImage(context, imageUrl, mainImage, new ImageLoader.ImageCallback() {
                @Override
                public boolean onSuccess() {
                    AdLogger.debug("示例->信息流->大图加载成功");
                    return false;
                }

                @Override
                public boolean onError(String message) {
                    CommonUtils.hideView(mainImage);
                    onRenderFailed("大图加载失败: " + message);
                    return true;
                }
            });
            trackEventFeed("impression", 3008, layoutStyle, "示例->信息流->图片渲染成功->");
        } catch (Throwable e) {
            onRenderFailed("" + e);
        }
    }

    /**
     * Render success for video is delayed until the downloader reports a local file or falls back
     * to online play; a download failure becomes a render failure.
     */
    public final void renderVideo() {
        VideoDownloader.DownloadCallback2 downloadCallback2 = new VideoDownloader.DownloadCallback2() {

            @Override
            public void onDownloaded(File file) {
                videoFile = file;
                notifyRenderSuccess();
            }

            @Override
            public void onOnlinePlay(String url) {
                notifyRenderSuccess();
            }

            @Override
            public void onDownloaded(File file, boolean loadBizSuccess) {
                videoFile = file;
                if (loadBizSuccess) {
                    notifyRenderSuccess();
                }
            }

            @Override
            public void onDownloadFailed(String msg) {
                onRenderFailed(msg);
            }
        };
        // The downloader instance is not stored, so its outcome reaches this class only through
        // downloadCallback2.
        new VideoDownloader(context, videoUrl, currentAd, eventReporter, codeId, dspId, position, isPreload, adStyle, layoutStyle, "", downloadCallback2);
    }

    public final void bindInteractions() {
        try {
            adClick = new AdClick();
            // maxRetry caps how many shakes are handled before the sensor is stopped, and isReady
            // is later passed to deep link handling as its switch.
            maxRetry = adInfoCache.getShakeCount();
            isReady = adInfoCache.isDpSwitch();
            ImageLoader.loadGifAnimation(context, shakeImage, adStyle);

            int sensitivity = adInfoCache.getSensitivity();
            // A sensor is created only for styles 1 and 3 with a positive sensitivity. Style 2
            // keeps the shake image visible without a sensor; every other case hides it.
            if ((adStyle == 1 || adStyle == 3) && sensitivity > 0) {
                shakeSensor = new ShakeDetector(context, rootView, sensitivity, "", (localX, localY, localZ) -> {
                    try {
                        // Counts each detected shake. For example, with maxRetry 3 the third shake
                        // still reports its click and then stops the sensor for good; with
                        // maxRetry 0 there is no limit.
                        retryCount++;
                        adClick.reset();
                        // adClick is reset on every shake so that coordinates from an earlier
                        // touch or shake do not leak into this report.
                        adClick.setSlideDistance(2);
                        adClick.setLocalX(localX);
                        adClick.setLocalY(localY);
                        adClick.setLocalZ(localZ);
                        reportClick(true, false, "摇一摇或双向摇动");
                        if (maxRetry > 0 && retryCount >= maxRetry) {
                            AdLogger.error("示例->信息流->摇动已到最大次数限制,注销摇一摇功能");
                            stopShakeDetection();
                        }
                    } catch (Throwable e) {
                        AdLogger.error("示例->信息流->触发双向摇动或摇一摇功能处理异常: " + e);
                    }
                });
            } else {
                if (adStyle != 2) {
                    AdLogger.error("示例->信息流->关闭交互功能");
                    CommonUtils.hideView(shakeImage);
                }
            }

            if (rootView != null) {
                focusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                    @Override
                    public void onWindowFocusChanged(boolean hasFocus) {
                        try {
                            // The listener may still be delivered one last call after
                            // releaseFocusAndVideo cleared the field, so a null field means the ad
                            // is already released and the call is ignored.
                            if (focusChangeListener == null) return;
                            boolean isPageExposed = CommonUtils.isViewExposed(rootView, "示例->信息流->焦点发生变化->");
                            AdLogger.debug("示例->信息流->======页面焦点发生变化====== " + hasFocus + "" + isPageExposed);
                            // With focus, an exposed view resumes video and shake detection;
                            // losing focus while exposed only pauses them. If the view is not
                            // exposed in either case, everything is released, and releasing is
                            // permanent because the focus listener and shake sensor are nulled.
                            if (hasFocus) {
                                if (isPageExposed) {
                                    if (videoPlayer != null) videoPlayer.resumeVideo();
                                    startShakeDetection();
                                } else {
                                    releaseFocusAndVideo();
                                }
                            } else {
                                if (isPageExposed) {
                                    if (videoPlayer != null) videoPlayer.pauseVideo();
                                    pauseShakeDetection();
                                } else {
                                    releaseFocusAndVideo();
                                }
                            }
                        } catch (Throwable e) {
                            AdLogger.error("示例->信息流->广告监测焦点出现异常 : " + e);
                        }
                    }
                };
                rootView.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
            }

            // RootView创建后监听页面曝光,在页面检测到曝光时处理相关流程
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        boolean isPageExposed = CommonUtils.isViewExposed(rootView, "");
                        // Fires only on the first layout pass in which the view is exposed and
                        // this load's flag is still false. The flag is set and the listener
                        // removed before anything else, so later layout passes cannot report a
                        // second exposure.
                        if (isPageExposed && exposureFlags != null && exposureFlags.containsKey(extraInfo) && !exposureFlags.get(extraInfo)) {
                            exposureFlags.put(extraInfo, true);
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // 界面曝光
                            trackEventFeed("impression", 3013, layoutStyle, "示例->信息流->曝光开始->");
                            // For video, onAdShow and the impression report wait for playback to
                            // actually start; for images they fire right at exposure.
                            if (isVideo) {
                                boolean closeVideoSound = false;
                                if (config != null) {
                                    closeVideoSound = config.isCloseVideoSound();
                                }
                                // The player is created only at first exposure, not at render
                                // time, and gets the downloaded file if there is one along with
                                // the URL and cover.
                                videoPlayer = new TemplateFeedVideoPlayer(context, currentAd, rootView, videoFile, videoUrl, videoCover, closeVideoSound, new FeedAdListener() {
                                    @Override
                                    public void onVideoStart() {
                                        if (adListener != null) {
                                            adListener.onAdShow();
                                        }
                                        reportImpressionFeed(layoutStyle, "示例->信息流->视频曝光成功->");
                                        // 视频开始播放
                                        trackEventFeed("video", 5001, layoutStyle, "示例->信息流->视频开始播放->");
                                    }

                                    @Override
                                    public void onVideoStop() {
                                        FeedVideoPlayer playerInner = videoPlayer;
                                        if (playerInner != null && playerInner.getPlayState() == 11) {
                                            trackEventFeed("video", 5006, layoutStyle, "");
                                        }
                                    }

                                    @Override
                                    public void onVideoPause() {
                                        trackEventFeed("video", 5002, layoutStyle, "");
                                    }

                                    @Override
                                    public void onVideoResume() {
                                        trackEventFeed("video", 5003, layoutStyle, "");
                                    }

                                    @Override
                                    public void onVideoError() {
                                        trackEventFeed("video", 5004, layoutStyle, "");
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        // 视频播放完成
                                        trackEventFeed("video", 5005, layoutStyle, "示例->信息流->视频播放完成->");
                                    }
                                });
                            } else {
                                if (adListener != null) {
                                    adListener.onAdShow();
                                }
                                reportImpressionFeed(layoutStyle, "示例->信息流->图片曝光成功->");
                            }

                            // Shake detection starts only after exposure, so shakes before the ad
                            // is visible are ignored.
                            startShakeDetection();
                            AdClickHandler.measureAdViewSize(context, rootView, adClick, "");

                            // 判断是否需要监听视图移除
                            if (config == null || (config != null && config.isCloseViewRemove() == false)) {
                                // 监听 View 的 Attach 和 Detach 事件
                                rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View view) {

                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View view) {
                                        try {
                                            AdLogger.error("示例->信息流->当前页面被移除");
                                            if (rootView != null) {
                                                rootView.removeOnAttachStateChangeListener(this);
                                            }
                                            releaseFocusAndVideo();
                                        } catch (Throwable e) {
                                            AdLogger.error("示例->信息流->页面移除处理异常: " + e);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Throwable e) {
                        AdLogger.error("示例->信息流->页面曝光出现异常 : " + e);
                        // On an exception the listener is removed so the failing check does not
                        // repeat on every layout pass; the exposure failure is tracked once
                        // instead.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 曝光执行异常
                        trackEventFeed("impression", 3015, layoutStyle, "");
                    }
                }
            });

            // The body area passes false and the shake image and details label pass true; the flag
            // only affects how handleDeepLinkClickWithCallback treats the click.
            bindClickListener(feedLayout, false);
            bindClickListener(shakeImage, true);
            bindClickListener(seeDetailsView, true);

            closeImage.setOnTouchListener((view, event) -> {
                try {
                    int actionMask = event.getAction();
                    // When the mistouch check passes, the close button behaves like an ad click.
                    // DOWN records coordinates and UP reports the click, then isShown is set true,
                    // which is passed into the next check. Otherwise an UP counts as a close: it
                    // tracks the close and either skips straight to the dislike result or shows
                    // the dislike dialog.
                    if (InteractionConfigHelper.checkMisTouch(isShown, adInfoCache, randomSeed, "")) {
                        if (actionMask == MotionEvent.ACTION_DOWN) {
                            // 记录具体的坐标信息
                            if (canReport()) {
                                AdClickHandler.recordTouchPosition(context, adClick, event);
                            }
                            // Returning true on ACTION_DOWN makes Android deliver the rest of the
                            // gesture, including ACTION_UP, to this listener.
                            return true;
                        } else if (actionMask == MotionEvent.ACTION_UP) {
                            if (canReport()) {
                                AdClickHandler.reportClick(context, adClick, event, currentAd, "");
                            }
                            isShown = true;
                            reportClick(false, false, "");
                            return true;
                        }
                    } else {
                        if (actionMask == MotionEvent.ACTION_UP) {
                            trackEventFeed("click", 4003, layoutStyle, "");
                            if (config != null && config.isCloseDislikeDialog()) {
                                handleDislikeClick();
                            } else {
                                AdClickHandler.showDislikeDialog(context, currentAd, "", new DMTemplateAd.DislikeAdListener() {
                                    @Override
                                    public void onShow() {
                                        if (dislikeListener != null) {
                                            dislikeListener.onShow();
                                        }
                                    }

                                    @Override
                                    public void onItemClick(int position, String name) {
                                        if (dislikeListener != null) {
                                            dislikeListener.onItemClick(position, name);
                                            // The ad is destroyed only when a host dislike
                                            // listener exists; a choice made without one just
                                            // closes the dialog.
                                            FeedAd.this.destroy3();
                                        }
                                    }

                                    @Override
                                    public void onClose() {
                                        if (dislikeListener != null) {
                                            dislikeListener.onClose();
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Throwable e) {
                    AdLogger.error("" + e);
                    // Any exception while handling the close touch falls back to the same result
                    // as choosing the first dislike item.
                    handleDislikeClick();
                }
                // Always consumes the event, so the close button never passes touches on to its
                // parent.
                return true;
            });
        } catch (Throwable e) {
            AdLogger.error("示例->信息流->点击事件出现异常 : " + e);
        }
    }

    /**
     * Used when the dialog is disabled or handling failed: it sends a dislike for item 0 with an
     * empty name, destroys the ad when a listener exists, and reports the dislike with reason code
     * 101 whether or not a listener exists.
     */
    public final void handleDislikeClick() {
        if (dislikeListener != null) {
            dislikeListener.onItemClick(0, "");
            destroy3();
        }

        // 上报不喜欢
        AdEventReporter.reportDislike(currentAd, 101, "");
    }

    public final void bindClickListener(View clickView, boolean isCheckClick) {
        if (clickView != null) {
            // Coordinates are captured on DOWN and sent with the click on UP, but only while
            // canReport allows it. Other actions such as MOVE return false.
            clickView.setOnTouchListener((view, event) -> {
                try {
                    int actionMask = event.getAction();
                    if (actionMask == MotionEvent.ACTION_DOWN) {
                        // 记录具体的坐标信息
                        if (canReport()) {
                            AdClickHandler.recordTouchPosition(context, adClick, event);
                        }
                        return true;
                    } else if (actionMask == MotionEvent.ACTION_UP) {
                        if (canReport()) {
                            AdClickHandler.reportClick(context, adClick, event, currentAd, "");
                        }
                        reportClick(false, isCheckClick, "");
                        return true;
                    }
                } catch (Throwable e) {
                    AdLogger.error("示例->信息流->处理点击事件异常: " + e);
                }
                return false;
            });
        }
    }

    /**
     * The extraInfo parameter is only a log label and shadows the field; the response id used as
     * the map key is this.extraInfo.
     */
    public final void reportClick(boolean isShake, boolean isCheckClick, String extraInfo) {
        try {
            AdLogger.error("示例->信息流->触发" + extraInfo + ",判断是否需要回调,responseId = " + this.extraInfo + " -> " + (clickFlags != null ? clickFlags.toString() : ""));
            // Only the first click of a load passes canReport, and it sets the flag at once, so
            // onAdClick and the 4001 tracking fire at most once per load.
            if (canReport()) {
                clickFlags.put(this.extraInfo, true);
                // A shake click reaches onAdClick and the typed click report only when
                // checkClickReduce allows it; otherwise it is reported without a type and the host
                // is not notified. A touch click notifies the host, since its coordinates were
                // already reported by AdClickHandler.
                if (isShake) {
                    boolean checkClick = InteractionConfigHelper.checkClickReduce(adInfoCache, "");
                    if (checkClick) {
                        if (adListener != null) {
                            adListener.onAdClick();
                            AdEventReporter.reportClick(currentAd, adClick, "");
                        }
                    } else {
                        AdEventReporter.reportClickWithoutType(currentAd, adClick, "");
                    }
                } else {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                trackEventFeed("click", 4001, layoutStyle, "示例->信息流->上报广告点击->");
            }
            // Unlike the reporting above, deep link and download handling runs on every click,
            // including repeat clicks after the flag is set.
            AdClickHandler.handleDeepLinkClickWithCallback(context, currentAd, isReady, isCheckClick, new DownloadListener2() {
                @Override
                public void onStart() {
                    trackEventFeed("download", 6001, layoutStyle, "" + getLogTag() + "");
                }

                @Override
                public void onProgress(int percent) {

                }

                
                public void onDownloadPause() {
                    trackEventFeed("download", 6003, layoutStyle, "" + getLogTag() + "");
                }

                
                public void onDownloadResume() {
                    trackEventFeed("download", 6004, layoutStyle, "" + getLogTag() + "");
                }

                
                public void onDownloadCancel() {
                    trackEventFeed("download", 6007, layoutStyle, "" + getLogTag() + "");
                }

                @Override
                public void onFailed() {
                    trackEventFeed("download", 6005, layoutStyle, "" + getLogTag() + "");
                }
            }, result -> {
                // A result of 0 is tracked as 6008 and any other value as 6009.
                if (result == 0) {
                    trackEventFeed("download", 6008, layoutStyle, "" + getLogTag() + "" + "");
                } else {
                    trackEventFeed("download", 6009, layoutStyle, "" + getLogTag() + "" + "");
                }
            });
        } catch (Throwable e) {
            AdLogger.error("" + extraInfo + "点击事件处理异常: " + e);
        }
    }

    /**
     * Always inflates the left layout first as the default. It then takes the first media option
     * whose ad position id equals codeId and uses its first tag id: 2 selects the right layout and
     * 3 the bottom layout, and other values keep the default with layoutStyle 1. The loop stops at
     * the first match.
     */
    public final View createFeedView() {
        View resultView = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            resultView = inflateLayout(inflater, "dm_ads_feed_left");
            AdConfig2 adConfig2 = SdkEnvironment.getAdConfigStore();
            if (adConfig2 != null && !TextUtils.isEmpty(codeId)) {
                List<Config.MediaOption> mediaOptionList = adConfig2.getMediaOptions();
                if (mediaOptionList != null && mediaOptionList.size() > 0) {
                    for (Config.MediaOption mediaOption : mediaOptionList) {
                        if (mediaOption != null && mediaOption.getAdpId().equals(codeId)) {
                            long finalStyle = mediaOption.getTagId(0);
                            if (finalStyle == 2) {
                                String viewName = "dm_ads_feed_right";
                                resultView = inflateLayout(inflater, viewName);
                                layoutStyle = 2;
                            } else if (finalStyle == 4) {
                                String viewName = "";
                                resultView = inflateLayout(inflater, viewName);
                                layoutStyle = 4;
                            } else if (finalStyle == 3) {
                                String viewName = "dm_ads_feed_bottom";
                                resultView = inflateLayout(inflater, viewName);
                                layoutStyle = 3;
                            }
                            break;
                        }
                    }
                } else {
                    AdLogger.error("");
                }
            } else {
                AdLogger.error("" + codeId);
            }
        } catch (Throwable e) {
            AdLogger.error("示例->信息流->配置页面View失败");
            return null;
        } finally {
            AdLogger.info("将要加载的信息流样式 = " + layoutStyle);
        }
        return resultView;
    }

    /**
     * Returns null for a null inflater, null context or empty name. Inflating with a null parent
     * returns the layout's root without attaching it to any view group.
     */
    public final View inflateLayout(LayoutInflater inflater, String viewName) {
        View resultView = null;
        if (inflater != null && !TextUtils.isEmpty(viewName) && context != null) {
            // 本地布局文件
            int layoutId = LayoutResolver.getLayoutId(context, viewName);
            resultView = inflater.inflate(layoutId, null);
        }
        return resultView;
    }

    public final void startShakeDetection() {
        // The style check mirrors the condition under which bindInteractions creates the sensor.
        if (shakeSensor != null && (adStyle == 1 || adStyle == 3)) {
            shakeSensor.startSensor();
        }
    }

    public final void pauseShakeDetection() {
        if (shakeSensor != null) {
            shakeSensor.pauseSensor();
        }
    }

    /**
     * Unlike pausing, stopping nulls the sensor, so later startShakeDetection calls do nothing for
     * the rest of this ad's life.
     */
    public final void stopShakeDetection() {
        if (shakeSensor != null) {
            shakeSensor.stopSensor();
            shakeSensor = null;
        }
    }

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * 渲染成功通知
     */
    public final void notifyRenderSuccess() {
        // The listener calls are posted to the main handler because download callbacks may arrive
        // on another thread. The tracking call below runs right away on the calling thread, so it
        // can be recorded before the posted success callback runs.
        try {
            getMainHandler().post(() -> {
                if (adRenderer != null) {
                    adRenderer.setTemplateView(rootView);
                    adRenderer.setReady(true);
                }
                if (adListener != null) {
                    adListener.onRenderSuccess();
                }
            });
            trackEventFeed("impression", 3008, layoutStyle, "示例->信息流->视频渲染成功->");
        } catch (Throwable e) {
            onRenderFailed("渲染成功后回调处理异常: " + e);
        }
    }

    /**
     * 请求失败通知
     */
    public final void notifyRenderError(String errorMsg) {
        AdLogger.forceError("" + errorMsg);
        if (renderCallback != null) {
            renderCallback.onLoadFailed(errorMsg);
        }
    }

    /**
     * Uses fixed error code -6001. The failure statistic is recorded only when a listener exists,
     * while the 3009 tracking event is always sent.
     */
    public final void onRenderFailed(String errorMsg) {
        AdLogger.error("" + errorMsg);
        if (adListener != null) {
            AdStats.recordRenderFail();
            adListener.onRenderFail(-6001, errorMsg);
        } else {
            AdLogger.error("示例->信息流->事件监听回调为空,无法通知渲染失败");
        }
        trackSimpleEvent("impression", 3009, "");
    }

    public final boolean canReport() {
        // True only while this load's entry exists and is still false. Once a click sets it, or
        // destroy3 removes it, clicks are no longer reported to the host.
        return clickFlags != null && clickFlags.containsKey(extraInfo) && !clickFlags.get(extraInfo);
    }

    public void destroy3() {
        try {
            // 原子标记，确保并发下只执行一次销毁逻辑
            if (!destroyed.compareAndSet(false, true)) return;
            AdLogger.error("示例->信息流->开始执行页面销毁");

            // 释放焦点监听与视频资源
            releaseFocusAndVideo();

            // 清理原始引用
            if (!TextUtils.isEmpty(extraInfo)) {
                if (clickFlags != null) {
                    clickFlags.remove(extraInfo);
                }
                if (exposureFlags != null) {
                    exposureFlags.remove(extraInfo);
                }
                extraInfo = "";
            }
            // Dropping these references releases the view tree, ad content and host listeners, and
            // later callbacks see nulls and skip their work.
            rootView = null;
            config = null;
            currentAd = null;
            adClick = null;
            adListener = null;
            dislikeListener = null;
            videoFile = null;
            videoUrl = null;
            videoCover = null;
            loadStartTime = 0;

            // 清理图片缓存
            ImageLoader.clearMemoryCache(context);
        } catch (Throwable throwable) {
            AdLogger.error("示例->信息流->页面销毁异常: " + throwable);
        }
    }

    // 释放焦点监听与视频资源
    public final void releaseFocusAndVideo() {
        try {
            if (rootView != null && focusChangeListener != null) {
                rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
                focusChangeListener = null;
            }
            stopShakeDetection();
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Throwable e) {
            AdLogger.error("" + e);
        }
    }

    /**
     * Exposes the same static map instance used by all FeedAd objects; requestAd reaches both maps
     * through these getters when seeding a new response id.
     */
    public static Map<String, Boolean> getExposureFlags() {
        return exposureFlags;
    }

    public static Map<String, Boolean> getClickFlags() {
        return clickFlags;
    }
}
