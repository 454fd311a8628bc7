/*
 * Takes one splash ad from its bid request to teardown. On a successful request, loadAd keys the
 * response with a random UUID in the static rendered and clicked maps, inflates the layout, reads
 * the interaction config and hands a TemplateAdImpl to the render listener. That template's
 * startRender runs showContent, and its showSplashAd attaches the view. The first exposure check
 * after attaching starts the shake sensor, the five-second countdown and any matching push banner.
 * Taps, shakes, swipes and skips go through the clicked map so the host click callback fires once
 * per response, while close paths stop timers and sensors and destroyPage drops the map entries.
 */
package com.bririvan.sdk.feed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.AdRequestCallback;
import com.bririvan.sdk.callback.DeeplinkCallback;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.ImpressionBuilder;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.interaction.DoubleShakeSensor;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.interaction.ShakeDetector;
import com.bririvan.sdk.interaction.SlideTouchListener;
import com.bririvan.sdk.listener.AdRenderListener;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.template.TemplateAdImpl;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.CountDownTimer2;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.MainThreadUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 开屏广告
 * <p>
 * 负责广告请求、页面渲染、交互事件（点击、滑动、摇一摇、双向摇动）、
 * 事件上报（曝光、点击、关闭、竞价等）以及页面生命周期管理。
 */
public class SplashAd2 extends AbstractRtbAd {
    /**
     * 按 responseId 记录广告是否已曝光，避免重复曝光上报
     */
    public static Map<String, Boolean> renderedMap = new ConcurrentHashMap<>();

    /**
     * 按 responseId 记录广告是否已点击，防止重复点击回调
     */
    public static Map<String, Boolean> clickedMap = new ConcurrentHashMap<>();

    /**
     * 渲染成功后回调对象
     * 当广告请求成功后，创建此模板对象并传递给业务层
     */
    public TemplateAdImpl callback;
    /**
     * 客户端广告播放回调监听类
     * 在业务层使用广告时，用于监听广告点击、曝光、关闭等事件。
     */
    public DMTemplateAd.SplashAdListener splashAdListener;
    public LinearLayout shakeParent;   // 摇动/滑动交互区域
    public ImageView shakeImage;       // 交互区域的动画图标
    public TextView shakeText;         // 交互区域的提示文字
    public TextView skipText;          // 跳过按钮（倒计时显示）
    public LinearLayout clickParent;   // 点击区域的父容器
    public TextView clickText;         // 点击提示文字
    /**
     * Sized in layoutSplashImage and the target of every media load; the outcome of that load
     * decides render success or failure.
     */
    public ImageView splashImage;      // 开屏广告图片
    /**
     * Inflated in initViews with no root; showSplashAd detaches it from any earlier parent before
     * adding it to the host container.
     */
    public View splashView; // 最外层整体容器 View
    /**
     * Primary countdown built in initViews; stopTimer stops it and sets it to null, after which
     * resumeTimer builds a fallback timer instead.
     */
    public CountDownTimer2 countDownTimer;
    /**
     * Receives load success, load failure, render success and render failure; loadAd stores it
     * before the request so both request callbacks can reach it.
     */
    public AdRenderListener renderListener;
    /**
     * Set to true once a push banner matching the ad source has been exposed; every trackEvent
     * call passes it, so later click, download and deep link events carry that state.
     */
    public boolean pushExposed;

    /**
     * 备用倒计时器
     */
    public CountDownTimer fallbackTimer;

    /**
     * 页面焦点变化监听器
     * 暂停或恢复倒计时与摇动监听
     */
    public ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;

    // DownloadListener2 / ImageCallback / DeeplinkCallback 为下载、图片加载、跳转回调
    public ImageLoader.ImageCallback imageLoadCallback = new ImageLoader.ImageCallback() {
        // Runs when the image or video frame has loaded; render success is reported from here, not
        // from startRender.
        @Override
        public boolean onSuccess() {
            // 图片加载完成后的回调
            try {
                AdLogger.debug("示例->开屏->图片加载成功");
                if (callback != null) {
                    // The template is marked ready only once media is on screen, so readiness
                    // follows a visible creative.
                    callback.setReady(true);
                }
                if (renderListener != null) {
                    // Passes the same template object that onLoadSuccess delivered, with an empty
                    // message.
                    renderListener.onRenderSuccess(callback, "");
                }
                // Impression-category event 3008, which the log text labels render success.
                trackSimpleEvent("impression", 3008, "示例->开屏->渲染成功->");
            } catch (Throwable e) {
                AdLogger.error("示例->开屏->渲染成功出现异常: " + e);
                // A failure inside the host callback is routed through onError, which hides the
                // skip text, stops timers and reports a render failure.
                onError("渲染成功出现异常");
            }
            return false;
        }

        @Override
        public boolean onError(String errorMessage) {
            // 图片加载失败,隐藏跳过文字
            CommonUtils.hideView(skipText);
            // stopTimer runs before notifyRenderError because stopTimer removes every pending
            // main-handler message; in the other order the posted render-fail callback would be
            // dropped before it ran.
            stopTimer();
            notifyRenderError("" + errorMessage);
            return true;
        }
    };
    /**
     * Each download and install stage maps to a download-category event code; progress updates
     * report nothing.
     */
    public DownloadListener2 downloadListener2 = new DownloadListener2() {
        @Override
        public void onStart() {
            // 开始下载的回调
            trackEvent("download", 6001,
                    pushExposed, "示例->开屏->开始下载->");
        }

        @Override
        public void onProgress(int progress) {
            // 下载进度回调

        }

        @Override
        public void onFailed() {
            // 下载失败的回调
            trackEvent("download", 6003,
                    pushExposed, "示例->开屏->下载失败->");
        }

        @Override
        public void onComplete() {
            // 下载完成的回调
            trackEvent("download", 6004,
                    pushExposed, "示例->开屏->下载完成->");
        }

        @Override
        public void onInstalled() {
            // 安装完成的回调
            trackEvent("download", 6007,
                    pushExposed, "示例->开屏->安装完成->");
        }

        @Override
        public void onInstall() {
            // 开始安装的回调
            trackEvent("download", 6005,
                    pushExposed, "示例->开屏->开始安装->");
        }
    };
    /**
     * A deep link result of 0 reports event 6008; any other value reports 6009.
     */
    public DeeplinkCallback deeplinkListener2 = result -> {
        if (0 == result) {
            // 跳转成功
            trackEvent("download", 6008,
                    pushExposed, "示例->开屏->Deeplink 唤起成功");
        } else {
            // 跳转失败
            trackEvent("download", 6009,
                    pushExposed, "示例->开屏->Deeplink 唤起失败");
        }
    };


