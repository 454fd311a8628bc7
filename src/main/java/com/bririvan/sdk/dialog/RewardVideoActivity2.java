/*
 * An abstract full-screen rewarded video page. It reads one ad, its settings, its listener and its
 * reporter from static fields, fills the title, description, logo and hint views, and leaves the
 * player and page closing to subclasses through the abstract methods. initView, initData and
 * bindActions are not called in this class, and initData and bindActions use the views that
 * initView finds, so they must run after it. Taps, swipes, shakes, the close button and the red
 * packet rain all end in onAdClicked or onVideoClicked, which open a deep link, a web page or a
 * fallback page and report events. The per-response flags in RewardVideoAdLoader.rewardFlags and
 * shownFlags let this class fire the click and show callbacks at most once each per response ID.
 * Rewards are granted at completion or, depending on rewardType, after a browse task timed across
 * onPause and onResume, either locally or through IncentiveClient.
 */
package com.bririvan.sdk.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.ad.AdSettings2;
import com.bririvan.sdk.adload.AppLifecycleMonitor;
import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.feed.AbstractRtbAd;
import com.bririvan.sdk.feed.RewardVideoAdLoader;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.incentive.IncentiveClient;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.interaction.InteractionConfigHelper;
import com.bririvan.sdk.interaction.RedPacketRain;
import com.bririvan.sdk.interaction.ShakeDetector;
import com.bririvan.sdk.interaction.SlideTouchListener;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.log2.ReportData;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.CountDownTimer2;
import com.bririvan.sdk.util.ImageLoader;

import java.util.List;

/**
 * 激励视频Activity
 */
public abstract class RewardVideoActivity2 extends BaseActivity {

    /**
     * 模板广告上下文参数
     */
    public static DMAdConfig adConfig;

    /**
     * 广告数据
     */
    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad adData;

    /**
     * 激励广告回调
     */
    public static DMTemplateAd.RewardAdListener rewardListener;

    /**
     * 交互配置
     */
    public static AdSettings2 adSettings;

    /**
     * 日志打点上报对象
     */
    public static EventReporter eventUploader;

    /**
     * 视频素材地址
     */
    public static String videoUrl;

    /**
     * 图片素材地址
     */
    public static String imageUrl;

    /**
     * 日志打印前缀
     */
    public static String logPrefix = "激励播放器->";

    /**
     * 广告位ID
     */
    public static String adpId = "";

    /**
     * Source type passed to InteractionConfigHelper.findGeneralConfig when no settings were
     * supplied, and sent as channelId in every event report; onDestroy resets it to 0 when this
     * page owns the statics.
     */
    public static int sourceType = 0;

    /**
     * 广告响应ID
     */
    public static String responseId = "";

    /**
     * When true, the reward_video events 7002, 7003 and 7004 are reported; the value is also sent
     * in each report, in the isLandscape field. onDestroy resets it to false when this page owns
     * the statics.
     */
    public static boolean debugMode = false;

    /**
     * Sent as isCache in each event report; onDestroy resets it when this page owns the statics.
     */
    public static boolean cacheAd = false;

    /**
     * The ad this page opened with. onDestroy clears the static fields only while they still hold
     * it, so a newer page's data stays.
     */
    private DMAdsApi.RTBAdsResponseInfo.Seat.Ad ownAdData;

    /**
     * 奖励已发放文字
     */
    public static String rewardIssuedText = "奖励已发放";

    /**
     * 浏览完成文字
     */
    public static String browseDoneText = "浏览完成，奖励已发放";

    /**
     * 浏览任务文字
     */
    public static String browseTaskText = "请完成浏览任务";

    /**
     * 点击浏览额外奖励格式文字
     */
    public static String browseExtraFormat = "点击浏览 %ds 额外获得更多奖励";

    /**
     * 点击浏览获得奖励格式文字
     */
    public static String browseRequiredFormat = "点击浏览 %ds 才可以获得奖励";

    /**
     * 是否已处理播放完成奖励
     */
    public boolean rewardIssued = false;

    /**
     * 广告数据类型
     */
    public int adTypeCode = 10002;

    /**
     * 播放器播放状态
     * 10 = 初始
     * 11 = 曝光成功
     * 12 = 播放完成
     * 13 = 播放异常
     */
    public int playState = 10;

    /**
     * 奖励回调类型
     * 0 = 直接回调发放，其他 = 请求服务端发放
     */
    public int awardCbType = 0;

    /**
     * 是否已点击浏览广告
     */
    public boolean browsed = false;

    /**
     * 浏览广告开始时间（毫秒）
     */
    public long browseStartTime = 0;

    /**
     * 视频背景布局
     */
    public FrameLayout parentLayout;

    /**
     * 声音开关控件
     */
    public CheckBox soundSwitch;

    /**
     * LOGO 图片控件
     */
    public ImageView logoImage;

    /**
     * 广告标题控件
     */
    public TextView titleText;

    /**
     * 广告描述控件
     */
    public TextView msgText;

    /**
     * 下载进度条布局
     */
    public FrameLayout progressBarLayout;

    /**
     * 红包雨倒计时
     */
    public CountDownTimer2 countDownTimer;

    /**
     * 优化开关
     */
    public boolean optimizeEnabled = false;

    /**
     * 关闭按钮控件
     */
    public ImageView closeButton;

    /**
     * 关闭按钮控件是否被点击
     */
    public boolean closeTouched = false;

    /**
     * 随机值,用于关闭按钮误触判断
     */
    public int startDelay = CommonUtils.randomId();

    /**
     * 自定义控件
     */
    public FrameLayout checkParent;

    /**
     * 广告交互形式类型
     * 1、3 = 摇一摇或双向摇动
     * 2 = 划一划
     * 其他 = 关闭交互功能
     */
    public int interactionType = 0;

    /**
     * 激励类型
     */
    public int rewardType = 1;

    /**
     * 点击记录对象
     */
    public AdClick touchData;

    /**
     * 广告信息布局
     */
    public FrameLayout adLayout;

    /**
     * 引导文字控件
     */
    public TextView checkText;

    /**
     * 引导图片控件
     */
    public ImageView shakeImage;

    /**
     * 进度条
     */
    public ProgressBar progressBar;

    /**
     * 进度百分比文本
     */
    public TextView progressText;

    /**
     * 时间及奖励提示文字控件
     */
    public TextView timeText;

