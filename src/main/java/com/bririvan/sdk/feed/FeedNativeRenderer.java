/*
 * Runs the full life of a self-rendered native feed ad: requestAd sends a native impression
 * through the inherited request method, and on success builds an anonymous NativeAdImpl that hands
 * out material data, bidding reports and an interaction hook. Video creatives go through
 * VideoDownloader before the load listener is told of success, while other creatives are announced
 * at once on the main thread. registerInteraction attaches shake detection, window-focus handling,
 * a global-layout impression check and touch listeners to the caller's view. Two static concurrent
 * maps keyed by a per-response UUID (extraInfo) allow one impression and one click callback per
 * response, across all instances. destroyPage detaches these listeners, drops the map entries and
 * clears the ad references.
 */
package com.bririvan.sdk.feed;

import android.app.Activity;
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
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.listener.FeedAdListener;
import com.bririvan.sdk.channel.FeedMaterialImpl;
import com.bririvan.sdk.channel.NativeAdImpl;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.interaction.FeedVideoPlayer2;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.interaction.ShakeDetector;
import com.bririvan.sdk.interaction.VideoDownloader;
import com.bririvan.sdk.listener.AdLoadListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.MainThreadUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 信息流自渲染广告请求实现
 *
 * 功能描述：处理信息流自渲染广告的完整生命周期
 * 包括：广告请求、视频加载、交互事件注册、曝光检测、资源释放
 */
public class FeedNativeRenderer extends BaseNativeRenderer {

    /**
     * 曝光状态Map（responseId -> 是否已曝光）
     * 用于防止重复上报曝光事件
     */
    public static Map<String, Boolean> impressionStates = new ConcurrentHashMap<>();

    /**
     * Returns the raw Map type, so callers reading a value must cast it to Boolean, as the
     * impression check in onGlobalLayout does.
     */
    public static Map getImpressionStates() {
        return impressionStates;
    }

    /**
     * 点击状态Map（responseId -> 是否已点击）
     * 用于控制点击只回调一次
     */
    public static Map<String, Boolean> clickStates = new ConcurrentHashMap<>();

    /**
     * Also returns a raw Map; needsCallback and the click handlers read and write clickStates
     * directly instead of going through this getter.
     */
    public static Map getClickStates() {
        return clickStates;
    }

    // ==================== 实例变量 ====================


    /**
     * 广告加载监听器
     */
    public AdLoadListener adLoadListener;

    /**
     * 广告回调监听器
     */
    public DMNativeAd.NativeAdListener nativeAdListener;

    /**
     * 视频广告布局View
     */
    public View videoView;

    /**
     * 用户传入的自渲染View
     */
    public View adView;

    /**
     * 是否关闭摇一摇检测
     */
    public boolean shakeDisabled = false;

    /**
     * 摇一摇图标
     */
    public ImageView shakeImageView;

    /**
     * 摇一摇图标的父布局
     */
    public View shakeIconView;

    /**
     * Holds the current impression listener so a second registerInteraction call can remove the
     * old one first and destroyPage can detach it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param config 广告配置
     */
    public FeedNativeRenderer(Context context, DMAdConfig config) {
        // All request plumbing and the shared fields (codeId, currentAd, adInfoCache and others)
        // come from BaseNativeRenderer.
        super(context, config);
    }

    // ==================== 日志标签 ====================

    @Override
    public String getLogTag() {
        // Prefixed to every log line and to the labels passed to trackSimpleEvent and the
        // reporters, so all output from this renderer can be told apart.
        return "多盟->自渲染信息流->";
    }

    // ==================== 广告请求 ====================