    /**
     * 构造方法
     * 设置广告类型，上下文参数，上报广告类型
     */
    public SplashAd2(Context context, DMAdConfig config) {
        super(context, config);
        // 开屏广告类型
        super.position = 60002;
        // The position and the tracker template id are both fixed to the same splash value for
        // every instance.
        adTracker.setTemplateId(60002);
    }

    /**
     * 加载开屏广告
     * @param eventReporter 广告事件上报类
     * @param listener 事件监听回调
     */
    public void loadAd(EventReporter eventReporter, AdRenderListener listener) {
        // Both fields are stored before the request starts, since the request callbacks use
        // renderListener.
        this.eventReporter = eventReporter;
        this.renderListener = listener;
        // The impression is built from codeId alone; the request id comes from the config given to
        // the constructor.
        DMAdsApi.RTBAdsRequest.Impression impression = ImpressionBuilder.buildSplashImpression(codeId);
        String responseId = config.getRequestId();

        requestAd(context, impression, responseId, new AdRequestCallback() {
            // A request failure reaches onLoadFail through notifyRenderWarn; no views, maps or
            // template are created.
            @Override
            public void onFailed(int code, String message) {
                /*
                 *
                 * 请求失败后的异常回调
                 *
                 * @param code     错误码
                 * @param message  错误信息
                 */
                notifyRenderWarn(message);
            }

            @Override
            public void onSuccess() {
                /*
                 * 请求成功后的广告数据回调
                 */
                try {
                    // The success time becomes both loadStartTime and the bid timestamp held by
                    // the tracker.
                    loadStartTime = getCurrentTime();
                    if (adTracker != null) {
                        adTracker.setBidTimestamp(loadStartTime);
                    }
                    // A fresh UUID per successful load keys both shared maps, so two splash
                    // instances loaded at once never share click or exposure state.
                    extraInfo = CommonUtils.randomUuid();
                    AdLogger.debug("示例->开屏->广告请求成功的时间: " + loadStartTime + " ms,responseId : " + extraInfo);
                    // Both flags start false; the exposure check and isClickable act only while
                    // their entry exists and is still false.
                    renderedMap.put(extraInfo, false);
                    clickedMap.put(extraInfo, false);
                    // The template is the host's handle to this ad; each of its methods calls back
                    // into this instance.
                    callback = new TemplateAdImpl() {
                        @Override
                        public DMAdInfo getDMAdInfo() {
                            return buildAdInfo();
                        }

                        /**
                         * 调用该方法开始渲染
                         */
                        @Override
                        public void startRender() {
                            // Rendering touches views, so it runs directly on the main thread or
                            // is posted to the main handler; currentAd is checked inside the
                            // posted task as well, at the moment it runs.
                            if (MainThreadUtils.isMainThread()) {
                                if (currentAd != null) {
                                    showContent();
                                } else {
                                    notifyRenderError("广告内容为空，无法渲染");
                                }
                            } else {
                                getMainHandler().post(() -> {
                                    if (currentAd != null) {
                                        showContent();
                                    } else {
                                        notifyRenderError("广告内容为空，无法渲染");
                                    }
                                });
                            }
                        }

                        @Override
                        public void setSplashAdListener(DMTemplateAd.SplashAdListener splashListener) {
                    /*
                     * 获取广告事件监听类
                     */
                            splashAdListener = splashListener;
                        }

                        @Override
                        public void showSplashAd(ViewGroup parent) {
                            // With no parent nothing can be shown, so the host is told the ad
                            // closed with code 1.
                            if (null != parent) {
                                AdLogger.debug("示例->开屏->广告准备显示");
                                // The attach runs as a task posted to the parent view, on its UI
                                // thread.
                                parent.post(() -> {
                                    try {
                                        // 从父类移除开屏页面防止重复添加,取出 ViewGroup 里的 child 之前，
                                        // 要先将 child 的 parent 和 child 解除绑定，
                                        // 否则添加到别的 ViewGroup 里会报 child already has a parent 错误。
                                        CommonUtils.removeFromParent(splashView);
                                        // splashView is null when initViews failed or destroyPage
                                        // ran; the host then receives a close instead of an empty
                                        // container.
                                        if (null != parent && null != splashView) {
                                            parent.addView(splashView);
                                        } else {
                                            AdLogger.error("示例->开屏->广告页面创建失败,无法显示");
                                            notifyAdClose();
                                        }
                                    } catch (Throwable e) {
                                        AdLogger.error("示例->开屏->显示开屏广告异常 : " + e);
                                        // 回调通知广告关闭
                                        notifyAdClose();
                                    }
                                });
                            } else {
                                AdLogger.error("示例->开屏->传入的ViewGroup为空,无法显示");
                                // 回调通知广告关闭
                                notifyAdClose();
                            }
                        }

                        @Override
                        public void biddingSuccess(long bidPrice) {
                            // Win: event 8001, then the ad's win notice URLs are sent with the
                            // final price.
                            trackSimpleEvent("bidding", 8001, "示例->开屏->竞价成功->");
                            if (currentAd != null) {
                                List<String> notifies = currentAd.getWinNoticeUrlList();
                                AdEventReporter.reportBidWin(notifies, bidPrice, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void biddingFailed(long bidPrice, DMAdBiddingCode reason) {
                            // Loss: event 8002, then the ad's loss URL is sent with the price and
                            // reason.
                            trackSimpleEvent("bidding", 8002, "示例->开屏->竞价失败->");
                            if (currentAd != null) {
                                String lnUrl = currentAd.getLnurl();
                                AdEventReporter.reportBidLose(lnUrl, bidPrice, reason, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void onBiddingResult(long bidPrice, DMAdBiddingCode reason) {
                            // Reports exactly as biddingFailed does, including event 8002; only
                            // the log label differs.
                            trackSimpleEvent("bidding", 8002, "示例->开屏->聚合层竞价失败->");
                            if (currentAd != null) {
                                String lnUrl = currentAd.getLnurl();
                                AdEventReporter.reportBidLose(lnUrl, bidPrice, reason, "");
                            } else {
                                AdLogger.error("");
                            }
                        }

                        @Override
                        public void destroy() {
                            // Host teardown goes straight to destroyPage.
                            destroyPage();
                        }
                    };
                    // 设置竞价金额
                    callback.setBidPrice(bidPrice);
                    // 初始化上报类
                    adClick = new AdClick();
                    // 初始化控件等操作
                    initViews();
                    // 提取广告配置缓存类
                    adInfoCache = InteractionConfigHelper.findGeneralConfig(context,
                            clickParent, shakeParent, position, dspId, codeId, "");
                    // 提取摇动行为类型，是否开启了功能
                    adStyle = adInfoCache.getInteractionStyle();

                    // 摇一摇跳转类型
                    if (adStyle == 1 || adStyle == 3 || adStyle == 4) {

                        // Only styles 1, 3 and 4 pass shake data to the host. Callback mode 2
                        // hands over the inherited getShakeInfo result. Mode 1 builds a ShakeInfo
                        // from a threshold derived from the sensitivity value plus the shake
                        // interval. Any other mode sets nothing.
                        int shakeType = adInfoCache.getShakeCallbackMode();
                        if (shakeType == 2) {
                            callback.setShakeInfo(getShakeInfo());

                        } else if (shakeType == 1) {
                            // The same sensitivity value later picks whether a sensor is created
                            // in layoutSplashImage.
                            int direction = adInfoCache.getSensitivity();
                            // 获取加速度阈值
                            float minAcceleration = getShakeSpeedThreshold(direction);
                            AdLogger.debug("示例->开屏->触发摇一摇的最低加速度: " + minAcceleration);
                            callback.setShakeInfo(new ShakeInfo(minAcceleration, getShakeInterval()));
                        }
                    } else {
                        AdLogger.error("示例->开屏->未开启摇动功能,不回传加速度相关内容");
                    }
                    // The steps above run in a fixed order. initViews must come before
                    // findGeneralConfig, which receives clickParent and shakeParent. Both must
                    // finish before startRender, whose layout reads adInfoCache. The template
                    // reaches the host only after all of that.
                    if (renderListener != null) {
                        renderListener.onLoadSuccess(callback, adTracker);
                    }
                } catch (Throwable t) {
                    // Any exception while building views or config is reported as a load failure,
                    // not a render failure.
                    notifyRenderWarn("请求成功后数据处理异常: " + t);
                }
            }
        });
    }

    /**
     * 显示广告内容
     */
    public final void showContent() {
        /**
         * 显示广告内容 缓存有素材，则展示素材信息，
         * 根据设置的图片加载回调进行后续具体操作。
         */
        try {
            // Order matters here: the start-render event, then sizing and interaction setup, then
            // the exposure and skip listeners, then the media load whose callback decides success.
            AdLogger.debug("示例->开屏->开始渲染");
            //发送开始渲染事件
            trackSimpleEvent("impression", 3007, "示例->开屏->开始渲染->");
            layoutSplashImage();
            // 设置图片和跳转页面事件
            bindTouchListeners();
            // Image creatives need imageUrl and fail at once when it is empty. Video creatives
            // show a still: the cover if present, otherwise a frame taken from videoUrl. Other
            // types fail and return before any hint text is set.
            if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                if (TextUtils.isEmpty(imageUrl)) {
                    notifyRenderError("图片素材为空");
                    return;
                }
                loadMedia(imageUrl, false);
            } else if (creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                // 优先加载视频封面
                if (!TextUtils.isEmpty(videoCover)) {
                    loadMedia(videoCover, false);
                } else {
                    loadMedia(videoUrl, true);
                }
            } else {
                notifyRenderError("广告类型暂不支持");
                return;
            }
            // 提示文字：使用服务端提供文案
            String appWords = currentMaterial.getAdWords();
            // The server-provided words go to the shake hint through the helper and, when
            // non-empty, replace the click hint; this runs while the media load may still be
            // pending.
            InteractionConfigHelper.setHintText(appWords, adStyle, shakeText,"");
            if (!TextUtils.isEmpty(appWords) && clickText != null) {
                clickText.setText("" + appWords);
            }
        } catch (Throwable e) {
            // An exception anywhere in rendering becomes a render failure carrying the exception
            // text.
            notifyRenderError("" + e);
        }
    }

    /**
     * 根据类型使用对应加载方法加载媒体资源
     * - 视频 URL 使用 loadVideoFrame
     * - 图片 URL 使用 loadImage
     */
    public final void loadMedia(String url, boolean isVideo) {
        // Both branches end in imageLoadCallback; isVideo only chooses frame extraction over a
        // plain image load.
        if (isVideo) {
            ImageLoader.loadVideoFrame(context, url, splashImage, imageLoadCallback);
        } else {
            ImageLoader.loadImage(context, url, splashImage, imageLoadCallback);
        }
    }

    /**
     * 设置开屏图片尺寸，并根据交互样式设置用户可交互的热区。
     */
    public final void layoutSplashImage() {
        try {
            // Height is the configured view height in dp when positive, otherwise full screen
            // height; width is always screen width. For example, 600 becomes dp2px(600), while 0
            // fills the screen.
            ViewGroup.LayoutParams layoutParams = splashImage.getLayoutParams();
            float height = config.getViewHeight();
            if (height > 0) {
                layoutParams.height = OpenUtils.dp2px(context, height);
            } else {
                layoutParams.height = OpenUtils.getScreenHeight(context);
            }
            layoutParams.width = OpenUtils.getScreenWidth(context);
            splashImage.setLayoutParams(layoutParams);
            // maxRetry caps shake clicks in onShakeDetected; isReady is the deep link switch
            // passed to every navigation call.
            maxRetry = adInfoCache.getShakeCount();
            isReady = adInfoCache.isDpSwitch();
            // 加载交互区域的动画图标
            ImageLoader.loadGifAnimation(context, shakeImage, adStyle);
            // Styles 1 and 3 get a one-way ShakeDetector and style 4 a DoubleShakeSensor, both
            // only when sensitivity is above 0, and both make shakeText tappable. Style 2 turns
            // shakeParent into a swipe area. Anything else, including style 1, 3 or 4 with
            // sensitivity 0, hides the shake area and makes clickParent the click target.
            int tgDirection = adInfoCache.getSensitivity();
            if( (adStyle == 1 || adStyle == 3)
                    && tgDirection > 0) {
                // The sensor is only created here; startShakeDetection runs it after exposure, and
                // losing focus pauses it.
                shakeSensor = new ShakeDetector(context, splashView, tgDirection, "",
                        (posX, posY, posZ) -> onShakeDetected(posX, posY, posZ)
                );
                bindPushTouch(shakeText, false);

            } else if (adStyle == 4 && tgDirection > 0) {
                shakeSensor = new DoubleShakeSensor(context, splashView, tgDirection,
                        "",
                        (posX, posY, posZ) -> onShakeDetected(posX, posY, posZ)
                );
                bindPushTouch(shakeText, false);
            } else if (adStyle == 2) {
                bindSwipeListener(shakeParent);
            } else {
                AdLogger.error("示例->开屏->关闭交互功能");
                CommonUtils.hideView(shakeParent);
                CommonUtils.showView(clickParent);
                bindPushTouch(clickParent, false);

            }
        } catch (Throwable e) {
            // Layout errors are reported as render failures; showContent continues after this
            // method returns.
            notifyRenderError("" + e);
        }
    }

    /**
     * 摇动事件处理(单向摇动或双向摇动)
     *
     * @param posX x 轴数据
     * @param posY y 轴数据
     * @param posZ z 轴数据
     */
    public final void onShakeDetected(int posX, int posY, int posZ) {
        // Each shake counts toward maxRetry and records the three axis values and a fixed slide
        // distance of 2 in the click report.
        try {
            retryCount++;
            adClick.setSlideDistance(2);
            adClick.setLocalX(posX);
            adClick.setLocalY(posY);
            adClick.setLocalZ(posZ);
            // The shake is handled before the limit check, so the shake that reaches the limit
            // still counts as a click.
            handleAdClick(true, false, "摇一摇或双向摇动");
            // 摇动次数达到上限
            if (maxRetry > 0 && retryCount >= maxRetry) {
                // With maxRetry 3, the third shake still clicks and then releases the sensor; a
                // maxRetry of 0 or less never releases it here.
                AdLogger.error("示例->开屏->摇动已到最大次数限制,注销摇一摇功能");
                releaseShakeDetector();
            }
        } catch (Throwable e) {
            AdLogger.error("示例->开屏->触发双向摇动或摇一摇功能处理异常: " + e);
        }
    }

    /**
     * 绑定触摸监听器
     * 包括视图级别的焦点监听
     */
    public final void bindTouchListeners() {
        try {
            /*
             * 视图级别的焦点监听
             * 添加页面获取或失去焦点事件,注意页面非前台时需暂停摇动监听
             */
            if (splashView != null) {
                // Focus loss pauses both the countdown and the sensor; regaining focus resumes
                // both.
                focusChangeListener = hasFocus -> {
                    try {
                        // closeAd sets this field to null, so a focus event arriving after close
                        // returns here instead of restarting the timer or sensor.
                        if (focusChangeListener == null) {
                            return;
                        }
                        AdLogger.debug("示例->开屏->======页面焦点发生变化====== " + hasFocus);
                        if (hasFocus) {
                            resumeTimer();
                            startShakeDetection();
                        } else {
                            pauseTimer();
                            pauseShakeDetection();
                        }
                    } catch (Throwable t) {
                        AdLogger.error("示例->开屏->焦点处理异常: " + t);
                    }
                };
                splashView.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
                /*
                 * 视图树添加全局布局监听器,需在监听到onGlobalLayout回调时,移除监听
                 */
                splashView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 页面布局发生变化时检测曝光
                                try {
                                    // Exposure fires once per load: the view must be judged
                                    // exposed, and this load's rendered flag must exist and be
                                    // false. ConcurrentHashMap holds no null values, so get after
                                    // containsKey yields a Boolean.
                                    boolean exposed = CommonUtils.isViewExposed(splashView, "");
                                    if (exposed && renderedMap != null
                                            && renderedMap.containsKey(extraInfo)
                                            && !renderedMap.get(extraInfo)) {
                                        // The flag is set and the listener removed first, so
                                        // layout passes caused by the steps below cannot repeat
                                        // the exposure.
                                        renderedMap.put(extraInfo, true);
                                        // 移除该监听, 防止数据回调两次或多次
                                        splashView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // Event 3013, labelled exposure start. The skip button and
                                        // countdown begin only here, so the five seconds count
                                        // from exposure rather than from rendering.
                                        trackSimpleEvent("impression", 3013, "示例->开屏->曝光开始->");
                                        // 曝光成功启动摇动
                                        startShakeDetection();
                                        // 曝光成功显示跳过按钮
                                        CommonUtils.showView(skipText);
                                        // 曝光成功启动倒计时
                                        startTimer();
                                        // 广告曝光回调
                                        if (null != splashAdListener) {
                                            splashAdListener.onAdShow();
                                        }
                                        // 测量广告尺寸
                                        AdClickHandler.measureAdViewSize(context, splashView, adClick, "");
                                        // A push banner needs the current ad, the view, the push
                                        // switch and a non-empty config list. The first config
                                        // whose advertiser equals the ad source is used; with no
                                        // match, the plain splash impression is reported below.
                                        if (currentAd != null && splashView != null && adInfoCache != null
                                                && adInfoCache.isPushAdSwitch()
                                                && adInfoCache.getPushAdConfigList().size() > 0) {
                                            String currentSource = currentAd.getAdSource();
                                            AdLogger.info("示例->开屏->匹配推送广告,当前广告来源: " + currentSource);
                                            if (!TextUtils.isEmpty(currentSource)) {
                                                Config.PushAdConfig targetConfig = null;
                                                List<Config.PushAdConfig> list = adInfoCache.getPushAdConfigList();
                                                for (Config.PushAdConfig config : list) {
                                                    if (currentSource.equals(config.getAdvertiser())) {
                                                        targetConfig = config;
                                                        break;
                                                    }
                                                }
                                                if (targetConfig != null) {
                                                    // Set before the push impression report so every
                                                    // later trackEvent carries it.
                                                    pushExposed = true;
                                                    reportImpressionPush(true, "示例->开屏->推送广告曝光成功->");
                                                    LinearLayout parent = splashView.findViewById(R.id.dm_ads_splash_push_parent);
                                                    ImageView logo = splashView.findViewById(R.id.dm_ads_splash_push_logo);
                                                    TextView title = splashView.findViewById(R.id.dm_ads_splash_push_title);
                                                    TextView desc = splashView.findViewById(R.id.dm_ads_splash_push_desc);
                                                    if (null != logo) {
                                                        // If the icon fails to load, only the logo is
                                                        // hidden; the title, text and banner still show.
                                                        ImageLoader.loadDefaultRoundedImage(context, targetConfig.getIconUrl(), logo, new ImageLoader.ImageCallback() {
                                                            @Override
                                                            public boolean onSuccess() {
                                                                // 不处理图片加载成功回调
                                                                return false;
                                                            }

                                                            @Override
                                                            public boolean onError(String errorMessage) {
                                                                // 图标加载失败时隐藏图标
                                                                CommonUtils.hideView(logo);
                                                                AdLogger.error("示例->开屏->推送广告 LOGO 图片加载失败 : " + errorMessage);
                                                                return true;
                                                            }
                                                        });
                                                    }
                                                    if (null != title) {
                                                        title.setText(targetConfig.getIconTitle());
                                                    }
                                                    if (null != desc) {
                                                        desc.setText(targetConfig.getIconDesc());
                                                    }
                                                    if (null != parent) {
                                                        // INVISIBLE keeps the banner's layout space while
                                                        // hidden; the animation listener shows it as the
                                                        // entry animation starts.
                                                        parent.setVisibility(View.INVISIBLE);
                                                    }

                                                    // The banner appears after getPushAdDelay
                                                    // milliseconds. Because stopTimer clears every
                                                    // main-handler message, a close or media error
                                                    // before then cancels the banner.
                                                    getMainHandler().postDelayed(() -> {
                                                        if (null != parent) {
                                                            try {
                                                                // 加载通知栏进场动画
                                                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.dm_ads_anim_splash_notification);
                                                                // The banner becomes tappable only when this delayed
                                                                // task runs, with the push flag set so the click
                                                                // report marks it as a push click.
                                                                animation.setAnimationListener(new Animation.AnimationListener() {
                                                                    @Override
                                                                    public void onAnimationStart(Animation animation) {
                                                                        CommonUtils.showView(parent);
                                                                    }

                                                                    @Override
                                                                    public void onAnimationEnd(Animation animation) {
                                                                    }

                                                                    @Override
                                                                    public void onAnimationRepeat(Animation animation) {
                                                                    }
                                                                });
                                                                // 开始执行进场动画
                                                                parent.startAnimation(animation);
                                                                // 绑定推送广告点击事件
                                                                bindPushTouch(parent, true);
                                                            } catch (Throwable t) {
                                                                AdLogger.error("示例->开屏->推送广告动画展示失败: " + t);
                                                            }
                                                        }
                                                    }, adInfoCache.getPushAdDelay());
                                                    // Returning skips the plain impression below, so
                                                    // each successful exposure reports exactly one of
                                                    // the push or plain impression.
                                                    return;
                                                } else {
                                                    AdLogger.error("示例->开屏->未找到当前广告来源的推送广告配置");
                                                }
                                            } else {
                                                AdLogger.error("示例->开屏->当前广告来源为空,不处理推送广告");
                                            }
                                        } else {
                                            AdLogger.error("示例->开屏->当前广告或配置为空,不处理推送广告");
                                        }
                                        reportImpressionPush(false, "示例->开屏->开屏广告曝光成功->");
                                    }
                                } catch (Throwable e) {
                                    // The listener is removed whether or not the flag was set, so
                                    // exposure is not retried after a failure; event 3015 records
                                    // it.
                                    AdLogger.error("示例->开屏->页面曝光出现异常 : " + e);
                                    // 移除该监听, 防止数据回调两次或多次
                                    splashView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    trackSimpleEvent("impression", 3015, "示例->开屏->曝光失败->");
                                }
                            }
                        });
            }

            /*
             * 点击跳过按钮
             * 用于关闭广告页面
             */
            skipText.setOnTouchListener((v, event) -> {
                // checkMisTouch decides whether the skip button acts as an ad click; it receives
                // isShown, which the click branch sets to true after such a tap.
                try {
                    int action = event.getAction();
                    if (InteractionConfigHelper.checkMisTouch(isShown, adInfoCache, randomSeed, "")) {
                        // 跳过按钮的点击按广告点击处理
                        if (MotionEvent.ACTION_DOWN == action) {
                            // The position is recorded only for the first click of this response,
                            // matching the gate on the report at release.
                            if (isClickable()) {
                                // 记录触摸点,用于上报数据
                                AdClickHandler.recordTouchPosition(context, adClick, event);
                            }
                            // 消费按下事件
                            return true;
                        }
                        // In click mode a skip tap does not close the ad: it reports the touch,
                        // runs handleAdClick as a non-button click and leaves the countdown
                        // running.
                        if (MotionEvent.ACTION_UP == action) {
                            if (isClickable()) {
                                // 上报点击
                                AdClickHandler.reportClick(context, adClick, event, currentAd, "");
                            }

                            // 标识用户手动点击过跳过按钮
                            isShown = true;
                            // 处理广告点击
                            handleAdClick(false, false, "点击跳过按钮");
                            // 阻止事件往下穿透传递,拦截事件。
                            return true;
                        }
                    } else {
                        // Plain skip: on release it tracks click event 4002, tells the host with
                        // close code 1 and cleans up; down and move events are consumed without
                        // action.
                        if (MotionEvent.ACTION_UP == action) {
                            trackEvent("click", 4002, pushExposed, "示例->开屏->点击跳过按钮->");
                            // 通知客户端关闭广告
                            notifyAdClose();
                            closeAd();
                        }
                    }
                } catch (Throwable e) {
                    // Any exception in the handler still closes the ad, so a failed skip never
                    // leaves the splash stuck.
                    AdLogger.error("示例->开屏->关闭按钮点击异常: " + e);
                    // 通知客户端关闭广告
                    notifyAdClose();
                    closeAd();
                }
                // Returning true for every action keeps touches on the skip button from reaching
                // the views beneath it.
                return true;
            });
        } catch (Throwable e) {
            AdLogger.error("示例->开屏->点击事件出现异常 : " + e);
        }
    }

    /**
     * 绑定广告区域的点击监听器
     * 当发生 onTouch 事件时，记录触摸位置并处理广告点击逻辑。
     *
     * @param view        要绑定的视图
     * @param isPushAd 标识是否推送广告
     */
    public final void bindPushTouch(View view, boolean isPushAd) {
        // DOWN only records the position and is consumed so the view receives the matching UP. UP
        // reports the click, marked as push when isPushAd is true, and runs handleAdClick as a
        // button click. Other actions return false.
        if (null != view) {
            view.setOnTouchListener((v, event) -> {
                try {
                    int action = event.getAction();
                    if (MotionEvent.ACTION_DOWN == action) {
                        if (isClickable()) {
                            // 记录触摸点,用于上报数据
                            AdClickHandler.recordTouchPosition(context, adClick, event);
                        }
                        // 消费按下事件
                        return true;
                    }
                    if (MotionEvent.ACTION_UP == action) {
                        // isClickable gates only the report; handleAdClick still runs, so later
                        // taps still open the ad.
                        if (isClickable()) {
                            // 上报点击
                            AdClickHandler.reportClickWithPush(context, adClick, event, currentAd, isPushAd, "");
                        }

                        // 处理广告点击
                        handleAdClick(false, true, "");
                        // 阻止事件往下穿透传递,拦截事件。
                        return true;
                    }
                } catch (Throwable e) {
                    AdLogger.error("示例->开屏->广告的点击事件处理异常: " + e);
                }
                return false;
            });
        }
    }

    /**
     * 绑定滑动监听器
     * 用于处理滑动事件并记录触摸位置。
     *
     * @param view 要绑定的视图
     */
    public final void bindSwipeListener(final View view) {
        // A null view gets no swipe handling.
        if (null == view) {
            return;
        }
        // SlideTouchListener calls back with the down and up events of a detected swipe; the down
        // event gives the touch position and the up event feeds the slide report.
        view.setOnTouchListener(new SlideTouchListener(context, "", (eventDown, eventUp) -> {
            try {
                AdLogger.error("示例->开屏->触发划一划,判断是否需要回调,responseId = "
                        + extraInfo + " -> " + (clickedMap != null ? clickedMap.toString() : ""));
                // Only the first swipe per response reports and notifies the host; every swipe
                // still runs the deep link handler, with isBtnClick false.
                if (isClickable()) {
                    // 防止重复点击
                    clickedMap.put(extraInfo, true);
                    // 记录触摸点,用于上报数据
                    AdClickHandler.recordTouchPosition(context, adClick, eventDown);
                    // 上报滑动事件
                    AdClickHandler.reportSlideEvent(context, adClick, eventUp, currentAd, true, "");
                    if (null != splashAdListener) {
                        splashAdListener.onAdClick();
                    }
                    trackEvent("click", 4001, pushExposed, "示例->开屏->上报广告点击->");
                }

                AdClickHandler.handleDeepLinkClickWithCallback(context,
                        currentAd, isReady, false,
                        downloadListener2, deeplinkListener2);
            } catch (Throwable e) {
                AdLogger.error("示例->开屏->触发划一划功能处理异常: " + e);
            }
        }));
    }

    /**
     * 处理广告点击事件(摇一摇、点击跳过按钮、点击广告)
     *
     * @param isShake 是否为摇一摇点击
     * @param isBtnClick 是否为按钮点击
     * @param action 操作名称（用于日志）
     */
    public final void handleAdClick(boolean isShake, boolean isBtnClick, String action) {
        try {
            AdLogger.error("示例->开屏->触发" + action + ",判断是否需要回调," +
                    "responseId = " + extraInfo + " -> " + (clickedMap != null ? clickedMap.toString() : ""));
            // The flag is set before any callback, giving one host click per response. For
            // example, a shake followed by a tap calls onAdClick at most once, yet both run the
            // navigation below.
            if (isClickable()) {
                clickedMap.put(extraInfo, true);
                // Shake clicks depend on checkClickReduce. When it is true, the host is notified
                // and a typed click is reported, both only if a listener is set. When it is false,
                // only an untyped click is reported and the host gets no onAdClick.
                if (isShake) {
                    // 检查摇一摇上报是否满足一定条件
                    boolean shouldReduce = InteractionConfigHelper.checkClickReduce(adInfoCache, "");
                    if (shouldReduce) {
                        if (null != splashAdListener) {
                            splashAdListener.onAdClick();
                            AdEventReporter.reportClick(currentAd, adClick, "");

                        }
                    } else {
                        AdEventReporter.reportClickWithoutType(currentAd, adClick, "");

                    }
                } else {
                    if (null != splashAdListener) {
                        splashAdListener.onAdClick();
                    }
                }
                // Event 4001 is tracked for the first click of any kind, whichever branch ran
                // above.
                trackEvent("click", 4001, pushExposed, "示例->开屏->上报广告点击->");
            }
            // Navigation runs on every call, clicked before or not, with the deep link switch and
            // the button flag.
            AdClickHandler.handleDeepLinkClickWithCallback(context,
                    currentAd, isReady, isBtnClick,
                    downloadListener2, deeplinkListener2);
        } catch (Throwable e) {
            AdLogger.error("" + action + "点击事件处理异常: " + e);
        }
    }


    /**
     * 初始化开屏布局控件
     * 并创建倒计时器
     */
    public final void initViews() {
        try {
            // With a null root the inflated view has no parent until showSplashAd adds it.
            splashView = LayoutInflater.from(context).inflate(R.layout.dm_ads_splash, null);

            splashImage = splashView.findViewById(R.id.dm_ads_splash_image);
            skipText = splashView.findViewById(R.id.dm_ads_splash_skip);
            shakeParent = splashView.findViewById(R.id.dm_ads_splash_shake_parent);
            shakeImage = splashView.findViewById(R.id.dm_ads_splash_shake_image);
            shakeText = splashView.findViewById(R.id.dm_ads_splash_shake_text);
            clickParent = splashView.findViewById(R.id.dm_ads_splash_click_parent);
            clickText = splashView.findViewById(R.id.dm_ads_splash_click);
            // 5 秒倒计时，结束后关闭广告
            try {
                // Five seconds in total. onTick shows whole seconds by integer division, so 4300
                // ms left shows 4. Finishing sends close code 2, apart from code 1 used for skips
                // and show failures. If building this timer throws, createFallbackTimer builds a
                // replacement.
                countDownTimer = new CountDownTimer2(5000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 倒计时时间更新
                        try {
                            // 剩余秒数
                            long seconds = (millisUntilFinished / 1000);
                            if (null != skipText) {
                                skipText.setText(seconds + "");
                            }
                        } catch (Throwable t) {
                            AdLogger.error("示例->开屏->倒计页面更新异常: " + t);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时结束
                        if (null != splashAdListener) {
                            splashAdListener.onAdClose(2);
                        }
                        closeAd();
                    }
                };
            } catch (Throwable t) {
                // 计时器创建失败时使用备用计时器
                createFallbackTimer();
            }
        } catch (Throwable throwable) {
            // A layout failure leaves the view fields null; showSplashAd then reports a close
            // instead of adding a view.
            notifyRenderError("页面初始化异常: " + throwable);
        }
    }

    /**
     * 关闭广告页面,清理资源
     */
    public final void closeAd() {
        try {
            // The sensor and timers stop first, then the focus listener is removed so a late focus
            // event cannot restart them.
            releaseShakeDetector();
            stopTimer();
            if (null != splashView && focusChangeListener != null) {
                splashView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener); // 及时移除监听
                focusChangeListener = null; // 置空
            }
            // Only the shake and click containers lose their touch listeners here; the view itself
            // is not detached by this method.
            if (shakeParent != null) {
                shakeParent.setOnTouchListener(null); // 清除触摸监听器
            }
            if (clickParent != null) {
                clickParent.setOnTouchListener(null); // 清除触摸监听器
            }
        } catch (Throwable t) {
            AdLogger.error("示例->开屏->关闭页面处理异常: " + t);
        }
    }