    /**
     * 视频暂停控件
     */
    public ImageView pauseButton;

    /**
     * 红包雨开关
     */
    public boolean redPacketEnabled = false;

    /**
     * 红包雨布局
     */
    public FrameLayout redPacketLayout;

    /**
     * 需要浏览的时间（秒）
     */
    public int browseTime = 3;

    /**
     * 摇一摇次数
     */
    public int shakeCount = 0;

    /**
     * 摇一摇最大次数（不大于0表示不限制）
     */
    public int maxShakeCount = 0;

    /**
     * 摇一摇检测
     */
    public ShakeDetector shakeDetector;

    /**
     * 奖励弹窗
     */
    public AwardDialog rewardDialog;

    /**
     * 挽留弹窗
     */
    public AwardDialog retainDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad held in the static field at creation is captured before anything else, so
        // onDestroy can later compare it with whatever the static field holds by then.
        ownAdData = adData;
        setContentView(R.layout.dm_ads_reward_video);
        AppLifecycleMonitor.getInstance().registerCallbacks(this.getApplication());
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // A failure while looking up the views goes to onPlayError, which reports the error and
        // closes the ad; views not reached stay null, and some later code checks for that.
        try {
            soundSwitch = findViewById(R.id.dm_ads_reward_video_sound_switch);
            timeText = findViewById(R.id.dm_ads_reward_video_time);
            closeButton = findViewById(R.id.dm_ads_reward_video_close);
            parentLayout = findViewById(R.id.dm_ads_reward_video_parent);
            pauseButton = findViewById(R.id.dm_ads_reward_video_pause);
            adLayout = findViewById(R.id.dm_ads_reward_video_ad_layout);
            logoImage = findViewById(R.id.dm_ads_reward_video_logo_img);
            titleText = findViewById(R.id.dm_ads_reward_video_title);
            msgText = findViewById(R.id.dm_ads_reward_video_msg);
            checkParent = findViewById(R.id.dm_ads_reward_video_check_parent);
            shakeImage = findViewById(R.id.dm_ads_reward_video_check_shake);
            checkText = findViewById(R.id.dm_ads_reward_video_check_text);
            progressBarLayout = findViewById(R.id.dm_ads_download_progress_bar_layout);
            progressBar = findViewById(R.id.dm_ads_download_progress_bar);
            progressText = findViewById(R.id.dm_ads_download_progress_text);
        } catch (Throwable throwable) {
            onPlayError("initView()出现异常: " + throwable);
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        try {
            // 初始化点击记录
            int width = OpenUtils.px2dip(this, OpenUtils.getScreenWidth(this));
            int height = OpenUtils.px2dip(this, OpenUtils.getScreenHeight(this));
            // Screen width and height are converted from pixels to dp and kept in a fresh click
            // record, which the touch and shake handlers below fill and reset.
            touchData = new AdClick();
            touchData.setViewWidth(width);
            touchData.setViewHeight(height);

            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = adData.getMaterial();

            // The title view gets the app name; the message view gets the material title, or the
            // description when the title is empty. When both are empty, the views keep what the
            // layout gave them.
            if (!TextUtils.isEmpty(adData.getAppName())) {
                titleText.setText(adData.getAppName());
            }

            if (!TextUtils.isEmpty(material.getTitle())) {
                msgText.setText(material.getTitle());
            } else if (!TextUtils.isEmpty(material.getDescription())) {
                msgText.setText(material.getDescription());
            }

            // Settings passed in through the static field take precedence; only when none were set
            // is the general config looked up by ad type code, source type and slot ID. If that
            // lookup also gives null, the next call throws and the catch hands the error to
            // onPlayError, closing the page.
            if (adSettings == null) {
                adSettings = InteractionConfigHelper.findGeneralConfig(adTypeCode, sourceType, adpId, logPrefix);
            }

            maxShakeCount = adSettings.getShakeCount();
            rewardType = adSettings.getRewardType();
            redPacketEnabled = adSettings.isRedPackedSwitch();

            // The rain layout is looked up and the view pool prepared only when the rain is on;
            // otherwise redPacketLayout stays null and releaseRedPacketRain does nothing, because
            // it checks redPacketEnabled first.
            if (!redPacketEnabled) {
                AdLogger.error(logPrefix + "红包雨功能关闭");
            } else {
                redPacketLayout = findViewById(R.id.dm_ads_reward_video_red_packet_rain);
                RedPacketRain.getInstance().initViewPool(mContext.getApplicationContext());
            }


            browseTime = adSettings.getBrowseTime();
            optimizeEnabled = adSettings.isDpSwitch();
            interactionType = adSettings.getInteractionStyle();

            // The hint text and the guide animation both follow interactionType, the same value
            // bindActions uses to choose between shake, swipe and plain tap.
            InteractionConfigHelper.setHintText(material.getAdWords(), interactionType, checkText, logPrefix);
            ImageLoader.loadGifAnimation(mContext, shakeImage, interactionType);
            // If the logo fails to load, the logo view is hidden.
            ImageLoader.loadDefaultRoundedImage(mContext, material.getIconUrl(), logoImage, new ImageLoader.ImageCallback() {
                @Override
                public boolean onSuccess() {
                    AdLogger.debug(logPrefix + "LOGO 图片加载成功");
                    return false;
                }

                @Override
                public boolean onError(String msg) {
                    CommonUtils.hideView(logoImage);
                    AdLogger.error(logPrefix + "LOGO 图片加载失败 : " + msg);
                    return true;
                }
            });

            // 获取广告配置信息
            AdConfig2 sdkConfig = SdkEnvironment.getAdConfigStore();
            // The first media option whose slot ID equals adpId sets the sound switch and the
            // reward callback type. When no option matches or the config is missing, awardCbType
            // stays 0 and requestIncentive grants rewards locally.
            if (sdkConfig != null) {
                List<Config.MediaOption> mediaList = sdkConfig.getMediaOptions();

                // An empty list ends initData here. Everything above has already been applied, so
                // only the sound switch and awardCbType keep their defaults.
                if (mediaList == null || mediaList.size() <= 0) {
                    AdLogger.error(logPrefix + "广告位配置获取失败");
                    return;
                }
                for (Config.MediaOption mediaOption : mediaList) {
                    if (mediaOption != null && mediaOption.getAdpId().equals(adpId)) {
                        // The switch is checked when playSounds is false, so a checked switch
                        // means muted. For example, playSounds = true leaves it unchecked.
                        soundSwitch.setChecked(!mediaOption.getPlaySounds());
                        awardCbType = mediaOption.getAwardCbTypeValue();
                        break;
                    }
                }

            } else {
                AdLogger.error(logPrefix + "配置获取失败");
            }
        } catch (Throwable throwable) {
            onPlayError("initData()出现异常: " + throwable);
        }
    }

