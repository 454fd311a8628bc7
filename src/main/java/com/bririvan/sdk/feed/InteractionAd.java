/*
 * Loads, renders and shows an interstitial template ad in a full-screen dialog, and turns taps,
 * swipes, shakes and an optional red-packet animation into click reports and navigation.
 * requestInteraction asks for an ad and, on success, hands the caller a TemplateAdImpl. Its
 * startRender builds the views through render, initViews and initInteraction, and its
 * showInteractionAd puts rootView into the dialog. A per-response key, extraInfo, indexes two
 * static maps shared by every instance: one marks whether the impression was reported, the other
 * whether a click was, which keeps each to one report per response. The style and sensitivity from
 * InteractionConfigHelper choose which gesture is wired up, and closeAd, destroy4 and
 * releaseRedPacket tear down the sensor, listeners and timer.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.dialog.FullScreenDialog;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.interaction.RedPacketRain;
import com.bririvan.sdk.interaction.ShakeDetector;
import com.bririvan.sdk.interaction.ShakeSensor;
import com.bririvan.sdk.interaction.SlideTouchListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.CountDownTimer2;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.MainThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InteractionAd extends AbstractRtbAd {

    /**
     * 模版广告回调
     */
    public DMTemplateAd.AdInteractionListener interactionListener;
    /**
     * Receives the load outcome: onLoadSuccess from the request callback, or onLoadFailed through
     * reportError2.
     */
    public AdLoadCallback renderListener;
    /**
     * The object handed to the caller on load success; it is also marked ready once the image
     * loads.
     */
    public TemplateAdImpl interactionAdCallback;

    public FrameLayout contentLayout, redPacketRain;
    public LinearLayout shakeLayout;
    public ImageView adImage, closeButton, shakeImage;
    public TextView shakeText;
    /**
     * Starts and pauses the shake sensor as the window gains and loses focus; setting it to null
     * also makes a still-queued callback return early.
     */
    public ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    /**
     * Copied from the config in initInteraction; releaseRedPacket does nothing while this is
     * false.
     */
    public boolean redPacketEnabled = false;
    public View rootView;
    /**
     * Created lazily on the first showInteractionAd and set back to null when closeAd dismisses
     * it, so a later show builds a new dialog.
     */
    public FullScreenDialog dialog;
    public CountDownTimer2 countDownTimer;
    /**
     * Keyed by extraInfo and shared by every instance: false after a successful load, true once
     * the impression is reported. destroy4 removes the entry.
     */
    public static Map<String, Boolean> shownCache = new ConcurrentHashMap<>();
    /**
     * Keyed by extraInfo like shownCache: false until the first click is reported, then true.
     * canReportClick reads it so that later gestures still navigate but don't report again.
     */
    public static Map<String, Boolean> clickedCache = new ConcurrentHashMap<>();

    public InteractionAd(Context context, DMAdConfig config) {
        super(context, config);
        // position is also the key that findGeneralConfig uses to look up the style and gesture
        // settings after a load.
        this.position = 50001;
        this.adTracker.setTemplateId(50001);
    }

    /**
     * isCache is kept as isPreload and passed into the impression, so a preload and a live request
     * build different impressions.
     */
    public void requestInteraction(boolean isCache, EventReporter eventReporter, AdLoadCallback loadListener) {
        this.isPreload = isCache;
        this.eventReporter = eventReporter;
        this.renderListener = loadListener;

        DMAdsApi.RTBAdsRequest.Impression impression = ImpressionBuilder.buildInterstitialImpression(codeId, isCache);
        requestAd(this.context, impression, this.config.getRequestId(), new AdRequestCallback() {
            @Override
            public void onFailed(int code, String msg) {

                // Request failures only log and forward the message to renderListener; no
                // TemplateAdImpl is created.
                reportError2(msg);
            }

            @Override
            public void onSuccess() {

                try {
                    loadStartTime = getCurrentTime();
                    if (adTracker != null) {
                        adTracker.setBidTimestamp(loadStartTime);
                    }
                    // A fresh random key per successful response; the two static maps and all
                    // later click and impression checks use it.
                    extraInfo = CommonUtils.randomUuid();
                    AdLogger.debug("多盟->插屏->广告请求成功的时间: " + loadStartTime + " ms,responseId : " + extraInfo);
                    // Both entries must exist and be false, or the exposure check and
                    // canReportClick stay false and nothing gets reported.
                    shownCache.put(extraInfo, false);
                    clickedCache.put(extraInfo, false);

                    interactionAdCallback = new TemplateAdImpl() {
                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return buildAdInfo();
                        }

                        @Override
                        public void showInteractionAd(Activity activity) {

                            // Showing needs a prior startRender: if render has not inflated
                            // rootView, showing only logs an error.
                            try {
                                if (rootView != null) {

                                    if (OpenUtils.checkActivity(activity)) {

                                        AdLogger.debug("多盟->插屏->广告开始显示");
                                        // Dialog work runs on the activity's UI thread, so this
                                        // method can be called from any thread.
                                        activity.runOnUiThread(() -> {
                                            if (null == dialog) {
                                                dialog = new FullScreenDialog(activity);
                                            } else {
                                                if (dialog.isShowing()) {
                                                    AdLogger.error("多盟->插屏->已经显示了,重复显示无效");
                                                    return;
                                                }
                                            }
                                            if (!dialog.isShowing()) {
                                                // rootView is detached from any earlier parent
                                                // before it is attached to the dialog, so a view
                                                // reused after a close can be re-added.
                                                CommonUtils.removeFromParent(rootView);
                                                dialog.show();
                                                dialog.setCustomView(rootView);
                                            }
                                        });

                                    } else {
                                        AdLogger.error("多盟->插屏->传入的Activity对象为空或已销毁,无法显示");
                                    }
                                } else {
                                    AdLogger.error("多盟->插屏->广告页面创建失败,无法显示");
                                }
                            } catch (Throwable e) {
                                AdLogger.error("" + e);
                            }
                        }

                        @Override
                        public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
                            interactionListener = listener;
                        }

                        @Override
                        public void startRender() {

                            // Rendering touches views, so off the main thread it is posted to the
                            // main handler. Either way a missing currentAd becomes a render
                            // failure and not an exception.
                            if (MainThreadUtils.isMainThread()) {
                                if (currentAd != null) {
                                    render();
                                } else {
                                    showRenderError("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        render();
                                    } else {
                                        showRenderError("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void biddingSuccess(long price) {

                            trackSimpleEvent("bidding", 8001, "多盟->插屏->竞价成功->");

                            if (currentAd != null) {
                                AdEventReporter.reportBidWin(currentAd.getWinNoticeUrlList(), price, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void biddingFailed(long price, DMAdBiddingCode failCode) {

                            trackSimpleEvent("bidding", 8002, "多盟->插屏->竞价失败->");
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, failCode, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void onBiddingResult(long price, DMAdBiddingCode failCode) {

                            // Reports a lost bid to the lose-notice URL, in the same way as
                            // biddingFailed.
                            trackSimpleEvent("bidding", 8002, "");
                            if (currentAd != null) {
                                AdEventReporter.reportBidLose(currentAd.getLnurl(), price, failCode, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void release() {

                            trackSimpleEvent("bidding", 8003, "");
                        }

                        @Override
                        public void destroy() {

                            // Destroying the callback object tears down this ad through destroy4.
                            destroy4();
                        }
                    };

                    // The bid price and, below, any shake settings are set on the callback before
                    // onLoadSuccess, so the caller sees them on arrival.
                    interactionAdCallback.setBidPrice(bidPrice);
                    adInfoCache = InteractionConfigHelper.findGeneralConfig(position, dspId, codeId, "");
                    adStyle = adInfoCache.getInteractionStyle();
                    // Shake settings are passed back only for styles 1, 3 and 4. Sensitivity 2
                    // uses getShakeInfo(); sensitivity 1 builds a ShakeInfo from a speed threshold
                    // and interval; any other value sets nothing.
                    if (adStyle == 1 || adStyle == 3 || adStyle == 4) {
                        int sensitivity = adInfoCache.getSensitivity();
                        //根据回传的不同风格的摇一摇配置内容，设置摇动时的数据
                        if (sensitivity == 2) {
                            interactionAdCallback.setShakeInfo(getShakeInfo());

                        } else if (sensitivity == 1) {
                            float shakeAcc = getShakeSpeedThreshold(adInfoCache.getSensitivity());
                            AdLogger.debug("多盟->插屏->触发摇一摇的最低加速度: " + shakeAcc);
                            ShakeInfo optionInfo = new ShakeInfo(shakeAcc, getShakeInterval());
                            interactionAdCallback.setShakeInfo(optionInfo);
                        }
                    } else {
                        AdLogger.error("多盟->插屏->未开启摇动功能,不回传加速度相关内容");
                    }

                    if (renderListener != null) {
                        renderListener.onLoadSuccess(interactionAdCallback, adTracker);
                    }
                } catch (Throwable e) {
                    String info = "请求成功后数据处理异常: " + e;
                    reportError2(info);
                }
            }
        });

    }

    /**
     * Order matters: initViews inflates rootView and finds the child views, and initInteraction
     * uses them; only then is the image loaded into adImage. Render success is signalled later by
     * imageLoadListener, not when this method returns.
     */
    public final void render() {

        try {
            AdLogger.debug("多盟->插屏->开始渲染");
            trackSimpleEvent("impression", 3007, "多盟->插屏->开始渲染->");
            initViews();
            initInteraction();
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                if (TextUtils.isEmpty(imageUrl)) {
                    showRenderError("图片素材为空");
                    return;
                }
                loadImage(imageUrl, false);
            } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                if (!TextUtils.isEmpty(videoCover)) {
                    loadImage(videoCover, false);
                } else {
                    loadImage(videoUrl, true);
                }
            } else {
                showRenderError("广告类型暂不支持");
                return;
            }

            //设置文字
            InteractionConfigHelper.setHintText(currentMaterial.getAdWords(), adStyle, shakeText, "");
        } catch (Throwable e) {
            showRenderError("" + e);
        }
    }

    /**
     * 加载图片
     *
     * @param isVideo true 从视频地址加载第一帧 false 加载图片素材或视频封面
     */
    public final void loadImage(String url, boolean isVideo) {
        try {
            float width, height;
            float screenWidth = OpenUtils.getScreenWidth(context);
            float screenHeight = OpenUtils.getScreenHeight(context);
            //竖屏，长 比 宽，横屏 宽 比 长
            float screenRatio = OpenUtils.isVertical(context) ? (screenHeight / screenWidth) : (screenWidth / screenHeight);
            AdLogger.debug("多盟->插屏->屏幕 Width = " + screenWidth + " , Height = " + screenHeight + "" + screenRatio);
            // Near-square screens: height is three quarters of the screen height and width is 9/16
            // of that. For 1080x1440 portrait, ratio 1.33, height 1080 and width 607.5, cast to
            // 607.
            if (screenRatio < 1.4f) {
                height = (screenHeight / 4.0f) * 3.0f;
                width = 0.5625f * height;
            } else {
                //长屏手机，竖屏按 9:16 计算高度，横屏按 9:16 计算宽度
                if (OpenUtils.isVertical(context)) {

                    width = (screenWidth / 4.0f) * 3.0f;
                    height = 1.7777778f * width;

                } else {

                    height = (screenHeight / 4.0f) * 3.0f;
                    width = 0.5625f * height;
                }
            }
            AdLogger.debug("多盟->插屏->图片展示 width = " + width + "" + height);
            //调整广告大小(宽高)
            ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            adImage.setLayoutParams(layoutParams);

            if (isVideo) {
                ImageLoader.loadVideoFrame(context, url, adImage, imageLoadListener);
            } else {
                // Still images are loaded with rounded corners (radius 15); video frames are
                // loaded without them.
                ImageLoader.loadRoundedImage(context, url, adImage, 15, imageLoadListener);
            }

            // Event 3008 is tracked once the load is started, before the image callback reports
            // success or error.
            trackSimpleEvent("impression", 3008, "多盟->插屏->渲染成功->");

        } catch (Throwable e) {

            showRenderError("" + e);
        }

    }

    /**
     * Completes rendering: success marks the callback ready and fires onRenderSuccess; an error
     * hides adImage and goes through showRenderError.
     */
    public ImageLoader.ImageCallback imageLoadListener = new ImageLoader.ImageCallback() {
        @Override
        public boolean onSuccess() {

            AdLogger.debug("多盟->插屏->图片加载成功");
            if (interactionAdCallback != null) {
                interactionAdCallback.setReady(true);
            }
            if (interactionListener != null) {
                interactionListener.onRenderSuccess();
            }
            return false;
        }

        @Override
        public boolean onError(String msg) {

            CommonUtils.hideView(adImage);
            showRenderError(msg + "");
            return true;
        }
    };

    /**
     * Must run after initViews because it reads rootView, shakeImage, shakeLayout, contentLayout
     * and closeButton. It sets up the gesture for the configured style, the one-time exposure
     * check and the close button.
     */
    public final void initInteraction() {
        try {

            this.adClick = new AdClick();
            // maxRetry caps shake-triggered clicks; a value of 0 or less means no cap.
            this.maxRetry = adInfoCache.getShakeCount();
            redPacketEnabled = adInfoCache.isRedPackedSwitch();
            if (redPacketEnabled) {
                redPacketRain = (FrameLayout) rootView.findViewById(R.id.dm_ads_interaction_red_packet_rain);
                RedPacketRain.getInstance().initViewPool(context.getApplicationContext());
            } else {
                AdLogger.error("多盟->插屏->红包雨功能关闭");
            }

            // isReady is taken from the config's dp switch and passed to each deep-link handling
            // call below.
            isReady = adInfoCache.isDpSwitch();
            //摇一摇动画
            ImageLoader.loadGifAnimation(this.context, shakeImage, adStyle);
            final int shakeAcc = adInfoCache.getSensitivity();
            // Shake is used only for styles 1 and 3 with a positive sensitivity. Style 2 gets
            // swipe handling, and any other case, including style 4 or sensitivity 0, gets plain
            // taps with the shake area hidden.
            boolean isSwipe = (adStyle == 1 || adStyle == 3);
            if (isSwipe && shakeAcc > 0) {
                shakeSensor = new ShakeDetector(this.context, rootView, shakeAcc, "",
                        (x, y, z) -> {
                            try {
                                // Every shake counts and is handled as an interactive click. With
                                // maxRetry 3, the third shake stops the sensor and removes the
                                // focus listener, so later shakes are ignored.
                                this.retryCount++;
                                this.adClick.reset();
                                // The reset click record is filled with the shake axes; 2 is
                                // stored as the slide distance.
                                this.adClick.setSlideDistance(2);
                                this.adClick.setLocalX(x);
                                this.adClick.setLocalY(y);
                                this.adClick.setLocalZ(z);
                                onAdClicked(true, false, "摇一摇或双向摇动");
                                if (this.maxRetry > 0 && retryCount >= maxRetry) {
                                    AdLogger.error("多盟->插屏->摇动已到最大次数限制,注销摇一摇和焦点监听功能");
                                    cancelShake();
                                    if (null != rootView && focusListener != null) {
                                        rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                                        focusListener = null;
                                    }
                                }

                            } catch (Throwable e) {
                                AdLogger.error("多盟->插屏->触发双向摇动或摇一摇功能处理异常: " + e);
                            }
                        });

                if (null != rootView) {
                    // Shaking is active only while the window has focus, so the sensor pauses when
                    // another window or screen takes over.
                    focusListener = hasFocus -> {
                        try {
                            //已经销毁了，不再执行监听
                            if (focusListener == null) {
                                return;
                            }
                            // 应用页面获取焦点时，执行相关功能
                            AdLogger.debug("多盟->插屏->======页面焦点发生变化====== " + hasFocus);
                            if (hasFocus) {
                                startShake();
                            } else {
                                stopShake();
                            }
                        } catch (Throwable t) {
                            AdLogger.error("多盟->插屏->广告监测焦点出现异常 : " + t);
                        }
                    };
                    rootView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                }

                // Taps on the shake area pass needReduceClick true and taps on the content pass
                // false; that flag only reaches the deep-link handler.
                bindTouchListener(shakeLayout, true, false);
                bindTouchListener(contentLayout, false, false);
            } else {
                if (adStyle == 2) {
                    bindSwipeListener(contentLayout);
                } else {
                    AdLogger.error("多盟->插屏->关闭交互功能");
                    CommonUtils.hideView(shakeLayout);
                    bindTouchListener(contentLayout, false, false);
                }
            }

            // Runs on every layout until the view is first exposed while this response's
            // impression is still unreported. It then marks shownCache, removes itself and reports
            // once, even if the ad is shown again.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        final View item = rootView;
                        if (CommonUtils.isViewExposed(item, "") && shownCache != null && shownCache.containsKey(extraInfo) && !shownCache.get(extraInfo)) {
                            shownCache.put(extraInfo, true);
                            item.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            trackSimpleEvent("impression", 3013, "多盟->插屏->曝光开始->");
                            //曝光开始时启动摇一摇
                            startShake();
                            if (interactionListener != null) {
                                interactionListener.onAdShow();
                            }
                            //互动广告，红包雨模式
                            if (redPacketEnabled) {
                                bindTouchListener(redPacketRain, false, true);
                                //开始下雨
                                RedPacketRain.getInstance().startRain(context, redPacketRain);
                                // The rain stops by itself when this timer finishes, or earlier
                                // through a tap on the rain or closeAd.
                                countDownTimer = new CountDownTimer2(8000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        //释放红包雨所有资源
                                        releaseRedPacket();
                                    }
                                };
                                countDownTimer.start();
                            }

                            // Ad view size is measured into adClick at exposure, so later click
                            // reports carry it.
                            AdClickHandler.measureAdViewSize(context, rootView, adClick, "");
                            reportImpression("多盟->插屏->曝光成功->");
                        }
                    } catch (Throwable e) {
                        AdLogger.error("多盟->插屏->页面曝光出现异常 : " + e);
                        // On any error the listener is removed and a failed exposure is tracked,
                        // so the check does not repeat on later layouts.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        trackSimpleEvent("impression", 3015, "多盟->插屏->曝光失败->");
                    }
                }
            });

            // Always consumes the touch. When checkMisTouch returns true, the close button acts as
            // an ad click: DOWN records the position and UP reports, sets isShown and goes through
            // onAdClicked. Otherwise UP tracks event 4003 and closes. An exception also closes the
            // ad.
            closeButton.setOnTouchListener((v, event) -> {
                try {

                    int eventAction = event.getAction();
                    //误点拦截
                    boolean misOpen = InteractionConfigHelper.checkMisTouch(this.isShown, adInfoCache, randomSeed, "");
                    //misOpen = true 表示误点拦截功能开启
                    if (misOpen) {
                        if (eventAction == MotionEvent.ACTION_DOWN) {
                            if (canReportClick()) {
                                AdClickHandler.recordTouchPosition(context, this.adClick, event);
                            }
                            return true;
                        } else if (eventAction == MotionEvent.ACTION_UP) {
                            if (canReportClick()) {
                                AdClickHandler.reportClick(context, this.adClick, event, currentAd, "");
                            }
                            // isShown is passed to checkMisTouch, so after this the next close tap
                            // is checked with a different value.
                            this.isShown = true;
                            onAdClicked(false, false, "");
                            return true;
                        }
                    } else {
                        //点关闭
                        if (eventAction == MotionEvent.ACTION_UP) {
                            trackSimpleEvent("click", 4003, "");
                            closeAd();
                        }
                    }
                } catch (Throwable e) {
                    AdLogger.error("" + e);
                    //点关闭
                    closeAd();
                }
                return true;
            });

        } catch (Throwable e) {
            AdLogger.error("多盟->插屏->点击事件初始化异常 : " + e);
        }
    }

    /**
     * 底部按钮，红包雨
     */
    public final void bindTouchListener(View touchView, boolean needReduceClick, boolean needReleaseRedPacked) {
        if (touchView != null) {
            touchView.setOnTouchListener((v, event) -> {
                try {

                    int eventAction = event.getAction();
                    if (eventAction == MotionEvent.ACTION_DOWN) {
                        if (canReportClick()) {
                            AdClickHandler.recordTouchPosition(context, this.adClick, event);
                        }
                        return true;
                    } else if (eventAction == MotionEvent.ACTION_UP) {
                        if (canReportClick()) {
                            AdClickHandler.reportClick(context, this.adClick, event, currentAd, "");
                        }
                        // Taps on the red-packet layer also end the rain before the click is
                        // handled.
                        if (needReleaseRedPacked) {
                            releaseRedPacket();
                        }
                        this.onAdClicked(false, needReduceClick, "");
                        return true;
                    }
                } catch (Throwable e) {

                    AdLogger.error("多盟->插屏->处理页面点击事件异常: " + e);
                }
                return false;
            });
        }
    }

    /**
     * 划一划  监测功能
     *
     * @param touchView 监听滑动事件的view
     */
    public final void bindSwipeListener(View touchView) {
        if (touchView != null) {
            touchView.setOnTouchListener(new SlideTouchListener(context, "",
                    (eventDown, eventUp) -> {
                        try {
                            AdLogger.error("多盟->插屏->触发划一划,判断是否需要回调,responseId = " + extraInfo + " -> " + (clickedCache != null ? clickedCache.toString() : ""));

                            //首先上报一划轨迹
                            if (canReportClick()) {
                                // The click is marked before it is reported, so a second swipe on
                                // the same response skips the report but still navigates.
                                clickedCache.put(extraInfo, true);
                                AdClickHandler.recordTouchPosition(context, this.adClick, eventDown);
                                AdClickHandler.reportSlideEvent(context, this.adClick, eventUp, currentAd, true, "");
                                if (interactionListener != null) {
                                    interactionListener.onAdClick();
                                }
                                trackSimpleEvent("click", 4001, "多盟->插屏->上报广告点击->");
                            }
                            //是否需要关闭弹窗
                            if (config != null && config.isInteractionAdClickCloseDialog()) {
                                closeAd();
                            }

                            //处理点击跳转
                            AdClickHandler.handleDeepLinkClickWithCallback(context, currentAd, isReady, false, downloadListener, deeplinkListener);

                        } catch (Throwable e) {
                            AdLogger.error("多盟->插屏->触发划一划功能处理异常: " + e);
                        }
                    }));
        }
    }

    /**
     * 处理广告点击
     */
    public final void onAdClicked(boolean needInteract, boolean needReduceClick, String tag) {

        try {

            AdLogger.error("多盟->插屏->触发" + tag + ",判断是否需要回调,responseId = " + extraInfo + " -> " + (clickedCache != null ? clickedCache.toString() : ""));
            //首先上报点击轨迹
            if (canReportClick()) {

                //记录统计
                clickedCache.put(extraInfo, true);
                if (needInteract) {
                    //检查是否允许回调到用户方
                    boolean result = InteractionConfigHelper.checkClickReduce(adInfoCache, "");
                    if (result) {
                        if (interactionListener != null) {
                            interactionListener.onAdClick();
                            AdEventReporter.reportClick(currentAd, adClick, "");
                        }
                    } else {
                        AdEventReporter.reportClickWithoutType(currentAd, adClick, "");
                    }
                } else {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }
                trackSimpleEvent("click", 4001, "多盟->插屏->上报广告点击->");
            }

            //触发点击后，是否需要关闭广告
            if (config != null && config.isInteractionAdClickCloseDialog()) {
                closeAd();
            }

            //再处理是否跳转
            AdClickHandler.handleDeepLinkClickWithCallback(context, currentAd, isReady, needReduceClick, downloadListener, deeplinkListener);

        } catch (Throwable e) {
            AdLogger.error("" + tag + "点击事件处理异常: " + e);
        }
    }

    /**
     * 点击关闭，关闭弹窗，线程切换
     */
    public final void closeAd() {
        try {

            SdkEnvironment.getHandler().post(() -> {
                try {
                    if (null != rootView && focusListener != null) {
                        rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                        focusListener = null;
                    }

                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // Clearing the dialog lets a later showInteractionAd create a new one.
                        dialog = null;
                    }
                    cancelShake();
                    releaseRedPacket();

                } catch (Throwable e) {

                    AdLogger.error("多盟->插屏->关闭页面出现异常: " + e);
                }
            });

        } catch (Throwable e) {
            AdLogger.error("多盟->插屏->页面关闭,线程切换出现异常");
        }
    }

    /**
     * Stops the timer and rain and drops the rain view. If that throws, the rain view is hidden
     * instead, so a broken animation is not left on screen.
     */
    public final void releaseRedPacket() {
        try {
            if (redPacketEnabled) {
                if (countDownTimer != null) {
                    countDownTimer.stop();
                    countDownTimer = null;
                }
                //释放红包雨所有资源
                RedPacketRain.getInstance().removeCallbacksAndMessages(null);
                RedPacketRain.getInstance().stopRain(redPacketRain);
                redPacketRain = null;
            }
        } catch (Throwable e) {
            //隐藏掉红包雨出错的view
            CommonUtils.hideView(redPacketRain);
            AdLogger.error("" + e);
        }
    }

    /**
     * The style check is repeated because the exposure listener calls this for every style.
     */
    public final void startShake() {

        if (shakeSensor != null && (adStyle == 1 || adStyle == 3)) {
            shakeSensor.startSensor();
        }
    }

    /**
     * Pauses the sensor and keeps it, so focus regain can restart it with startShake; cancelShake
     * releases it for good.
     */
    public final void stopShake() {

        if (shakeSensor != null) {
            shakeSensor.pauseSensor();
        }
    }

    public final void cancelShake() {

        if (shakeSensor != null) {
            shakeSensor.stopSensor();
            // Once released it is null, so later startShake and stopShake calls do nothing.
            shakeSensor = null;
        }
    }

    /**
     * 创建view 用于渲染广告的界面View
     */
    public final void initViews() {

        try {

            rootView = LayoutInflater.from(context).inflate(R.layout.dm_ads_interaction, null);
            contentLayout = (FrameLayout) rootView.findViewById(R.id.dm_ads_interaction_layout);
            adImage = (ImageView) rootView.findViewById(R.id.dm_ads_interaction_img);
            closeButton = (ImageView) rootView.findViewById(R.id.dm_ads_interaction_close);
            shakeLayout = (LinearLayout) rootView.findViewById(R.id.dm_ads_interaction_shake_parent);
            shakeImage = (ImageView) rootView.findViewById(R.id.dm_ads_interaction_shake_image);
            shakeText = (TextView) rootView.findViewById(R.id.dm_ads_interaction_shake_text);

        } catch (Throwable e) {
            AdLogger.error("" + e);
        }
    }

    /**
     * 上报错误日志
     */
    public final void reportError2(String infoTemp) {

        AdLogger.forceError("" + infoTemp);
        if (renderListener != null) {
            renderListener.onLoadFailed(infoTemp);
        }
    }


    /**
     * The stats count and onRenderFail with code -6001 happen only when a listener is set; event
     * 3009 is tracked either way.
     */
    public final void showRenderError(String msg) {

        AdLogger.error("" + msg);
        if (interactionListener != null) {
            AdStats.recordRenderFail();
            interactionListener.onRenderFail(-6001, msg);
        }
        trackSimpleEvent("impression", 3009, "多盟->插屏->渲染失败->");
    }

    /**
     * True only while this response's entry exists and is still false. That is before the first
     * click and before destroy4 removes the entry.
     */
    public final boolean canReportClick() {
        return clickedCache != null && clickedCache.containsKey(extraInfo) && !clickedCache.get(extraInfo);
    }

    /**
     * 销毁广告,清理Handle，回调对象和资源清理
     */
    public void destroy4() {

        try {
            AdLogger.error("多盟->插屏->开始执行页面销毁");
            cancelShake();
            if (!TextUtils.isEmpty(extraInfo)) {
                if (clickedCache != null) {
                    clickedCache.remove(extraInfo);
                }
                if (shownCache != null) {
                    shownCache.remove(extraInfo);
                }
                extraInfo = "";
            }
            // With config null, the close-on-click setting is skipped for any gesture still
            // arriving.
            this.config = null;
            this.currentAd = null;
            this.adClick = null;
            this.interactionListener = null;
            this.rootView = null;
            this.loadStartTime = 0L;
            ImageLoader.clearMemoryCache(context);
        } catch (Throwable e) {
            AdLogger.error("多盟->插屏->页面销毁异常: " + e);
        }

    }

    @Override
    public String getLogTag() {
        return "";
    }
}