    public final void startShakeDetection() {
        // The sensor starts only for shake styles 1, 3 and 4; pausing and releasing act on any
        // sensor present.
        if (shakeSensor != null && (adStyle == 1 || adStyle == 3 || adStyle == 4)) {
            shakeSensor.startSensor();
        }
    }

    public final void pauseShakeDetection() {
        if (shakeSensor != null) {
            shakeSensor.pauseSensor();
        }
    }

    public final void releaseShakeDetector() {
        if (shakeSensor != null) {
            // Nulling after stopSensor makes repeated releases harmless and keeps a later focus
            // gain from restarting the sensor.
            shakeSensor.stopSensor();
            shakeSensor = null;
        }
    }

    /**
     * 启动计时器及备用计时器
     */
    public final void startTimer() {
        try {
            // Starts whichever of the two timers exists.
            if (null != countDownTimer) {
                countDownTimer.start();
            }
            if (null != fallbackTimer) {
                fallbackTimer.start();
            }
        } catch (Throwable t) {
            AdLogger.error("示例->开屏->startTimer()异常: " + t);
        }
    }

    /**
     * 暂停计时器
     */
    public final void pauseTimer() {
        try {
            if (null != countDownTimer) {
                // CountDownTimer2 can pause, but the platform CountDownTimer cannot, so the
                // fallback is cancelled and dropped; resumeTimer builds a new full-length one when
                // the primary is missing.
                countDownTimer.pause();
            }
            if (null != fallbackTimer) {
                fallbackTimer.cancel();
                fallbackTimer = null;
            }
        } catch (Throwable t) {
            AdLogger.error("示例->开屏->pauseTimer()异常: " + t);
        }
    }