    /**
     * 曝光
     *
     * @param autoPlay 是否上报视频开始播放事件
     */
    public void onExposure(boolean autoPlay) {
        try {
            // Exposure moves playState to 11, which onPause and onResume read to decide whether to
            // pause and resume the player. The 3013 event is reported on every call, before the
            // once-only check below.
            playState = 11;
            CommonUtils.showView(timeText);
            CommonUtils.showView(soundSwitch);
            trackEvent("impression", 3013, logPrefix + "曝光开始->");

            // Only a response ID that the loader registered in shownFlags goes further. An unknown
            // ID or a missing map ends the method after the 3013 event, with no show callback, no
            // timers and no 3014 event.
            if (RewardVideoAdLoader.shownFlags == null || !RewardVideoAdLoader.shownFlags.containsKey(responseId))
                return;
            // The flag is set to true before the callback, so a second exposure for the same
            // response ID skips the show callback, the start-of-play report, the red packet rain
            // and the 3014 impression.
            if (!RewardVideoAdLoader.shownFlags.get(responseId)) {
                RewardVideoAdLoader.shownFlags.put(responseId, true);
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }

                if (autoPlay) {
                    AdEventReporter.reportVideoProgress(adData, 1, 0, "激励视频开始播放事件->");
                }

                if (redPacketEnabled) {

                    // The red packet rain runs in two stages. 2000 ms after exposure the rain
                    // starts and its layout takes taps, and 8000 ms after that
                    // releaseRedPacketRain stops it, so without a tap the rain runs from about 2 s
                    // to about 10 s after exposure.
                    countDownTimer = new CountDownTimer2(2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // 倒计时进行中
                        }

                        @Override
                        public void onFinish() {
                            // The finished first timer is stopped and dropped before
                            // countDownTimer is reused for the second stage, so
                            // releaseRedPacketRain only has the current timer to stop.
                            if (countDownTimer != null) {
                                countDownTimer.stop();
                                countDownTimer = null;
                            }
                            // 倒计时完成后的逻辑
                            bindTouchListener(redPacketLayout, false, true);
                            // The rain layout was just bound with isRedPacked true, so a tap on it
                            // reports a click and ends the rain at once.
                            RedPacketRain.getInstance().startRain(mContext, redPacketLayout);

                            countDownTimer = new CountDownTimer2(8000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // 倒计时进行中
                                }

                                @Override
                                public void onFinish() {
                                    releaseRedPacketRain();
                                }
                            };
                            countDownTimer.start();
                        }
                    };
                    countDownTimer.start();

                }
                // This event is sent with uploadImp true, so trackEvent also calls
                // AdEventReporter.reportImpression. It sits inside the first-exposure branch, so
                // it runs once per response ID.
                trackEvent("impression", 3014, true, logPrefix + "广告曝光->");
            }
        } catch (Throwable throwable) {
            onPlayError("通用播放逻辑出现异常: " + throwable);
        }
    }

    /**
     * 播放完成
     */
    public void onPlayComplete() {
        try {
            // Completion sets playState to 12, so onPause and onResume no longer touch the player.
            // The subclass stops its player through onPlaybackEnd before the sound switch is
            // disabled and hidden.
            playState = 12;
            onPlaybackEnd();
            if (soundSwitch != null) {
                soundSwitch.setClickable(false);
                CommonUtils.hideView(soundSwitch);
            }
            if (timeText != null) {
                // The timer text becomes the granted text unless a browse-task text is already
                // showing, so the texts set by onRewardEvent and requestIncentive are not
                // overwritten.
                String currentText = String.valueOf(timeText.getText());
                if (!currentText.equals("浏览完成，奖励已发放") && !currentText.equals("请完成浏览任务")) {
                    timeText.setText("奖励已发放");
                }
            }
            if (rewardListener != null) {
                // rewardIssued lets onRewardEvent run at most once per page, even if completion is
                // reported again. With no listener it is not called from here at all.
                if (!rewardIssued) {
                    rewardIssued = true;
                    onRewardEvent(false);
                }

                rewardListener.onVideoComplete();
            }
        } catch (Throwable throwable) {
            // Any failure in completion handling closes the ad, telling the listener first when
            // there is one.
            AdLogger.error(logPrefix + "播放完成处理通用逻辑异常 : " + throwable);
            if (rewardListener != null) {
                rewardListener.onAdClose();
            }
            onAdClose();
        }
    }

    /**
     * 绑定点击事件
     */
    public void bindActions() {
        try {

            // The close button handles its own touches. checkMisTouch decides from closeTouched,
            // the settings and the random startDelay whether a press counts as an ad click. A
            // counted press records and reports the touch only while canCallback holds, then goes
            // through onAdClicked without closing the page.
            closeButton.setOnTouchListener((v, event) -> {
                try {
                    int action = event.getAction();

                    boolean missCheck = InteractionConfigHelper.checkMisTouch(closeTouched, adSettings, startDelay, logPrefix);
                    if (missCheck) {// 关闭按钮点击作为广告点击处理
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (canCallback()) {
                                AdClickHandler.recordTouchPosition(mContext, touchData, event);
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (canCallback()) {
                                AdClickHandler.reportClick(mContext, touchData, event, adData, logPrefix);
                            }
                            // closeTouched becomes true before onAdClicked runs, and checkMisTouch
                            // receives that value on the next press.
                            closeTouched = true;
                            onAdClicked(false, false, "点击关闭按钮");
                        }
                    } else {
                        // 直接关闭
                        if (action == MotionEvent.ACTION_UP) {
                            // A press that does not count as a click closes the page on ACTION_UP,
                            // after the 4003 event. An error in this handler also closes the page.
                            trackEvent("click", 4003, logPrefix + "点击关闭按钮->");
                            closePage();
                        }

                    }
                } catch (Throwable e) {
                    AdLogger.error(logPrefix + "关闭按钮点击异常: " + e);
                    closePage();
                }

                // Returning true for every event, ACTION_DOWN included, keeps the gesture coming
                // to this listener, so its ACTION_UP is seen.
                return true;
            });

            int sensitivity = adSettings.getSensitivity();

            // Shake needs style 1 or 3 and a sensitivity above 0. With a sensitivity of 0 or less,
            // styles 1 and 3 fall to the last branch and get plain page taps with the guide image
            // hidden.
            if ((interactionType == 1 || interactionType == 3) && sensitivity > 0) {
                //开启双向摇动或摇一摇
                shakeDetector = new ShakeDetector(mContext, sensitivity, logPrefix, (x, y, z) -> {
                    try {

                        // Each shake resets the click record, stores the three sensor values as
                        // the position with slide distance 2, and is then handled as a click with
                        // the click-reduction check turned on.
                        shakeCount++;

                        touchData.reset();
                        touchData.setSlideDistance(2);
                        touchData.setLocalX(x);
                        touchData.setLocalY(y);
                        touchData.setLocalZ(z);

                        onAdClicked(true, false, "摇一摇或双向摇动");

                        // A limit above 0 caps the shakes: with maxShakeCount 3, the detector is
                        // stopped and dropped after the third shake. A limit of 0 or less never
                        // stops it here.
                        if (maxShakeCount > 0 && shakeCount >= maxShakeCount) {
                            AdLogger.error(logPrefix + "摇动已到最大次数限制,注销摇一摇功能");
                            stopShake();
                        }
                    } catch (Throwable e) {
                        AdLogger.error(logPrefix + "触发双向摇动或摇一摇功能处理异常: " + e);
                    }
                });

                // Shake styles keep page taps as well, so the video area can be tapped as well as
                // shaken.
                bindPageClickListener(parentLayout);

            } else if (interactionType == 2) {// 划一划

                // For swipe style, the swipe listener takes the place of the tap listener on the
                // video area.
                bindSwipeListener(parentLayout);
            } else {
                AdLogger.error(logPrefix + "关闭交互功能");
                CommonUtils.hideView(shakeImage);
                bindPageClickListener(parentLayout);
            }
            // Taps on the ad info bar and on the guide area both go through onAdClicked. Only the
            // guide area is marked as a button click, and that flag is passed on to
            // handleDeepLinkClickWithCallback.
            bindTouchListener(adLayout, false, false);
            bindTouchListener(checkParent, true, false);
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "点击事件出现异常 : " + e);
        }
    }

    public final void bindTouchListener(final View view, final boolean isButtonClick, boolean isRedPacked) {

        if (view != null) {
            // ACTION_DOWN records where the touch began and ACTION_UP reports the click, each only
            // while canCallback holds. After the first counted click these taps still reach
            // onAdClicked and open the ad, but they report no more clicks.
            view.setOnTouchListener((v, event) -> {
                try {
                    final int action = event.getAction();

                    if (action == MotionEvent.ACTION_DOWN) {//按下

                        if (canCallback()) {
                            AdClickHandler.recordTouchPosition(mContext, touchData, event);
                        }

                        // Returning true on ACTION_DOWN is what lets this view receive the
                        // matching ACTION_UP.
                        return true;

                    } else if (action == MotionEvent.ACTION_UP) {//抬起

                        if (canCallback()) {
                            AdClickHandler.reportClick(mContext, touchData, event, adData, logPrefix);
                        }

                        // A tap on the red packet rain ends the rain before the click is handled.
                        if (isRedPacked) {
                            releaseRedPacketRain();
                        }

                        onAdClicked(false, isButtonClick, "点击");
                        return true;
                    }
                } catch (Throwable e) {
                    AdLogger.error(logPrefix + "处理页面底部点击事件异常: " + e);
                }
                // Other actions, and any action that throws, return false and are left to the
                // view.
                return false;
            });
        }
    }

    public final void bindSwipeListener(View view) {
        if (view != null) {

            // A finished swipe records its start, reports a slide event and opens the ad through
            // onVideoClicked rather than onAdClicked. Unlike taps, the swipe is recorded and
            // reported even when canCallback is false.
            view.setOnTouchListener(new SlideTouchListener(mContext, logPrefix, (eDown, eUp) -> {
                try {

                    AdClickHandler.recordTouchPosition(mContext, touchData, eDown);
                    AdClickHandler.reportSlideEvent(mContext, touchData, eUp, adData, false, logPrefix);
                    onVideoClicked("划一划");
                } catch (Throwable throwable) {
                    AdLogger.error(logPrefix + "触发划一划功能处理异常: " + throwable);
                }
            }));
        }
    }

    /**
     * 点击后触发的事件
     *
     * @param reduceClick   是否需要判断点击扣量
     * @param isButtonClick 是否为按钮点击
     * @param text          触发方式
     */
    public final void onAdClicked(boolean reduceClick, boolean isButtonClick, String text) {
        try {
            // While canCallback holds, the flag for this response ID is set to true first, so
            // across all paths in this class the click callback and the 4001 event fire at most
            // once per response ID. The ad is still opened below on every call.
            AdLogger.error(logPrefix + "触发" + text + ",判断是否需要回调,responseId = " + responseId + " -> " + (RewardVideoAdLoader.rewardFlags == null ? "集合为空" : RewardVideoAdLoader.rewardFlags.toString()));

            //上报点击日志
            if (canCallback()) {
                RewardVideoAdLoader.rewardFlags.put(responseId, true);

                // Only shake passes reduceClick as true. checkClickReduce then chooses between the
                // callback with a full click record (when a listener is set) and a click record
                // with no callback. Without a click record, nothing is reported.
                if (reduceClick) {
                    if (touchData != null) {
                        boolean checkResult = InteractionConfigHelper.checkClickReduce(adSettings, logPrefix);

                        if (checkResult) {

                            if (rewardListener != null) {
                                rewardListener.onAdClick();

                                AdEventReporter.reportClick(adData, touchData, logPrefix);
                            }
                        } else {
                            // 不回调点击
                            AdEventReporter.reportClickWithoutType(adData, touchData, logPrefix);
                        }

                    } else {
                        AdLogger.error(logPrefix + "处理广告点击失败,adClick为空");
                    }
                } else {
                    // Without reduction the listener gets onAdClick, but no AdEventReporter click
                    // record is sent from here.
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                }

                trackEvent("click", 4001, logPrefix + "上报广告点击->");
            }

            // The ad is opened whatever canCallback says. Download progress fills the progress
            // bar, and each download and install stage, as well as the deep link result, is
            // reported as its own 6000-range event.
            AdClickHandler.handleDeepLinkClickWithCallback(RewardVideoActivity2.this, adData, optimizeEnabled, isButtonClick, new DownloadListener2() {
                @Override
                public void onStart() {
                    CommonUtils.showView(progressBarLayout);
                    trackEvent("download", 6001, logPrefix + "开始下载->");
                }

                @Override
                public void onProgress(int percent) {
                    try {
                        if (progressBarLayout != null) {
                            if (progressBar != null) {
                                progressBar.setProgress(percent);
                            }
                            if (progressText != null) {
                                progressText.setText("已下载 " + percent + "%");
                            }
                        }
                    } catch (Throwable throwable) {
                        AdLogger.error(logPrefix + "下载进度更新出现异常: " + throwable);
                    }
                }

                @Override
                public void onComplete() {
                    updateDownloadText(true);
                    trackEvent("download", 6004, logPrefix + "下载完成->");
                }

                @Override
                public void onFailed() {
                    updateDownloadText(false);
                    trackEvent("download", 6003, logPrefix + "下载失败->");
                }

                @Override
                public void onInstall() {
                    trackEvent("download", 6005, logPrefix + "开始安装->");
                }

                @Override
                public void onInstalled() {
                    trackEvent("download", 6007, logPrefix + "安装完成->");
                }
            }, result -> {
                // Here 0 means the deep link opened and any other value means it failed. In
                // onDeeplinkResult only 1 counts as failure.
                if (result == 0) {
                    //成功
                    trackEvent("download", 6008, logPrefix + "Deeplink 唤起成功");
                } else {
                    trackEvent("download", 6009, logPrefix + "Deeplink 唤起失败");
                }
            });
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "点击事件处理异常: " + throwable);
        }
    }

    // 封装下载状态文本更新方法
    public final void updateDownloadText(boolean success) {
        try {

            // On success the button asks the user to install. On failure it shows the material's
            // ad words, or a default label when there is no ad or the ad words are empty. The
            // progress layout is left as it is.
            if (progressText != null) {
                if (success) {
                    progressText.setText("下载完成，点击安装");
                } else {
                    if (adData != null) {
                        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = adData.getMaterial();
                        if (!TextUtils.isEmpty(material.getAdWords())) {
                            progressText.setText(material.getAdWords());
                            return;
                        }
                    }
                    AdLogger.error("下载失败 , ad为空,设置按钮默认文字");
                    progressText.setText("查看详情");
                }
            }
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "下载完成,设置按钮文字,隐藏下载进度条异常 : " + throwable);
        }
    }

    public final void bindPageClickListener(View view) {
        if (view == null) return;

        // Page taps record the touch on ACTION_DOWN and report it on ACTION_UP while canCallback
        // holds, then open the ad through onVideoClicked. The deep link and web page branches
        // there fire the click callback themselves.
        view.setOnTouchListener((v, event) -> {
            try {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {//按下

                    if (canCallback()) {
                        AdClickHandler.recordTouchPosition(mContext, touchData, event);
                    }

                    return true;

                } else if (action == MotionEvent.ACTION_UP) {//抬起

                    if (canCallback()) {
                        AdClickHandler.reportClickEvent(mContext, touchData, event, adData, false, false, logPrefix);
                    }
                    onVideoClicked("点击");

                    return true;
                }
            } catch (Throwable throwable) {
                AdLogger.error(logPrefix + "页面点击事件处理异常: " + throwable);
            }

            return false;
        });
    }

    /**
     * 视频点击事件
     */
    public final void onVideoClicked(String text) {
        try {
            // Targets are tried in order: deep link, then a click-through or landing URL in a web
            // view, then the subclass's fallback page. An ad with both a deep link and a landing
            // URL goes to the deep link first, and to the web view only if the deep link fails.
            if (adData != null && !TextUtils.isEmpty(adData.getDeeplinkUrl())) {
                AdLogger.debug(logPrefix + "视频被" + text + ",即将通过K打开app,优化是否开启 : " + optimizeEnabled);

                // Below API 31 the app is launched at once and the result is read directly; from
                // API 31 the open is delayed and the result comes back through the callback. Both
                // ways end in onDeeplinkResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // 低于 API 31 直接打开并返回结果
                    int result = AdClickHandler.launchDeepLinkApp(mActivity, adData, optimizeEnabled, false);
                    onDeeplinkResult(result);
                } else {
                    // API 31 及以上通过回调返回结果
                    AdClickHandler.openDeepLinkDelayed(mActivity, adData, optimizeEnabled, false, false, null, status -> {
                        onDeeplinkResult(status);
                    });
                }

            } else if (adData != null && (!TextUtils.isEmpty(adData.getClickThroughUrl()) || !TextUtils.isEmpty(adData.getLandingUrl()))) {
                openWebView();
            } else {
                openFallbackPage();
            }
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "视频播放器或缩略图点击或滑动后异常: " + throwable);
        }
    }

    public final void onDeeplinkResult(int result) {
        try {
            // Only 1 is treated as failure: it is reported as 6009, then falls back to the web
            // page or, with no URL, to the fallback page. Any other value counts as success.
            if (result == 1) {//deeplink dp打开失败
                trackEvent("download", 6009, logPrefix + "Deeplink 唤起失败");

                if (adData != null && (!TextUtils.isEmpty(adData.getClickThroughUrl()) || !TextUtils.isEmpty(adData.getLandingUrl()))) {
                    openWebView();
                } else {
                    AdLogger.error(logPrefix + "打开K应用失败时,打开H5发现url为空,H5也打开失败.");
                    openFallbackPage();
                }
            } else {//deeplink 打开成功
                AdLogger.error(logPrefix + "点击视频或缩略图后通过dp打开app成功,判断是否需要回调,responseId = " + responseId + " -> " + ((RewardVideoAdLoader.rewardFlags == null) ? "集合为空" : RewardVideoAdLoader.rewardFlags.toString()));

                trackEvent("download", 6008, logPrefix + "Deeplink 唤起成功");
                // 回调点击广告
                if (canCallback()) {
                    // The same once-only rule as onAdClicked applies: the flag is set before the
                    // callback, and the 4001 event and click record follow.
                    RewardVideoAdLoader.rewardFlags.put(responseId, true);
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }

                    trackEvent("click", 4001, logPrefix + "上报广告点击->");

                    if (touchData != null) {
                        // 广告点击记录: 常规点击
                        AdEventReporter.reportClick(adData, touchData, logPrefix);
                    }
                }
            }
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "videoClickDpOpenFailedDispose()出现异常: " + throwable);
        }
    }

    public final void openWebView() {

        try {
            AdLogger.error(logPrefix + "视频被点击,即将打开H5页面,判断是否需要回调,responseId = " + responseId + " -> " + ((RewardVideoAdLoader.rewardFlags == null) ? "集合为空" : RewardVideoAdLoader.rewardFlags.toString()));
            // 回调点击广告
            if (canCallback()) {
                // On the web page path the click record is sent before the callback, and the page
                // opens whether or not the callback ran.
                RewardVideoAdLoader.rewardFlags.put(responseId, true);
                if (touchData != null) {
                    // 广告点击记录: 常规点击
                    AdEventReporter.reportClick(adData, touchData, logPrefix);
                }
                if (rewardListener != null) {
                    rewardListener.onAdClick();
                }
                trackEvent("click", 4001, logPrefix + "上报广告点击->");
            }
            AdClickHandler.openWebViewPage(this, adData, optimizeEnabled);
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "openWebView()出现异常: " + throwable);
        }
    }

    /**
     * 发放奖励
     */
    public void onRewardEvent(boolean isTwoDialog) {
        try {

            // rewardType 1 grants at once. Other types grant at once when there is no ad, when
            // browseTime is 0, or when the ad is a download. Otherwise a dialog is shown: type 2
            // holds the reward until the browse task is done, and other types grant now and offer
            // an extra reward for browsing. isTwoDialog is true when onResume reopens the dialog,
            // and it stops a second immediate grant.
            AdLogger.info(logPrefix + "准备发放奖励,奖励类型: " + rewardType);

            if (rewardType == 1) {
                if (!isTwoDialog) {
                    requestIncentive(0);
                }
                return;
            }


            //获取当前广告的浏览时间
            if (adData == null || browseTime == 0) {
                AdLogger.error(logPrefix + "当前广告对象或需要浏览的时间为空,直接发放奖励,needBrowseTime= " + browseTime);

                if (!isTwoDialog) {
                    requestIncentive(0);
                }
                return;
            }

            // 点击行为类型: 1 = 默认, 2 = 下载, 3 = deeplink, 4 = 小程序
            int clickActionType = 1;
            // The checks run in order, so an ad with both a deep link and a download URL counts as
            // a deep link (3) and still gets the dialog; only type 2 skips it. Types 1, 3 and 4
            // all take the same path below.
            if (!TextUtils.isEmpty(adData.getDeeplinkUrl())) {
                clickActionType = 3;
            } else if (!TextUtils.isEmpty(adData.getDownloadUrl())) {
                clickActionType = 2;
            } else if (!TextUtils.isEmpty(adData.getMiniAppName())
                    && !TextUtils.isEmpty(adData.getMiniAppPath())) {
                //小程序
                clickActionType = 4;
            }

            if (clickActionType == 2) {
                AdLogger.error(logPrefix + "当前广告点击后触发下载,忽略奖励类型,直接发放奖励");
                if (!isTwoDialog) {
                    requestIncentive(0);
                }
                return;
            }

            AwardDialog dialog;
            String tip = null;
            String rightText = null;
            // Type 2 withholds the reward: the left button closes the ad with no reward, and the
            // reward comes only from onResume once the browse task is long enough.
            if (rewardType == 2) {
                if (timeText != null) {
                    timeText.setText("请完成浏览任务");
                }
                dialog = new AwardDialog(this);
                tip = String.format("点击浏览 %ds 才可以获得奖励", browseTime);
                rightText = "开始获取奖励";
                dialog.setTitleText("即将获得奖励");
                dialog.setRightText(rightText);
                dialog.setLeftListener(() -> {
                    if (debugMode) {
                        trackEvent("reward_video", 7003, logPrefix + "点击坚决退出->");
                    }
                    //关闭广告或者回调关闭广告
                    if (rewardListener != null) {
                        rewardListener.onAdClose();

                    }
                    onAdClose();

                });
            } else {
                // Every other type grants the completion reward here, except in the reopened
                // dialog, and the dialog offers an extra reward for browsing.
                if (!isTwoDialog) {
                    requestIncentive(0);
                }
                dialog = new AwardDialog(this);
                tip = String.format("点击浏览 %ds 额外获得更多奖励", browseTime);
                rightText = "获取额外奖励";
                dialog.setTitleText("额外获得奖励");
                dialog.setRightText(rightText);
                dialog.setLeftListener(() -> {
                    if (debugMode) {
                        trackEvent("reward_video", 7003, logPrefix + "点击坚决退出->");
                    }
                    //关闭广告或者回调关闭广告
                    if (rewardListener != null) {
                        rewardListener.onAdClose();

                    }
                    onAdClose();
                });

            }
            // The seconds in the tip are highlighted; if highlightSeconds gives an empty result,
            // the plain tip is used. With browseTime 5, the type 2 tip reads 点击浏览 5s 才可以获得奖励.
            SpannableString spannableString = CommonUtils.highlightSeconds(tip, browseTime);
            if (!TextUtils.isEmpty(spannableString)) {
                dialog.setMessage(spannableString);

            } else {
                dialog.setMessage(tip);

            }
            dialog.show();

            // This is set after show(). The right button marks the browse task as started; the
            // next onPause then stamps browseStartTime, so onResume can time the visit.
            dialog.setAdClickHandler(adData, touchData, responseId, new AwardDialog.RightClickListener() {

                @Override
                public void onClick(View v) {
                    browsed = true;

                    if (debugMode) {
                        trackEvent("reward_video", 7004, logPrefix + "点击获取额外奖励->");
                    }

                    onAdClicked(false, true, "激励任务弹框点击");
                }
            });
            // Kept so onDestroy can dismiss it; a reopened dialog replaces the reference to the
            // earlier one.
            rewardDialog = dialog;
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "rewardEvent()出现异常: " + throwable);
        }
    }

    /**
     * 关闭按钮直接关闭页面时调用
     */
    public abstract void closePage();

    /**
     * 请求发放奖励
     *
     * @param type 类型，0:播放完成发放，1:任务浏览时长发放
     */
    public final void requestIncentive(int type) {
        try {
            // When awardCbType is 0, the reward is reported locally. Any other value asks the
            // server first. awardCbType stays 0 unless a matching media option was found in
            // initData.
            if (awardCbType == 0) {
                if (rewardListener != null) {
                    rewardListener.onRewardArrived(true, type, null);
                }
                if (timeText != null) {
                    timeText.setText(type == 0 ? "奖励已发放" : "浏览完成，奖励已发放");
                }

            } else {
                // The server result is posted to the UI thread with runOnUiThread before the
                // listener and views are touched. A non-empty message is passed in a Bundle under
                // the key message, and the timer text changes only on success.
                IncentiveClient client = new IncentiveClient();
                // 发放激励
                client.requestIncentive(RewardVideoActivity2.this, adConfig, (isSuccess, message) -> runOnUiThread(() -> {
                    Bundle bundle = null;
                    if (!TextUtils.isEmpty(message)) {
                        bundle = new Bundle();
                        bundle.putString("message", message);
                    }
                    if (rewardListener != null) {
                        rewardListener.onRewardArrived(isSuccess, type, bundle);
                    }
                    if (isSuccess && timeText != null) {
                        timeText.setText(type == 0 ? "奖励已发放" : "浏览完成，奖励已发放");
                    }
                }));
            }

            // In debug mode, the 7002 event is sent when the grant is requested, before any server
            // answer arrives.
            if (debugMode) {
                trackEvent("reward_video", 7002, logPrefix + "发放奖励->");
            }
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "requestIncentive()出现异常: " + throwable);
        }
    }

    /**
     * 关闭广告页面
     */
    public abstract void onAdClose();

    /**
     * 暂停播放视频,需要子类选择,控制自己的播放器
     */
    public abstract void pauseVideo();

    /**
     * 继续播放视频,需要子类选择,控制自己的播放器
     */
    public abstract void resumeVideo();

    /**
     * 视频播放完成时由子类处理播放器
     */
    public abstract void onPlaybackEnd();

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Shake detection restarts on every resume. The video resumes only while playState is
            // 11, so a finished or failed video stays stopped.
            AdLogger.error(logPrefix + "=====onResume(),播放状态= " + playState);

            resumeShake();
            if (playState == 11) {
                resumeVideo();
            }
            // 激励回到前台的时候再发放激励
            if (browsed && browseStartTime > 0) {
                // Time away is counted in whole seconds, rounded down. For example, paused at
                // 10,000 ms and resumed at 12,900 ms gives 2 s, which is short of a browseTime of
                // 3.
                int duration = (int) ((System.currentTimeMillis() - browseStartTime) / 1000);
                AdLogger.info(logPrefix + "浏览时间: " + duration + " 秒");

                // Type 2 grants the reward it withheld, as a completion reward (0); type 3 grants
                // the extra browse reward (1). Any other type grants nothing here.
                if (duration >= browseTime) {
                    if (rewardType == 2) {
                        requestIncentive(0);
                    } else if (rewardType == 3) {
                        requestIncentive(1);
                    }
                } else {
                    //未到时间再次拉起弹框
                    CommonUtils.showToast(this, "浏览时间不足 " + browseTime + " 秒，请重新浏览");
                    // A visit that is too short reopens the dialog with isTwoDialog true, so type
                    // 3 does not grant its completion reward a second time.
                    onRewardEvent(true);
                }
                // The browse state is cleared either way, so each visit is timed once; the
                // reopened dialog's button sets browsed again.
                browsed = false;
                browseStartTime = 0;
            }

        } catch (Throwable e) {
            AdLogger.error(logPrefix + "onResume()异常: " + e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            AdLogger.error(logPrefix + "=====onPause(),播放状态 = " + playState);
            // Shake is paused, not stopped, so onResume can restart it.
            pauseShake();
            if (playState == 11) {
                // While the video plays, an open retain dialog is closed and dropped before the
                // subclass pauses the player.
                if (retainDialog != null && retainDialog.isShowing()) {
                    retainDialog.dismiss();
                    retainDialog = null;
                    AdLogger.debug(logPrefix + "onPause() 挽留弹框已关闭");
                }
                pauseVideo();
            }
            if (browsed) {
                // The moment the page is paused during a browse task is the start point that
                // onResume measures from.
                browseStartTime = System.currentTimeMillis();
            }

        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "onPause()异常: " + throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            // Removes this ad's entries from the loader's maps, then clears responseId so a repeat
            // call does nothing. Once a newer page has replaced the static fields, they are left.
            boolean ownStatics = adData == ownAdData;
            if (ownStatics && !TextUtils.isEmpty(responseId)) {
                if (RewardVideoAdLoader.rewardFlags != null) {
                    RewardVideoAdLoader.rewardFlags.remove(responseId);
                }
                if (RewardVideoAdLoader.shownFlags != null) {
                    RewardVideoAdLoader.shownFlags.remove(responseId);
                }
                responseId = "";
            }
            // The shake sensor, the rain, the dialogs and the touch listeners of this page are
            // released whether or not it owns the statics.
            stopShake();
            releaseRedPacketRain();
            if (retainDialog != null) {
                if (retainDialog.isShowing()) {
                    retainDialog.dismiss();
                }
                retainDialog = null;
            }
            if (rewardDialog != null) {
                if (rewardDialog.isShowing()) {
                    rewardDialog.dismiss();
                }
                rewardDialog = null;
            }
            // Touch listeners are removed from the views, because their lambdas reach this
            // activity's fields.
            if (closeButton != null) {
                closeButton.setOnTouchListener(null);
            }
            if (parentLayout != null) {
                parentLayout.setOnTouchListener(null);
            }

            if (adLayout != null) {
                adLayout.setOnTouchListener(null);
            }
            if (checkParent != null) {
                checkParent.setOnTouchListener(null);
            }

            // 清理点击记录与浏览状态
            touchData = null;
            browsed = false;
            browseStartTime = 0;

            // 清理静态数据
            if (ownStatics) {
                // The shared statics are cleared only while adData still equals the ad captured in
                // onCreate; responseId was already cleared above under the same condition.
                adConfig = null;
                adData = null;
                rewardListener = null;
                adSettings = null;
                eventUploader = null;
                videoUrl = null;
                imageUrl = null;
                adpId = "";
                sourceType = 0;
                debugMode = false;
                cacheAd = false;
            }

            // 清理缓存
            ImageLoader.clearMemoryCache(this);
        } catch (Throwable th) {
            AdLogger.error(logPrefix + "页面销毁异常: " + th);
        }
    }

    public final void releaseRedPacketRain() {
        try {
            // Does nothing when the rain is off. When the rain is on, it stops any running timer,
            // clears pending work, stops the rain and drops the layout; after the first call
            // redPacketLayout is null, so later calls pass null to stopRain and skip the listener
            // removal.
            if (redPacketEnabled) {
                if (countDownTimer != null) {
                    countDownTimer.stop();
                    countDownTimer = null;
                }
                RedPacketRain.getInstance().removeCallbacksAndMessages(null);
                RedPacketRain.getInstance().stopRain(redPacketLayout);
                if (redPacketLayout != null) {
                    redPacketLayout.setOnTouchListener(null);
                }
                redPacketLayout = null;
            }
        } catch (Throwable throwable) {
            AdLogger.error(logPrefix + "关闭销毁红包雨异常: " + throwable);
        }
    }

    public final void resumeShake() {
        if (shakeDetector != null) {

            // The sensor restarts only for shake styles 1 and 3 and only while a detector exists.
            // stopShake drops the detector, so after the shake limit or onDestroy nothing
            // restarts.
            if (interactionType == 1 || interactionType == 3) {
                shakeDetector.startSensor();
            }
        }
    }

    public final void pauseShake() {
        if (shakeDetector != null) {
            shakeDetector.pauseSensor();
        }
    }

    public final void stopShake() {
        if (shakeDetector != null) {
            // Setting the detector to null makes later stop, pause and resume calls do nothing.
            shakeDetector.stopSensor();
            shakeDetector = null;
        }
    }

    /**
     * 曝光失败或者播放异常后回调错误并关闭页面
     *
     * @param format 异常信息
     */
    public void onPlayError(String format) {
        try {
            // Sets playState 13 so the lifecycle methods leave the player alone, reports the 3015
            // exposure failure and closes the ad. If that itself throws, the activity is finished
            // directly unless it is already finishing.
            playState = 13;
            AdLogger.error(logPrefix + format);
            trackEvent("impression", 3015, logPrefix + "曝光失败->");
            if (rewardListener != null) {
                rewardListener.onVideoError();
            }
            onAdClose();
        } catch (Throwable th) {
            AdLogger.error(logPrefix + "playError()出现异常: " + th + " ,msg: " + format);
            // 终极兜底：直接关闭页面
            if (!isFinishing()) {
                finish();
            }
        }
    }

    public final boolean canCallback() {
        // True only when the loader's map holds this response ID with the value false. The click
        // paths set it to true before their callbacks, so the first counted click makes this false
        // for the rest of the page.
        return RewardVideoAdLoader.rewardFlags != null &&
                RewardVideoAdLoader.rewardFlags.containsKey(responseId) &&
                !RewardVideoAdLoader.rewardFlags.get(responseId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onKeyDown receives key-down events, so the back key is consumed here and does not close
        // the page; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract void openFallbackPage();

    public void trackEvent(String action, int eventType, String TAG) {
        // Short form that does not upload an impression.
        trackEvent(action, eventType, false, TAG);
    }

    public final void trackEvent(String action, int eventType, boolean uploadImp, String TAG) {

        // Without an uploader nothing is reported, not even the impression that uploadImp would
        // add.
        if (eventUploader == null) {
            AdLogger.error(TAG + "日志打点对象为空,事件取消上报");
            return;
        }

        // The event is built on the logger's executor. Static fields are read when the task is
        // queued; instance fields are read when it runs.
        final EventReporter uploader = eventUploader;
        final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = adData;
        final String channelCodeId = adpId;
        final int channelId = sourceType;
        final boolean isCache = cacheAd;
        final boolean isDebug = debugMode;
        final String imageSrc = imageUrl;
        final String videoSrc = videoUrl;
        EventLogger.getExecutor().execute(() -> {

            try {
                // Each value lands in a ReportData field as written here; for example, the debug
                // flag goes into isLandscape and the image address into appVersion.
                ReportData data = new ReportData();
                data.eventName = action;
                data.eventType = eventType;
                data.channelCodeId = channelCodeId;
                data.eventCode = AbstractRtbAd.UNION_DOMOB_ID;
                data.channelId = channelId;
                data.isCache = isCache;
                data.templateId = adTypeCode;
                data.networkType = interactionType;
                data.isLandscape = isDebug;
                data.appVersion = imageSrc;
                data.deviceModel = videoSrc;

                if (ad != null) {

                    String deeplinkUrl = ad.getDeeplinkUrl();
                    String downloadUrl = ad.getDownloadUrl();
                    long bidPrice = ad.getBidPrice();

                    data.manufacturer = ad.getLandingUrl();
                    data.androidId = deeplinkUrl;
                    data.userAgent = downloadUrl;
                    // isPreload is true only when the ad has both a deep link and a download URL;
                    // the bid price fills both startTime and endTime.
                    data.isPreload = !TextUtils.isEmpty(deeplinkUrl) && !TextUtils.isEmpty(downloadUrl);
                    data.startTime = bidPrice;
                    data.endTime = bidPrice;

                    DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
                    if (material != null) {
                        data.osVersion = material.getTitle();
                        data.brand = material.getDescription();
                    } else {
                        AdLogger.error(TAG + "material对象为空,打点日志上传标题,描述无法获取");
                    }

                } else {
                    AdLogger.error(TAG + "ad对象为空,打点日志上传ad部分无法获取");
                }

                // The log is sent before the impression. Both sit in one try block, so a failure
                // while building the log also skips the impression.
                uploader.reportLog(data.toJson(), TAG);

                if (uploadImp) {
                    //上报展示
                    AdEventReporter.reportImpression(ad, TAG);
                }
            } catch (Throwable t) {
                AdLogger.error(TAG + "事件内容创建异常: " + t);
            }
        });
    }

}
