/*
 * Shows a rewarded ad as a still image with a countdown, reusing the video page's base class for
 * views, reward state and listener callbacks. setAdParams fills the shared static fields before
 * launch. onCreate builds the views and loads the image at imageUrl, and only a successful load
 * lets startCountdown start the timer and report exposure. The timer's finish calls
 * onPlayComplete, while pause, resume and the close flow drive the same timer and keep isPlaying
 * in step. Closing before the reward shows a retain dialog that either skips and closes or
 * resumes, and onAdClose stops the timer, clears imageUrl and finishes.
 */
package com.bririvan.sdk.ads.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.bririvan.sdk.ad.AdSettings2;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.dialog.AwardDialog;
import com.bririvan.sdk.dialog.RewardVideoActivity2;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.CountDownTimer2;
import com.bririvan.sdk.util.ImageLoader;

/**
 * 激励图片播放器页面
 */
public class RewardImgActivity extends RewardVideoActivity2 {

    // 广告图片
    public ImageView rewardImage;

    // 计时器
    public CountDownTimer2 countdownTimer;

    /**
     * True while the countdown runs. startTimer and resumeVideo set it, pauseVideo and
     * onPlaybackEnd clear it, and openFallbackPage reads it to choose between pausing and
     * resuming.
     */
    public boolean isPlaying = false;

    /**
     * Static bridge the image load callback uses to start the countdown on the given page.
     */
    public static void startRewardPage(RewardImgActivity activity) {
        activity.startCountdown();
    }

    /**
     * Stores into static fields that this page reads after it starts, so call it before launching.
     * The value stored in imageUrl is used as the image source in onCreate.
     */
    public static void setAdParams(DMAdConfig config,
                                   DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad,
                                   int adpType,
                                   String url,
                                   ChannelAdTracker tracker,
                                   long playStartTime,
                                   String reqId,
                                   AdSettings2 settigs,
                                   DMTemplateAd.RewardAdListener listener, boolean cacheAd, EventReporter reporter) {
        // config must not be null, because its code id is read right away.
        adConfig = config;
        adpId = adConfig.getCodeId();
        adData = ad;
        sourceType = adpType;
        imageUrl = url;
        rewardListener = listener;
        responseId = reqId;
        adSettings = settigs;
        // Qualified with the class name because the cacheAd parameter shadows the inherited static
        // field.
        RewardVideoActivity2.cacheAd = cacheAd;
        eventUploader = reporter;

        logPrefix = "激励图片播放器->";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The countdown is not started here but only in the image callback's onSuccess, so a
        // failed load goes to onPlayError with no timer and no exposure.
        try {
            // 视图初始化
            initView();

            // 获取页面数据
            initData();

            // 初始化事件
            bindActions();

            // 加载图片素材
            ImageLoader.loadImage(mContext, imageUrl, rewardImage, new ImageLoader.ImageCallback() {
                        @Override
                        public boolean onSuccess() {
                            AdLogger.debug(logPrefix + "图片加载成功");

                            // 开始播放广告
                            startRewardPage(RewardImgActivity.this);

                            return false;
                        }

                        @Override
                        public boolean onError(String error) {
                            onPlayError("图片加载失败: " + error);

                            // 消费事件
                            return true;
                        }
                    }
            );

        } catch (Throwable e) {
            onPlayError("页面创建异常: " + e);
        }
    }


    /**
     * 开始播放计时
     */
    public final void startCountdown() {
        try {
            // Falls back to 15 seconds only when adConfig is null; otherwise the configured reward
            // time is used as it is.
            int countdownTime = 15;
            if (adConfig != null) {
                countdownTime = adConfig.getRewardTime();
            }

            AdLogger.debug(logPrefix + "广告播放时长: " + countdownTime + " 秒");

            // Duration in milliseconds: for example, a reward time of 30 gives 30000.
            countdownTimer = new CountDownTimer2(countdownTime * 1000) {
                @Override
                public void onTick(long secondsUntilFinished) {
                    try {
                        // Divided by 1000 because the timer was built in milliseconds; integer
                        // division truncates, so 14500 is shown as 14.
                        long seconds = secondsUntilFinished / 1000;
                        if (timeText != null) {
                            timeText.setText("奖励将于 " + seconds + " 秒后发放");
                        }

                    } catch (Throwable e) {
                        AdLogger.error(logPrefix + "倒计页面更新异常: " + e);
                    }
                }

                @Override
                public void onFinish() {
                    AdLogger.info(logPrefix + "播放完成");

                    // 播放完成
                    onPlayComplete();
                }
            };

            // 开始计时
            startTimer();

            // 曝光事件
            onExposure(false);
        } catch (Throwable e) {
            onPlayError("页面开始播放异常: " + e);
        }
    }