    /**
     * 恢复计时器
     */
    public final void resumeTimer() {
        try {
            // Resuming continues the primary from where it paused; with no primary, a new fallback
            // object is built.
            if (null != countDownTimer) {
                countDownTimer.resume();
            } else {
                createFallbackTimer();
            }
        } catch (Throwable t) {
            AdLogger.error("示例->开屏->resumeTimer()异常: " + t);
        }
    }

    /**
     * 停止计时器
     */
    public final void stopTimer() {
        try {
            // Both timers are stopped and nulled. Then every pending main-handler task is removed,
            // including queued render-fail notices, fallback tick updates and the delayed push
            // banner.
            if (null != countDownTimer) {
                countDownTimer.stop();
                countDownTimer = null;
            }
            if (null != fallbackTimer) {
                fallbackTimer.cancel();
                fallbackTimer = null;
            }
            // 移除所有与 Handler 相关的任务，避免后续再次触发
            getMainHandler().removeCallbacksAndMessages(null);
        } catch (Throwable t) {
            AdLogger.error("示例->开屏->stopTimer()异常: " + t);
        }
    }

    /**
     * 创建CountDownTimer类备用计时器
     * <p>
     * 5 秒倒计时，每秒在主线程更新跳过按钮，结束后关闭广告。
     */
    public final void createFallbackTimer() {
        try {
            AdLogger.error("示例->开屏->使用备用线路启动倒计时");
            // Platform timer of 5000 ms with 1000 ms ticks. Ticks post the text update to the main
            // handler, and the display adds one to the whole seconds, so 4300 ms left shows 5.
            fallbackTimer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 每秒触发的方法,需要切换主线程更新页面
                    getMainHandler().post(() -> {
                        try {
                            long seconds = (millisUntilFinished / 1000) + 1;
                            if (null != skipText) {
                                skipText.setText(seconds + "");
                            }
                        } catch (Throwable t) {
                            AdLogger.error("示例->开屏->备用定时器更新页面异常: " + t);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // 计时结束关闭广告
                    if (null != splashAdListener) {
                        // Same finish path as the primary timer: close code 2, then closeAd.
                        splashAdListener.onAdClose(2);
                    }
                    closeAd();
                }
            };
        } catch (Throwable t) {
            // If creation fails, fallbackTimer is left unchanged and the failure is only logged.
            AdLogger.error("示例->开屏->备用计时器创建异常 :" + t);
        }
    }

    /**
     * 上报渲染错误
     *
     * @param error 错误信息
     */
    public final void notifyRenderError(String error) {
        AdLogger.error("" + error);
        // The listener call, with fixed code -6001, and the failure stat are posted to the main
        // thread, while event 3009 is tracked at once; a later stopTimer removes the post if it
        // has not run.
        getMainHandler().post(() -> {
            if (renderListener != null) {
                AdStats.recordRenderFail();
                renderListener.onRenderFail(-6001, error);
            } else {
                AdLogger.error("示例->开屏->事件监听回调为空,无法通知渲染失败");
            }
        });
        trackSimpleEvent("impression", 3009, "示例->开屏->渲染失败->");
    }

    /**
     * 上报加载失败
     *
     * @param warn 警告信息
     */
    public final void notifyRenderWarn(String warn) {
        // Load failures are logged with forceError and delivered on the calling thread, whereas
        // render failures are posted.
        AdLogger.forceError("" + warn);
        if (renderListener != null) {
            renderListener.onLoadFail(warn);
        }
    }

    /**
     * 通过回调通知client广告关闭
     */
    public final void notifyAdClose() {
        // Code 1 covers skips and show failures; both timers close with code 2.
        if (null != splashAdListener) {
            splashAdListener.onAdClose(1);
        }
    }

    /**
     * 根据 extraInfo 判断是否可点击
     *
     * @return true=可点击，false=已经被点击
     */
    public final boolean isClickable() {
        // True only while this load's entry exists and is still false; after destroyPage removes
        // the entry and clears extraInfo, it returns false.
        return clickedMap != null && clickedMap.containsKey(extraInfo)
                && !clickedMap.get(extraInfo);
    }

    /**
     * 释放广告界面
     * 用于完成页面关闭后的一些资源清理工作
     */
    public void destroyPage() {
        // Teardown releases the sensor and removes this load's entries so the static maps stop
        // holding them. It then clears extraInfo, drops the config, view, listener and cache
        // references, and clears the image memory cache.
        try {
            AdLogger.error("示例->开屏->开始执行页面销毁");
            releaseShakeDetector();
            if (!TextUtils.isEmpty(extraInfo)) {
                if (null != clickedMap) {
                    clickedMap.remove(extraInfo);
                }
                if (null != renderedMap) {
                    renderedMap.remove(extraInfo);
                }
                extraInfo = "";
            }
            config = null;
            adClick = null;
            splashAdListener = null;
            splashView = null;
            loadStartTime = 0;
            adInfoCache = null;
            ImageLoader.clearMemoryCache(context);
        } catch (Throwable t) {
            AdLogger.error("示例->开屏->页面销毁异常: " + t);
        }
    }

    @Override
    public String getLogTag() {
        // The log tag is an empty string.
        return "";
    }
}