    /**
     * 请求广告
     *
     * @param isPreload 是否预加载
     * @param eventReporter 事件上报器
     * @param loadListener 广告加载监听器
     */
    public void requestAd(boolean isPreload,
                          EventReporter eventReporter,
                          AdLoadListener loadListener) {
        // 保存请求参数到成员变量
        this.isPreload = isPreload;
        // Kept in fields because the success callback, VideoDownloader and the impression and
        // click tracking read them later, not only this call.
        this.eventReporter = eventReporter;
        // reportError and notifyAdLoaded read this field, so a null listener makes load success
        // and failure silent instead of throwing.
        this.adLoadListener = loadListener;

        // 构建 RTB 广告请求
        DMAdsApi.RTBAdsRequest.Impression imp = ImpressionBuilder.buildNativeImpression(codeId, isPreload);

        // 调用父类通用请求方法
        requestAd(context, imp, config.getRequestId(), new AdRequestCallback() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Request failures go to the same path as every other load failure: a forced error
                // log plus onLoadFailed.
                reportError(errorMessage);
            }

            @Override
            public void onSuccess() {
                // Any exception in the steps below is caught at the end and turned into a load
                // failure, so the caller gets either success or failure and never an exception.
                try {
                    // 记录广告请求成功的时间
                    loadStartTime = AbstractRtbAd.getCurrentTime();
                    // 同步给广告跟踪对象
                    if (adTracker != null) {
                        // Keeps the tracker's bid time equal to the time this renderer measured,
                        // so both show the same instant.
                        adTracker.setBidTimestamp(loadStartTime);
                    }

                    // 生成唯一标识符，用于跟踪广告状态
                    extraInfo = CommonUtils.randomUuid();
                    // A fresh UUID is made for each successful response; every later impression
                    // and click check keys on it, so two loads never share state.
                    AdLogger.debug(getLogTag() + "广告请求成功的时间: " + loadStartTime + " ms,responseId : " + extraInfo);

                    // 初始化曝光和点击状态
                    getImpressionStates().put(extraInfo, false);
                    // Both entries must exist and hold false before any view is registered,
                    // because needsCallback and the impression check need containsKey true and a
                    // false value before they fire.
                    getClickStates().put(extraInfo, false);

                    // 创建原生广告实例
                    NativeAdImpl nativeAd = new NativeAdImpl() {

                        @Override
                        public void registerNativeAdInteraction(Context ctx, View nativeAdView, List<View> clickViews, DMNativeAd.NativeAdListener nativeAdListener) {
                            // Stores the caller's view and listener, then runs registerInteraction
                            // on the main thread, because it adds views and view-tree listeners.
                            try {
                                AdLogger.forceInfo(MessageFormat.format("{0}注册交互事件,View : {1} ,callback对象: {2} ,广告唯一Id: {3}", getLogTag(), nativeAdView, nativeAdListener, extraInfo));
                                // 保存自渲染页面View 和 用户传入的callback用于后续回调
                                adView = nativeAdView;
                                // Overwrites the renderer's listener, so if this is called more
                                // than once, only the listener from the latest call gets show and
                                // click callbacks.
                                FeedNativeRenderer.this.nativeAdListener = nativeAdListener;

                                // 在主线程注册交互事件
                                if (ctx != null) {
                                    // On the main thread the registration runs synchronously; from
                                    // another thread it is queued, so it happens after this method
                                    // returns.
                                    if (MainThreadUtils.isMainThread()) {
                                        registerInteraction(ctx, clickViews);
                                    } else {
                                        Runnable task = () -> {
                                            registerInteraction(ctx, clickViews);
                                        };
                                        // An Activity context uses runOnUiThread; any other
                                        // context posts to the inherited main handler.
                                        if(ctx instanceof Activity) {
                                            ((Activity) ctx).runOnUiThread(task);
                                        } else{
                                            getMainHandler().post(task);
                                        }
                                    }
                                } else {
                                    // With a null context nothing is registered, so no impression,
                                    // click or shake events will ever fire for this ad.
                                    AdLogger.error(MessageFormat.format("{0}注册交互事件传入的Context为null", getLogTag()));
                                }
                            } catch (Throwable e) {
                                AdLogger.error(MessageFormat.format("{0}注册交互事件异常 : {1}", getLogTag(), e));
                            }
                        }

                        @Override
                        public DMAdInfo getDMAdInfo() {
                            // Built on every call from the renderer's current fields, so values
                            // read after destroyPage reflect the cleared state.
                            return buildAdInfo();
                        }

                        @Override
                        public DMFeedMaterial getNativeResponse() {
                            // Builds a new FeedMaterialImpl on every call; the catch below means a
                            // failure partway still returns the fields filled so far instead of
                            // null.
                            FeedMaterialImpl material = new FeedMaterialImpl();
                            try {
                                // 获取广告图物料ID
                                material.setMaterialId(currentAd.getMaterialId());
                                material.setTitle(title);
                                material.setDesc(adDescription);
                                material.setAdWords(currentMaterial.getAdWords());
                                material.setAdLogoUrl(currentMaterial.getIconUrl());
                                material.setWidth(currentMaterial.getWidth());
                                material.setHeight(currentMaterial.getHeight());
                                material.setAdSource(currentAd.getAdSource());
                                // 广告行为类型
                                int actionType = 1;
                                // Action type is chosen by precedence: deeplink 3, then download
                                // 2, then mini program 4 (name and path both needed), else 1. For
                                // example, an ad with both a deeplink and a download URL gets 3
                                // and no app fields.
                                if (!TextUtils.isEmpty(currentAd.getDeeplinkUrl())) {
                                    actionType = 3;
                                } else if (!TextUtils.isEmpty(currentAd.getDownloadUrl())) {
                                    // App name, package, version, developer, size and the privacy,
                                    // permission and intro URLs are filled only for download ads
                                    // (type 2).
                                    actionType = 2;
                                    material.setAppName(currentAd.getAppName());
                                    material.setAppPackageName(currentAd.getPackageName());
                                    material.setAppVersion(currentAd.getAppVersion());
                                    material.setAppDeveloper(currentAd.getDeveloper());
                                    material.setAppSize(currentAd.getAppSize());
                                    material.setAppPrivacyUrl(currentAd.getAppPrivacy());
                                    material.setAppPermissionUrl(currentAd.getAppPermission());
                                    material.setAppIntroductionUrl(currentAd.getIntroduction());
                                } else if (!TextUtils.isEmpty(currentAd.getMiniAppName())
                                        && !TextUtils.isEmpty(currentAd.getMiniAppPath())) {
                                    actionType = 4;
                                }
                                material.setAdActionType(actionType);
                                // 素材类型
                                if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                                    // Material type 2 means image and carries the image URL list;
                                    // 4 means video; any other creative type gets 0.
                                    material.setMaterialType(2);
                                    material.setImgUrlList(currentMaterial.getImgUrlsList());
                                } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                                    material.setMaterialType(4);
                                    material.setVideoUrl(videoUrl);
                                    material.setVideoCover(videoCover);
                                    material.setVideoDuration(currentMaterial.getVideoDuration());
                                    // The inflated video layout is handed out only if
                                    // createVideoView has already run; it is set during the video
                                    // branch of onSuccess, before the load callback.
                                    material.setVideoView(videoView);
                                } else {
                                    material.setMaterialType(0);
                                }
                                AdLogger.debug(MessageFormat.format("{0}原生广告数据 : {1}", getLogTag(), material));
                            } catch (Throwable e) {
                                AdLogger.error(MessageFormat.format("{0}自渲染数据组装异常 : {1}", getLogTag(), e));
                            }
                            return material;
                        }

                        @Override
                        public void biddingSuccess(long price) {
                            // Records the win internally, then sends the win notice URLs with the
                            // price; with no current ad only an error is logged.
                            trackSimpleEvent("bidding", 8001, getLogTag() + "竞价成功->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidWin(currentAd.getWinNoticeUrlList(), price, getLogTag());
                            } else {
                                AdLogger.error(MessageFormat.format("{0}DMAdData对象为空,竞价成功无法上报", getLogTag()));
                            }
                        }

                        @Override
                        public void biddingFailed(long price, DMAdBiddingCode bidCode) {
                            // A loss reported by the caller sends the loss URL with the price and
                            // bidding code.
                            trackSimpleEvent("bidding", 8002, getLogTag() + "竞价失败->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, bidCode, getLogTag());
                            } else {
                                AdLogger.error(MessageFormat.format("{0}DMAdData对象为空,竞价失败无法上报", getLogTag()));
                            }
                        }

                        @Override
                        public void notifyBiddingFailed(long price, DMAdBiddingCode bidCode) {
                            // Same reporting as biddingFailed, only labelled as a loss from the
                            // aggregation layer.
                            trackSimpleEvent("bidding", 8002, getLogTag() + "聚合层竞价失败->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, bidCode, getLogTag());
                            } else {
                                AdLogger.error(MessageFormat.format("{0}DMAdData对象为空,竞价失败无法上报", getLogTag()));
                            }
                        }

                        @Override
                        public void reportExposure() {
                            // Only an internal 8003 event for the ad entering the cache pool; no
                            // third-party URL is called.
                            trackSimpleEvent("bidding", 8003, getLogTag() + "广告存入缓存池->");
                        }

                        @Override
                        public void destroy() {
                            // Lets the caller's destroy on the ad reach the renderer's full
                            // teardown.
                            destroyPage();
                        }
                    };

                    // 设置竞价信息
                    nativeAd.setBidPrice(bidPrice);

                    // 获取交互配置
                    adInfoCache = InteractionConfigHelper.findGeneralConfig(position, dspId, codeId, getLogTag());
                    // adInfoCache and adStyle are filled here and read later by
                    // registerInteraction, so interaction registration relies on this success path
                    // having run.
                    adStyle = adInfoCache.getInteractionStyle();

                    // 摇一摇触发因子
                    if (adStyle == 1
                            || adStyle == 3
                            || adStyle == 4) {
                        // Shake info is sent to the caller for interaction styles 1, 3 and 4; mode
                        // 1 derives it from sensitivity, mode 2 takes getShakeInfo(), and any
                        // other mode sets nothing.
                        int startType = adInfoCache.getShakeCallbackMode();
                        if (startType == 1) {
                            // 计算最低加速度阈值
                            float minSpeed = getShakeSpeedThreshold(adInfoCache.getSensitivity());
                            AdLogger.debug(getLogTag() + "触发摇一摇的最低加速度: " + minSpeed);
                            // The minimum acceleration comes from the configured sensitivity and
                            // is paired with the inherited shake interval.
                            nativeAd.setShakeInfo(new ShakeInfo(minSpeed, getShakeInterval()));
                        } else if (startType == 2) {
                            nativeAd.setShakeInfo(getShakeInfo());
                        }
                    } else {
                        AdLogger.error(MessageFormat.format("{0}未开启摇动功能,不回传加速度相关内容", getLogTag()));
                    }

                    // 如果是视频素材，需要先下载视频
                    if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                        // For video, load success is held back until VideoDownloader calls back,
                        // and a download failure becomes onLoadFailed instead.
                        createVideoView(nativeAd);
                    } else {
                        // 非视频广告，直接通知加载成功
                        notifyAdLoaded(nativeAd);
                    }

                } catch (Throwable e) {
                    // The exception text goes into the failure message the caller receives.
                    reportError(MessageFormat.format("请求成功后数据处理异常: {0}", e));
                }
            }
        });
    }

    /**
     * 创建视频播放器
     *
     * @param nativeAd 原生广告实例
     */
    public final void createVideoView(NativeAdImpl nativeAd) {
        try {
            // 加载视频布局
            videoView = LayoutInflater.from(context).inflate(R.layout.dm_ads_feed_native_video, null);
            // The layout is sized only when the config gives both width and height above zero;
            // those values are dp and are turned into pixels for the parent FrameLayout.
            if (videoView != null && config != null) {
                FrameLayout parentLayout =  videoView.findViewById(R.id.dm_ads_feed_native_parent);
                float width = config.getViewWidth();
                float height = config.getViewHeight();
                if (width > 0 && height > 0) {
                    // 设置用户自定义的View宽高
                    ViewGroup.LayoutParams videoParams = parentLayout.getLayoutParams();
                    videoParams.width = OpenUtils.dp2px(context, width);
                    videoParams.height = OpenUtils.dp2px(context, height);
                    parentLayout.setLayoutParams(videoParams);
                }
            }

            // 创建视频下载器
            new VideoDownloader(context, videoUrl, currentAd, eventReporter, codeId, dspId, position,
                    isPreload, adStyle, getLogTag(), new VideoDownloader.DownloadCallback2() {
                        // Both onDownloaded(File) and onOnlinePlay end in notifyAdLoaded, so the
                        // caller sees success for a cached file as well as for streaming.
                        @Override
                        public void onDownloaded(File videoFile) {
                            // 视频下载完成
                            FeedNativeRenderer.this.videoFile = videoFile;
                            // Storing the file before the notify lets the player built at
                            // impression time play the local copy.
                            notifyAdLoaded(nativeAd);
                        }

                        @Override
                        public void onOnlinePlay(String videoUrl) {
                            // 在线播放模式
                            notifyAdLoaded(nativeAd);
                        }

                        // This variant only keeps the file and sends no load callback.
                        @Override
                        public void onDownloaded(File videoFile, boolean needCallback) {
                            // 视频下载完成，只保存文件
                            FeedNativeRenderer.this.videoFile = videoFile;
                        }

                        @Override
                        public void onDownloadFailed(String errorMsg) {
                            // The downloader's message is passed on unchanged as the load failure
                            // reason.
                            reportError(errorMsg);
                        }
                    });

        } catch (Throwable e) {
            // Any exception during layout or downloader setup is reported as a fixed video init
            // failure message.
            reportError("视频初始化失败");
        }
    }

    /**
     * 注册交互事件
     *
     * @param context 上下文
     */
    public final void registerInteraction(Context context, List<View> clickViews) {
        // A new AdClick is created on every registration, so touch coordinates and view size from
        // an earlier registration are dropped.
        try {
            // 创建点击记录
            adClick = new AdClick();

            // The AdClick above is still replaced even when this early return skips all listener
            // setup.
            if (adView == null || context == null) {
                AdLogger.error(MessageFormat.format("{0}信息流自渲染View获取为空", getLogTag()));
                return;
            }

            // 获取最大摇动次数
            maxRetry = adInfoCache.getShakeCount();
            // isReady comes from the config's deeplink switch and is passed to every later
            // deeplink click handling call.
            isReady = adInfoCache.isDpSwitch();

            // 处理摇动反馈
            int shakeThreshold = adInfoCache.getSensitivity();
            // Shake detection is registered only for style 1 with sensitivity above 0; otherwise
            // shakeDisabled is set and startShake does nothing for this ad.
            if (adStyle == 1 && shakeThreshold > 0) {
                // The animated shake icon is added only when the config does not hide it and the
                // caller's view is a ViewGroup; the detector is registered either way.
                boolean isHide = adInfoCache.isHideShakeIcon();
                // 检查用户传入View是否为ViewGroup
                if (!isHide && adView instanceof ViewGroup) {
                    ViewGroup parentView = ((ViewGroup) adView);
                    // 添加摇一摇图标
                    shakeIconView = LayoutInflater.from(context).inflate(R.layout.dm_ads_native_feed_shake, null);
                    if (shakeIconView != null) {
                        shakeImageView = shakeIconView.findViewById(R.id.dm_ads_native_feed_shake_image);
                        // The icon is added to the end of the caller's ViewGroup; destroyPage and
                        // the detach handler remove it.
                        parentView.addView(shakeIconView);
                        // 加载GIF动画
                        ImageLoader.loadGifAnimation(context, shakeImageView, adStyle);
                    } else {
                        AdLogger.error(MessageFormat.format("{0}摇一摇图片父布局View为空,无法添加摇一摇图标", getLogTag()));
                    }
                } else{
                    AdLogger.error(MessageFormat.format("{0}用户传入的view不是ViewGroup,是否关闭图标: {1}", getLogTag(), isHide));
                }
                // 注册摇一摇检测
                releaseShake();
                // Any earlier detector is stopped first so a second registration does not leave
                // two sensors running; the callback gets the shake's x, y and z values.
                shakeController = new ShakeDetector(context, adView, shakeThreshold, getLogTag(),
                        (clickX, clickY, clickZ) -> {
                            try {
                                // 次数记录
                                retryCount += 1;
                                // 清空记录
                                adClick.reset();
                                // The shared AdClick is reset before each shake so coordinates
                                // from a touch or earlier shake do not leak into this report.
                                adClick.setSlideDistance(2);
                                adClick.setLocalX(clickX);
                                adClick.setLocalY(clickY);
                                adClick.setLocalZ(clickZ);
                                // 只触发一次回调
                                AdLogger.error(MessageFormat.format("{0}触发摇一摇,判断是否需要回调,responseId = {1} -> {2}",
                                        getLogTag(), extraInfo, clickStates != null ? clickStates.toString() : "集合为空"));
                                // Only the first click for this response reports and calls back;
                                // later shakes still go on to the jump handling below.
                                if (needsCallback()) {
                                    // 标记已回调
                                    clickStates.put(extraInfo, true);
                                    // 是否回调点击
                                    boolean clickReduce = InteractionConfigHelper.checkClickReduce(adInfoCache, getLogTag());
                                    // When the click-reduce check passes, the click is
                                    // reported and the listener, if set, gets onAdClick.
                                    // Otherwise the click is reported without calling
                                    // back.
                                    if (clickReduce) {
                                        // 回调给用户点击
                                        if (nativeAdListener != null) {
                                            AdLogger.forceInfo(MessageFormat.format("{0}摇一摇触发回调点击事件的View: {1} ,callback对象: {2} ,广告唯一Id: {3}",
                                                    getLogTag(), adView, nativeAdListener, extraInfo));
                                            // Shake clicks run on the detector's callback thread;
                                            // this listener call is not posted to the main thread
                                            // here.
                                            nativeAdListener.onAdClick();
                                        }
                                        // 上报点击事件
                                        AdEventReporter.reportClick(currentAd, adClick, getLogTag());
                                    } else {
                                        // 仅上报点击，不回调
                                        AdEventReporter.reportClickWithoutType(currentAd, adClick, getLogTag());
                                    }
                                    // 内部点击上报
                                    trackSimpleEvent("click", 4001, getLogTag() + "上报广告点击->");
                                }
                                // 处理广告跳转
                                AdClickHandler.handleDeepLinkClickWithCallback(context, currentAd, isReady, false, downloadListener, deeplinkListener);
                                // A maxRetry of 0 or less means no limit; with maxRetry 3, the
                                // third shake stops and drops the detector.
                                if (maxRetry > 0 && retryCount >= maxRetry) {
                                    AdLogger.error(MessageFormat.format("{0}摇动已到最大次数限制,注销摇一摇功能", getLogTag()));
                                    releaseShake();
                                }
                            } catch (Throwable e) {
                                AdLogger.error(MessageFormat.format("{0}触发摇一摇功能处理异常: {1}", getLogTag(), e));
                            }
                        });
            } else {
                AdLogger.error(MessageFormat.format("{0}关闭陀螺仪功能", getLogTag()));
                // Marks shake off for this ad so focus and impression handling skip starting a
                // detector.
                shakeDisabled = true;
            }

            // 添加窗口焦点变化监听
            if(adView != null) {
                if (focusChangeListener != null) {
                    // Removes the previous focus listener before making a new one, so repeated
                    // registration leaves one listener.
                    adView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
                }
                focusChangeListener = hasFocus -> {
                    try {
                        // releaseFocusResources sets the field to null, so a callback that arrives
                        // after release does nothing.
                        if (focusChangeListener == null) return;
                        // 是否可见
                        boolean isVisible = CommonUtils.isViewExposed(adView, getLogTag() + "焦点发生变化->");
                        AdLogger.debug(MessageFormat.format("{0}======页面焦点发生变化====== {1} ,View是否可见: {2}", getLogTag(), hasFocus, isVisible));
                        // Focus gained and visible resumes video and shake; focus lost but visible
                        // pauses them; not visible in either case releases video, shake and this
                        // listener for good.
                        if (hasFocus) {
                            if (isVisible) {
                                // 展示中
                                if (videoPlayer != null) {
                                    videoPlayer.resumeVideo();
                                }
                                // 触发摇动
                                startShake();
                            } else {
                                // 其他情况全部销毁
                                releaseFocusResources();
                            }
                        } else {
                            if (isVisible) {
                                // 失去焦点但仍可见
                                if (videoPlayer != null) {
                                    // Pausing here keeps the player and sensor, so a later focus
                                    // gain with the view visible can resume them.
                                    videoPlayer.pauseVideo();
                                }
                                // 暂停摇动
                                pauseShake();
                            } else {
                                // 其他情况全部销毁
                                releaseFocusResources();
                            }
                        }
                    } catch (Throwable throwable) {
                        AdLogger.error(MessageFormat.format("{0}广告监测焦点出现异常 : {1}", getLogTag(), throwable));
                    }
                };
                adView.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
            }

            // 广告曝光检测
            if (layoutListener != null) {
                // Removes the listener from an earlier registration so only one impression check
                // stays attached.
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {

                        // An impression needs the view exposed, the response's key present and
                        // still false; after destroyPage removes the key, no impression can fire.
                        if (CommonUtils.isViewExposed(adView, getLogTag()) && getImpressionStates() != null
                                && getImpressionStates().containsKey(extraInfo)
                                && !(Boolean) getImpressionStates().get(extraInfo)) {

                            // 标记已曝光
                            getImpressionStates().put(extraInfo, true);
                            // 移除监听，避免重复回调
                            adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // 曝光事件
                            trackSimpleEvent("impression", 3013, getLogTag() + "曝光开始->");
                            // 视频类型广告
                            if (isVideo) {
                                // 是否关闭声音
                                boolean isClose = config != null ? config.isCloseVideoSound() : false;
                                // 播放视频
                                videoPlayer = new FeedVideoPlayer2(context, currentAd, videoView, videoFile, videoUrl, videoCover, isClose, new FeedAdListener() {
                                    @Override
                                    public void onVideoStart() {
                                        trackSimpleEvent("video", 5001, getLogTag() + "视频开始播放->");
                                    }

                                    @Override
                                    public void onVideoPause() {
                                        // The pause event is tracked only when the player reports
                                        // play state 11; other pauses produce no event.
                                        if (videoPlayer != null && videoPlayer.getPlayState() == 11) {
                                            trackSimpleEvent("video", 5006, getLogTag() + "视频暂停播放->");
                                        }
                                    }

                                    @Override
                                    public void onVideoFirstQuartile() {
                                        trackSimpleEvent("video", 5002, getLogTag() + "视频播放进度25%->");
                                    }

                                    @Override
                                    public void onVideoMidpoint() {
                                        trackSimpleEvent("video", 5003, getLogTag() + "视频播放进度50%->");
                                    }


                                    @Override
                                    public void onVideoThirdQuartile() {
                                        trackSimpleEvent("video", 5004, getLogTag() + "视频播放进度75%->");
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        trackSimpleEvent("video", 5005, getLogTag() + "视频播放完成->");
                                    }

                                });
                                // 曝光成功回调
                                if (nativeAdListener != null) {
                                    // For video, onAdShow comes after the player is created, so
                                    // the caller sees the show callback once playback is set up.
                                    nativeAdListener.onAdShow();
                                }
                            } else {
                                // 曝光成功回调
                                if (nativeAdListener != null) {
                                    AdLogger.forceInfo(MessageFormat.format("{0}回调曝光成功的View: {1} ,callback对象: {2} ,广告唯一Id: {3}",
                                            getLogTag(), adView, nativeAdListener, extraInfo));
                                    nativeAdListener.onAdShow();
                                }
                            }
                            // 开始监听摇动
                            startShake();
                            // 记录广告View尺寸
                            AdClickHandler.measureAdViewSize(context, adView, adClick, getLogTag());

                            // 未关闭View移除监听时，注册View移除回调
                            if (config == null || (config != null && !config.isCloseViewRemove())) {
                                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    // 当前窗口添加到页面
                                    public void onViewAttachedToWindow(View v) {
                                        AdLogger.debug(getLogTag() + "当前窗口添加到页面,View: " + v);
                                    }

                                    // 当前窗口被移除
                                    public void onViewDetachedFromWindow(View v) {
                                        try {
                                            AdLogger.error(getLogTag() + "当前页面被移除");
                                            // 注销监听
                                            if (adView != null) {
                                                // Detaching removes this listener, releases focus
                                                // resources, and removes the shake icon.
                                                adView.removeOnAttachStateChangeListener(this);
                                            }
                                            // 释放焦点资源
                                            releaseFocusResources();
                                            // 移除摇一摇图标
                                            if (shakeIconView != null && adView != null && adView instanceof ViewGroup) {
                                                ((ViewGroup) adView).removeView(shakeIconView);
                                                // Clearing the icon reference stops destroyPage from
                                                // trying to remove it a second time.
                                                shakeIconView = null;
                                            }
                                        } catch (Throwable e) {
                                            AdLogger.error(MessageFormat.format("{0}页面移除处理异常: {1}", getLogTag(), e));
                                        }
                                    }
                                });
                            }
                            // 广告曝光上报
                            reportImpression(getLogTag() + "曝光成功->");
                        } else {
                            // 曝光检测失败
                            AdLogger.error(MessageFormat.format("{0}曝光检测失败的View: {1} ,callback对象: {2} ,广告唯一Id: {3}",
                                    getLogTag(), adView, nativeAdListener, extraInfo));
                        }
                    } catch (Throwable e) {
                        AdLogger.error(MessageFormat.format("{0}页面曝光出现异常 : {1}", getLogTag(), e));
                        // On an exception the listener is removed and an 8015 failure event is
                        // tracked, so no impression will be tried again for this registration.
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        trackSimpleEvent("impression", 3015, getLogTag() + "曝光失败->");
                    }
                }
            };
            adView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

            // 绑定点击事件（传入自渲染view/指定自渲染view设置）
            if (config != null && config.isCloseNativeViewClick()
                    && clickViews != null && clickViews.size() > 0) {
                AdLogger.info(MessageFormat.format("{0}开始给指定view设置点击事件,不再设置整个信息流View点击", getLogTag()));
                for (View clickView : clickViews) {
                    // 设置点击事件
                    bindClickListener(context, clickView);
                }
            } else {
                bindClickListener(context, adView);
            }
        } catch (Throwable e) {
            AdLogger.error(MessageFormat.format("{0}点击事件出现异常 : {1}", getLogTag(), e));
        }
    }

    /**
     * 绑定点击事件
     *
     * @param context 上下文
     * @param targetView 指定view
     */
    public final void bindClickListener(Context context, View targetView) {
        // Replaces any touch listener already on the view; a null view is skipped.
        if (targetView != null) {
            // 指定view触摸监听处理
            targetView.setOnTouchListener((v, event) -> {
                try {
                    int action = event.getAction();
                    // DOWN is consumed so the view gets the matching UP, and touch position is
                    // recorded only while a click is still allowed.
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (needsCallback()) {
                            // 触点坐标记录
                            AdClickHandler.recordTouchPosition(context, adClick, event);
                        }
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        // 只触发一次回调
                        AdLogger.error(MessageFormat.format("{0}触发点击事件,判断是否需要回调,responseId = {1} -> {2}",
                                getLogTag(), extraInfo, clickStates != null ? clickStates.toString() : "集合为空"));
                        // Like shake, only the first click for this response reports and calls
                        // back, but every UP still goes to the jump handling below.
                        if (needsCallback()) {
                            // 标记已回调
                            clickStates.put(extraInfo, true);
                            // 点击坐标/上报
                            AdClickHandler.reportClick(context, adClick, event, currentAd, getLogTag());
                            // 回调给用户点击
                            if (nativeAdListener != null) {
                                AdLogger.forceInfo(MessageFormat.format("{0}回调点击事件的View: {1} ,callback对象: {2} ,广告唯一Id: {3}",
                                        getLogTag(), String.valueOf(v), nativeAdListener, extraInfo));
                                nativeAdListener.onAdClick();
                            }
                            // 内部点击上报
                            trackSimpleEvent("click", 4001, getLogTag() + "上报广告点击->");
                        }
                        // 处理广告跳转
                        AdClickHandler.handleDeepLinkClickWithCallback(context, currentAd, isReady, false,  downloadListener, deeplinkListener);
                        // Returning true consumes UP; all other actions fall through and return
                        // false.
                        return true;
                    }
                } catch (Throwable e) {
                    AdLogger.error(MessageFormat.format("{0}指定View触摸出现异常: {1}", getLogTag(), e));
                }
                return false;
            });
        }
    }

    /**
     * 启动摇动检测
     */
    public final void startShake() {
        // Does nothing when shake is off or no detector exists, so calling it more than once or
        // with no detector is harmless.
        if (!shakeDisabled && shakeController != null) {
            shakeController.startSensor();
        }
    }

    /**
     * 暂停摇动检测
     */
    public final void pauseShake() {
        if (shakeController != null) {
            shakeController.pauseSensor();
        }
    }

    /**
     * 检测是否需要回调
     *
     * @return true表示需要回调
     */
    public final boolean needsCallback() {
        // Key presence is checked first; after destroyPage removes the key, this returns false and
        // clicks stop reporting.
        return clickStates != null && clickStates.containsKey(extraInfo) && !clickStates.get(extraInfo);
    }

    /**
     * 释放摇动检测
     */
    public final void releaseShake() {
        // Stops the sensor and drops the detector; startShake then does nothing until
        // registerInteraction makes a new one.
        if (shakeController != null) {
            shakeController.stopSensor();
            shakeController = null;
        }
    }

    // ==================== 错误处理 ====================

    /**
     * 报告错误
     *
     * @param errorMsg 错误消息
     */
    public final void reportError(String errorMsg) {
        // Unlike notifyAdLoaded, the failure callback runs on the calling thread, which may be a
        // request or download thread.
        AdLogger.forceError(getLogTag() + errorMsg);
        if (adLoadListener != null) {
            adLoadListener.onLoadFailed(errorMsg);
        }
    }

    /**
     * 通知广告加载成功（切换到主线程）
     *
     * @param nativeAd 原生广告实例
     */
    public final void notifyAdLoaded(DMNativeAd nativeAd) {
        // Success is always posted to the main handler, so onLoadSuccess runs on the main thread
        // even when the download finished elsewhere.
        getMainHandler().post(() -> {
            if (adLoadListener != null) {
                adLoadListener.onLoadSuccess(nativeAd, adTracker);
            }
        });
    }

    // ==================== 资源释放 ====================

    /**
     * 广告销毁，释放资源
     */
    public void destroyPage() {
        // Teardown order: shake icon, impression listener, focus resources, state map entries,
        // then field references; each step checks for null.
        try {
            AdLogger.error(getLogTag() + "开始执行页面销毁");

            // 移除摇一摇图标
            if (shakeIconView != null && adView != null && adView instanceof ViewGroup) {
                ((ViewGroup) adView).removeView(shakeIconView);
            }

            // 移除曝光监听
            if (adView != null && layoutListener != null) {
                // Removing the impression listener here stops a later layout pass from reporting
                // an impression for a destroyed ad.
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }

            // 焦点资源
            releaseFocusResources();

            // 清除曝光和点击状态
            if (!TextUtils.isEmpty(extraInfo)) {
                // The state entries are removed from the static maps so they do not build up
                // across ads; clearing extraInfo then makes a repeated call skip this step.
                if (clickStates != null) {
                    clickStates.remove(extraInfo);
                }
                if (impressionStates != null) {
                    impressionStates.remove(extraInfo);
                }
                extraInfo = "";
            }

            // 注销数据
            adView = null;
            // Clearing config and currentAd makes later getNativeResponse or bidding calls log
            // errors or return partial data instead of using the destroyed ad.
            config = null;
            currentAd = null;
            adClick = null;
            nativeAdListener = null;
            loadStartTime = 0;
        } catch (Throwable e) {
            AdLogger.error(MessageFormat.format("{0}页面销毁异常: {1}", getLogTag(), e));
        }
    }

    /**
     * 释放焦点相关资源
     */
    public final void releaseFocusResources() {
        // Shared by focus loss while invisible, view detach and destroyPage; each step checks for
        // null, so repeated calls are harmless.
        try {
            // 取消监听
            if (adView != null && focusChangeListener != null) {
                adView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
                // Nulling the field also makes any focus callback still queued return at once.
                focusChangeListener = null;
            }
            // 停止摇动检测
            releaseShake();
            // 停止视频播放
            if (videoPlayer != null) {
                // Releasing and nulling the player ends playback; a new player is created only by
                // another impression.
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Throwable e) {
            AdLogger.error(MessageFormat.format("{0}清理资源异常: {1}", getLogTag(), e));
        }
    }
}