    // 初始化界面
    @Override
    public void initView() {
        try {
            super.initView();

            // Looks up the image view after the base class has set up its views, and makes it
            // visible.
            rewardImage = findViewById(R.id.dm_ads_reward_video_img_view);
            CommonUtils.showView(rewardImage);
        } catch (Throwable e) {
            onPlayError("页面初始化异常: " + e);
        }
    }

    @Override
    public void closePage() {
        try {
            // Closes directly once the reward has been issued or playState equals 12; any other
            // state counts as an early close and gets the retain dialog.
            if (rewardIssued || playState == 12) {
                // 奖励已发放或播放完成时关闭
                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
                onAdClose();
            } else {
                // 播放完成之前关闭，弹出窗口
                retainDialog = new AwardDialog(RewardImgActivity.this).setLeftListener(() -> {
                    // Left button: reports the skip to the listener and closes the page without
                    // calling the listener's onAdClose.
                    DMTemplateAd.RewardAdListener skipListener = rewardListener;
                    if (skipListener != null) {
                        skipListener.onSkipVideo();
                    }
                    onAdClose();
                }).setRightListener(v -> {
                    // 继续播放
                    resumeVideo();
                    // Right button: resumes the countdown and drops the dialog reference.
                    if (retainDialog != null) {
                        retainDialog = null;
                    }
                });

                // The countdown is paused only when the dialog is actually shown, so if
                // checkActivity fails the timer keeps running.
                if (!retainDialog.isShowing() && OpenUtils.checkActivity(mActivity)) {
                    // 挽留弹框
                    retainDialog.show();

                    // 中断视频播放
                    pauseVideo();
                }
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "处理关闭按钮点击事件出现异常: " + e);

            // On any failure the page still tells the listener it closed and finishes, so the user
            // is not left stuck on it.
            DMTemplateAd.RewardAdListener closeListener = rewardListener;
            if (closeListener != null) {
                closeListener.onAdClose();
            }

            onAdClose();
        }
    }

    @Override
    public void openFallbackPage() {
        // Pauses a running countdown, otherwise resumes it.
        if (isPlaying) {
            pauseVideo();
        } else {
            resumeVideo();
        }
    }

    public final void startTimer() {
        try {
            // Set before the null check, so isPlaying becomes true even when no timer has been
            // built yet.
            isPlaying = true;
            if (countdownTimer != null) {
                countdownTimer.start();
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "startTimer()异常: " + e);
        }
    }

    @Override
    public void pauseVideo() {
        try {
            isPlaying = false;
            if (countdownTimer != null) {
                countdownTimer.pause();
            }

            // The pause button is shown while paused, and resumeVideo hides it again.
            CommonUtils.showView(pauseButton);

            AdLogger.debug(logPrefix + "视频暂停播放");
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "pausePlay()异常: " + e);
        }
    }

    @Override
    public void resumeVideo() {
        try {
            isPlaying = true;
            if (countdownTimer != null) {
                countdownTimer.resume();
            }

            CommonUtils.hideView(pauseButton);

            AdLogger.debug(logPrefix + "视频继续播放");
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "resumePlay()异常: " + e);
        }
    }

    @Override
    public void onPlaybackEnd() {
        try {
            isPlaying = false;
            if (countdownTimer != null) {
                // Nulling the timer makes later pause, resume and stop calls skip it, so a second
                // call, such as onDestroy after onAdClose, does nothing more.
                countdownTimer.stop();
                countdownTimer = null;
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "stopTimer()异常: " + e);
        }
    }

    @Override
    public void onAdClose() {
        // The finally block always calls finish, so the page closes even if resetting state or
        // stopping the timer throws.
        try {
            // 恢复默认状态
            rewardIssued = false;

            // 关闭计时器等
            onPlaybackEnd();

            // 清空视频缓存地址
            imageUrl = null;

        } catch (Throwable e) {
            AdLogger.error(logPrefix + "closePage() 出现异常: " + e);
        } finally {
            // 关闭页面
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the page is destroyed without passing through onAdClose.
        onPlaybackEnd();
    }

}
