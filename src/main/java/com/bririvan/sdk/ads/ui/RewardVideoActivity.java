/*
 * Plays a rewarded video ad on a TextureView, counts down to the reward and reports playback
 * progress events. setAdParams stores the ad, its video source and the listener in static fields
 * of the base page before the activity starts. onCreate then builds views, reads the cover url and
 * binds actions, and playback waits until the texture's surface is ready, which calls
 * prepareVideo. The prepare and completion listeners start the MediaPlayer, run a main-thread
 * progress timer that fires quarter events and issues the reward, and show the cover image at the
 * end. Close, pause and resume share the player, handler and timer fields, and onAdClose or
 * onDestroy stops the timer and drops the static video source.
 */
package com.bririvan.sdk.ads.ui;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.ad.AdSettings2;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.dialog.AwardDialog;
import com.bririvan.sdk.dialog.RewardVideoActivity2;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.FileProviderUtils;
import com.bririvan.sdk.util.ImageLoader;

import java.io.File;

/**
 * Adds MediaPlayer playback to the base page and acts as its own SurfaceTextureListener, so the
 * player is created only once a surface exists to draw on.
 */
public class RewardVideoActivity extends RewardVideoActivity2 implements TextureView.SurfaceTextureListener {

    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    public ImageView coverImage;
    /**
     * Starts empty, so the cover preload in the prepare listener is skipped unless initData has
     * filled it from the ad material.
     */
    public String videoCoverUrl = "";
    /**
     * Posts to the main looper so timer ticks can touch views and the player. onPlaybackEnd sets
     * it to null, and startProgressTimer creates it again.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so pauseVideo can remove it and resumeVideo can post the same runnable
     * again, with its countdown state intact.
     */
    public Runnable progressTimer;

    /**
     * Each flag lets its quarter event fire once per timer start. startProgressTimer resets them,
     * and the completion listener forces them true.
     */
    public boolean quarterReported = false;
    public boolean halfReported = false;
    public boolean threeQuarterReported = false;

    public ImageView loadingImage;

    /**
     * Static, so it is shared by every instance of the page. setAdParams sets it, and onAdClose
     * and onDestroy clear it.
     */
    public static File videoFile;

    /**
     * Must run before the activity is launched, because onCreate reads only these static fields.
     * adConfig must not be null, since its code id is read straight away.
     */
    public static void setAdParams(DMAdConfig adConfig,
                                   DMAdsApi.RTBAdsResponseInfo.Seat.Ad data,
                                   int mDspId,
                                   String url,
                                   File videoPath,
                                   ChannelAdTracker tracker,
                                   long successTime,
                                   String respId,
                                   AdSettings2 dmGeneralConfig,
                                   DMTemplateAd.RewardAdListener listener,
                                   boolean cacheAd,
                                   EventReporter event) {
        RewardVideoActivity2.adConfig = adConfig;
        RewardVideoActivity2.adpId = adConfig.getCodeId();
        RewardVideoActivity2.adData = data;

        RewardVideoActivity2.sourceType = mDspId;
        RewardVideoActivity2.videoUrl = url;
        RewardVideoActivity.videoFile = videoPath;
        RewardVideoActivity2.rewardListener = listener;

        RewardVideoActivity2.responseId = respId;
        RewardVideoActivity2.adSettings = dmGeneralConfig;
        RewardVideoActivity2.cacheAd = cacheAd;
        RewardVideoActivity2.eventUploader = event;

        // Debug mode is switched on for every ad set through this method.
        RewardVideoActivity2.debugMode = true;

        RewardVideoActivity2.logPrefix = "激励视频播放器->";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Setup goes ahead only with ad data and at least one source, either a file object or
            // a non-empty url.
            if (adData != null && (videoFile != null || !TextUtils.isEmpty(videoUrl))) {
                // Views come first because initData and bindActions use them. The player is not
                // prepared until the surface is available.
                initView();
                initData();
                bindActions();
            } else {
                // The three booleans are joined with no separator. For example, data present, no
                // file and a null url gives "falsetruetrue".
                onPlayError("视频播放失败,资源为空 : " + (adData == null) + (videoFile == null) + (videoUrl == null));
            }
        } catch (Throwable e) {
            onPlayError("视频页面创建异常: " + e);
        }
    }

    /***********************************************************************************************
     * 视频播放核心方法
     *
     **********************************************************************************************/


    public final void prepareVideo() {
        try {
            if (mContext == null || textureView == null) {
                onPlayError("未发现有效资源,播放失败");
                return;
            }

            // A new player is made on each call, and the field is replaced with it.
            mediaPlayer = new MediaPlayer();
            // getSurfaceTexture is only valid once the texture is available, which is why this
            // method is called from onSurfaceTextureAvailable.
            Surface surface = new Surface(textureView.getSurfaceTexture());
            mediaPlayer.setSurface(surface);

            // The local file takes precedence. If it is missing or no uri can be built, the code
            // falls through to the online source held in videoUrl.
            if (videoFile != null && videoFile.exists()) {
                Uri uri = FileProviderUtils.getFileUri(mContext, videoFile);
                if (uri != null) {
                    AdLogger.info(logPrefix + "准备播放 本地 视频");
                    mediaPlayer.setDataSource(mContext, uri);
                    // The local file is prepared on the calling thread, and the listeners are
                    // attached right after.
                    mediaPlayer.prepare();

                    setupPlayerListeners();
                    return;
                } else {
                    AdLogger.error(logPrefix + "本地视频资源uri为空,即将在线播放");
                }
            }

            if (!TextUtils.isEmpty(videoUrl)) {
                AdLogger.info(logPrefix + "准备播放 在线 视频");
                // The loading image is shown only on the online path. The prepare listener hides
                // it once playback starts.
                loadingImage = findViewById(R.id.dm_ads_reward_video_loading_img);
                CommonUtils.showView(loadingImage);
                ImageLoader.loadResourceImage(this, R.drawable.dm_ads_gif_loading, loadingImage);
                mediaPlayer.setDataSource(videoUrl);
                // prepareAsync keeps network buffering off the main thread, and the prepared
                // listener runs when it finishes.
                mediaPlayer.prepareAsync();
                setupPlayerListeners();
                return;
            }

            // Reached when the file is missing or unset and the url is empty.
            onPlayError("未发现有效资源,播放失败");
        } catch (Throwable e) {
            onPlayError("视频准备异常 : " + e);
        }
    }

    public final void setupPlayerListeners() {
        try {
            // Runs once preparation finishes. It sizes the view, works out the reward countdown,
            // starts playback and the timer, and applies the mute switch.
            mediaPlayer.setOnPreparedListener(mp -> {
                if (mp == null) {
                    return;
                }

                try {
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();

                    AdLogger.info(logPrefix + "视频准备完成,即将播放->width= " + videoWidth + ", height= " + videoHeight);
                    CommonUtils.fitVideoSize(textureView, videoWidth, videoHeight, coverImage);

                    // Milliseconds are truncated to whole seconds, so 15900 ms becomes 15.
                    int videoDuration = mp.getDuration() / 1000;

                    //获取广告激励时长
                    int rewardTime;
                    if (adConfig != null) {
                        rewardTime = adConfig.getRewardTime();
                    } else {
                        rewardTime = videoDuration;
                    }

                    int totalDuration;
                    // The countdown is the shorter of the reward time and the video length. A
                    // reward time of 30 on a 15 second video gives 15, and a reward time of 10
                    // gives 10.
                    if (rewardTime > videoDuration) {
                        totalDuration = videoDuration;
                    } else {
                        totalDuration = rewardTime;
                    }

                    AdLogger.debug(logPrefix + "视频时长 : " + videoDuration +
                            " 秒,用户设置时长 : " + rewardTime + " 秒,发放奖励时长 : " + totalDuration + " 秒");

                    // Playback starts before the timer, so the first tick sees isPlaying as true
                    // and does not stop at once.
                    mp.start();

                    // 启动倒计时
                    startProgressTimer(mp, totalDuration);

                    //隐藏视频加载中
                    CommonUtils.hideView(loadingImage);

                    onExposure(true);

                    // 上报播放开始事件
                    trackEvent("video", 5001, logPrefix + "视频开始播放->");

                    // 预加载视频封面图
                    if (!TextUtils.isEmpty(videoCoverUrl)) {
                        ImageLoader.preloadImage(mContext, videoCoverUrl);
                    }

                    try {
                        // A checked switch means muted. If the switch cannot be read, it is hidden
                        // and the volume is left at the player default.
                        if (soundSwitch.isChecked()) {
                            mp.setVolume(0f, 0f);
                        } else {
                            mp.setVolume(1f, 1f);
                        }
                    } catch (Throwable e) {
                        CommonUtils.hideView(soundSwitch);
                    }
                } catch (Throwable e) {
                    onPlayError("视频准备完播放时出现异常 : " + e);
                }
            });

            // On completion the page marks the play as complete, tries to swap the video for its
            // cover, sends every progress event not yet sent, and then releases the player.
            mediaPlayer.setOnCompletionListener(mp -> {
                try {
                    AdLogger.info(logPrefix + "视频播放完成");
                    onPlayComplete();
                    // Only a successful cover load hides the texture view. On failure the last
                    // video frame stays visible.
                    ImageLoader.loadImage(mContext, videoCoverUrl, coverImage, new ImageLoader.ImageCallback() {
                        @Override
                        public boolean onSuccess() {
                            AdLogger.info(logPrefix + "视频缩略图加载成功");
                            CommonUtils.showView(coverImage);
                            CommonUtils.hideView(textureView);

                            return false;
                        }

                        @Override
                        public boolean onError(String reason) {
                            AdLogger.info(logPrefix + "视频缩略图加载失败");
                            return true;
                        }
                    });
                    // 确保所有阶段都被上报，即使是0%
                    if (!quarterReported) {
                        // Setting these flags to true also lets any timer tick still pending end
                        // without posting again.
                        quarterReported = true;
                        trackEvent("video", 5002, logPrefix + "视频播放进度25%->");
                    }

                    if (!halfReported) {
                        halfReported = true;
                        trackEvent("video", 5003, logPrefix + "视频播放进度50%->");
                    }

                    if (!threeQuarterReported) {
                        threeQuarterReported = true;
                        trackEvent("video", 5004, logPrefix + "视频播放进度75%->");
                    }

                    trackEvent("video", 5005, logPrefix + "视频播放完成->");

                    // The final progress report is always sent as 100 percent.
                    AdEventReporter.reportVideoProgress(adData, 8, 100, "激励视频播放完成事件->");

                    // The field is set to null after release, so pause, resume and close skip the
                    // player from here on.
                    mp.release();
                    mediaPlayer = null;
                } catch (Throwable e) {
                    // Any failure after completion closes the page and notifies the listener, so
                    // the user is not left on a dead screen.
                    AdLogger.error(logPrefix + "视频播放完成后处理出现异常 : " + e);
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                    onAdClose();
                }
            });

            // Only playState values 10 and 11 are reported as play errors. Returning true marks
            // the error as handled, so MediaPlayer does not then call the completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (playState == 10 || playState == 11) {
                    onPlayError("视频播放失败, what = " + what + " ,extra = " + extra);
                }
                return true;
            });
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "设置视频播放监听异常 : " + e);
        }
    }

    /**
     * A totalDurationSeconds of zero or less, for example a video under one second truncated to 0,
     * gives no countdown and no timer-driven progress events.
     */
    public final void startProgressTimer(MediaPlayer mediaPlayer, long totalDurationSeconds) {
        try {
            if (totalDurationSeconds <= 0) {
                AdLogger.error(logPrefix + "视频总时长获取失败,无法显示倒计时进度");
                return;
            }

            // onPlaybackEnd sets handler to null, so a handler is created again before
            // posting.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The flags are reset so each new timer reports every quarter again.
            quarterReported = false;
            halfReported = false;
            threeQuarterReported = false;

            progressTimer = new Runnable() {
                // Holds the time of the last post. The next delay is worked out from it.
                public long lastTickTime = System.currentTimeMillis();
                // Makes sure the reward and the countdown-finished event fire once, even if
                // several ticks see zero seconds remaining.
                public boolean countdownFinished = false;

                @Override
                public void run() {
                    try {
                        // The loop stops when playback is paused or has stopped. resumeVideo posts
                        // the same runnable again to restart it.
                        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {

                            return;
                        }

                        int currentPos = mediaPlayer.getCurrentPosition();
                        int videoDuration = mediaPlayer.getDuration();

                        if (videoDuration > 0) {

                            // The fraction of the video played. For example, 7500 ms of 30000 ms
                            // gives 0.25, which sends the quarter event.
                            float progress = (float) currentPos / videoDuration;

                            if (!quarterReported && progress >= 0.25F) {
                                quarterReported = true;
                                trackEvent("video", 5002, logPrefix + "视频播放进度25%->");
                            }
                            if (!halfReported && progress >= 0.5F) {
                                halfReported = true;
                                trackEvent("video", 5003, logPrefix + "视频播放进度50%->");
                            }
                            if (!threeQuarterReported && progress >= 0.75F) {
                                threeQuarterReported = true;
                                trackEvent("video", 5004, logPrefix + "视频播放进度75%->");
                            }
                        }

                        // 使用视频播放位置计算，而不是实际经过的时间
                        long elapsedSeconds = currentPos / 1000;
                        // For example, a position of 9800 ms counts as 9 seconds, so a 15 second
                        // countdown shows 6 seconds left.
                        long remainingSeconds = totalDurationSeconds - elapsedSeconds;

                        // A negative remainder means the video runs past the reward time. The text
                        // is then left as it was.
                        if (remainingSeconds >= 0) {
                            // 更新倒计时显示
                            if (timeText != null) {
                                timeText.setText("奖励将于 " + remainingSeconds + " 秒后发放");
                            }

                            // Ticks are kept at or under about 500 ms apart, so the whole second
                            // where the remainder reaches zero is normally seen.
                            if (remainingSeconds == 0 && !countdownFinished) {
                                countdownFinished = true;
                                // 倒计时结束,发放奖励
                                if (!rewardIssued) {
                                    // The reward needs both a config and a listener. Without them
                                    // rewardIssued stays false, so closePage will still offer the
                                    // retention dialog.
                                    if (adConfig != null && rewardListener != null) {
                                        rewardIssued = true;
                                        onRewardEvent(false);
                                    }
                                }


                                // 上报倒计时完成事件
                                trackEvent("reward_video", 7001, logPrefix + "广告倒计时完成->");
                            }
                        }

                        // Ticks continue after the countdown until the 75% progress event is sent.
                        if (remainingSeconds > 0 || !threeQuarterReported) {
                            // 计算下次更新延迟
                            long nowTime = System.currentTimeMillis();
                            long deltaTime = nowTime - lastTickTime;
                            // The delay takes the time since the last post away from one second,
                            // then clamps the result to 300 to 500 ms. A gap of 500 gives 500, and
                            // a gap of 800 gives 200, which becomes 300.
                            long nextDelay = Math.min(500, 1000 - deltaTime);
                            nextDelay = Math.max(300, nextDelay); // 确保延迟不小于300ms

                            handler.postDelayed(this, nextDelay);
                            // The time is taken after posting, so the next gap measures the real
                            // interval between ticks.
                            lastTickTime = System.currentTimeMillis();
                        }
                    } catch (Throwable e) {
                        AdLogger.error(logPrefix + "定时更新播放进度出现异常: " + e);
                    }
                }
            };

            // The first tick runs at once, so the countdown text appears without waiting.
            handler.post(progressTimer);
        } catch (Throwable e) {
            AdLogger.error("倒计时功能异常 : " + e);
            // If the timer cannot be set up, the countdown text is hidden rather than left stale.
            CommonUtils.hideView(timeText);
        }
    }

    /***********************************************************************************************
     * 事件相关方法
     *
     **********************************************************************************************/

    @Override
    public void bindActions() {
        try {
            // The base actions are bound first. This method then adds the mute switch handling.
            super.bindActions();

            soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    // Volume is changed only while playing. A paused player picks up the switch
                    // state again on resume.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        if (isChecked) {
                            mediaPlayer.setVolume(0f, 0f);
                        } else {
                            mediaPlayer.setVolume(1f, 1f);
                        }
                    }
                } catch (Throwable e) {
                    CommonUtils.hideView(soundSwitch);
                }
            });
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "点击事件出现异常 : " + e);
        }
    }

    @Override
    public void closePage() {
        try {
            if (rewardIssued || playState == 12) {

                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
                onAdClose();
            } else {
                // 创建并保存对话框引用
                retainDialog = new AwardDialog(RewardVideoActivity.this).setLeftListener(() -> {
                    try {
                        if (mediaPlayer != null && playState != 12) {
                            int totalDuration = mediaPlayer.getDuration();
                            int currentDuration = mediaPlayer.getCurrentPosition();

                            if (totalDuration > 0 && currentDuration > 0) {
                                // Integer percentage, for example 12000 ms of 30000 ms gives 40. A
                                // position of 0 sends no report.
                                int percentage = (currentDuration * 100) / totalDuration;
                                AdLogger.debug(logPrefix + "视频停止时的实际播放进度是: " + percentage + "%");
                                AdEventReporter.reportVideoProgress(adData, 8, percentage, "激励视频播放进度事件->");
                            }
                        }
                    } catch (Throwable e) {
                        AdLogger.error(logPrefix + "计算视频播放进度出现异常: " + e);
                    } finally {
                        if (rewardListener != null) {
                            rewardListener.onSkipVideo();
                        }
                        onAdClose();
                    }
                }).setRightListener(v -> {
                    // Choosing to keep watching resumes playback and drops the dialog reference,
                    // so a later close builds a fresh dialog.
                    resumeVideo();
                    if (retainDialog != null) {
                        retainDialog = null;
                    }
                });
                // The dialog is shown only if it is not already showing and the activity is still
                // usable. The video is paused only in that case.
                if (!retainDialog.isShowing() && OpenUtils.checkActivity(mActivity)) {
                    // 显示对话框
                    retainDialog.show();
                    pauseVideo();
                }
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "处理关闭按钮点击事件出现异常: " + e);
            // If the close handling fails, the page still notifies the listener and closes.
            if (rewardListener != null) {
                rewardListener.onAdClose();
            }
            onAdClose();
        }
    }

    @Override
    public void openFallbackPage() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    pauseVideo();
                } else {
                    resumeVideo();
                }
            } else {
                AdLogger.error(logPrefix + "mediaPlayer为空,无法处理视频点击事件");
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "暂停或继续播放视频管理模块异常: " + e);
        }
    }

    /**
     * 暂停视频
     */
    @Override
    public void pauseVideo() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                if (handler != null && progressTimer != null) {
                    handler.removeCallbacks(progressTimer);
                }
                // 显示暂停按钮
                CommonUtils.showView(pauseButton);
                AdLogger.debug(logPrefix + "视频暂停播放");

                // 上报播放暂停事件
                trackEvent("video", 5006, logPrefix + "视频播放暂停->");
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "pausePlay()出现异常: " + e);
        }
    }

    /**
     * 继续播放视频
     */
    @Override
    public void resumeVideo() {
        // The timer is posted again only while the handler and runnable still exist. After
        // onPlaybackEnd has cleared them, playback resumes with no countdown.
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();

                if (handler != null && progressTimer != null) {
                    handler.post(progressTimer);
                }

                // 隐藏暂停按钮
                CommonUtils.hideView(pauseButton);
                AdLogger.debug(logPrefix + "视频继续播放");

                // The volume is set again here because the switch listener changes volume only
                // while the video is playing.
                float volume = soundSwitch.isChecked() ? 0f : 1f;
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "resumePlay()出现异常: " + e);
        }
    }

    @Override
    public void onAdClose() {
        try {
            rewardIssued = false;

            onPlaybackEnd();

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            // With both sources cleared, a new launch made without setAdParams fails the source
            // check in onCreate.
            videoUrl = null;
            videoFile = null;
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "closePage() 出现异常: " + e);
        } finally {
            finish();
        }
    }

    /**
     * 停止计时器
     */
    @Override
    public void onPlaybackEnd() {
        // Both references are cleared only when both exist. Later posts then find a null handler,
        // and the checks in pauseVideo and resumeVideo skip the timer.
        try {
            if (handler != null && progressTimer != null) {
                handler.removeCallbacks(progressTimer);
                handler = null;
                progressTimer = null;
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "stopTimer()出现异常: " + e);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the player is released, so no tick reads a released player.
        super.onDestroy();
        try {
            onPlaybackEnd();

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // super.onDestroy has cleared adData unless a newer page has replaced it; that page's
            // video stays.
            if (adData == null) {
                videoFile = null;
            }
        } catch (Throwable ignore) {
        }
    }

    /***********************************************************************************************
     * 视图和数据相关方法
     *
     **********************************************************************************************/


    @Override
    public void initData() {
        super.initData();

        // onCreate checks that adData is not null before calling this method.
        videoCoverUrl = adData.getMaterial().getVideoCover();
    }

    @Override
    public void initView() {
        super.initView();

        textureView = findViewById(R.id.dm_ads_reward_video_view);
        CommonUtils.showView(textureView);
        // Registering the listener is what starts playback, through onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);

        coverImage = findViewById(R.id.dm_ads_reward_video_cover);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            if (playState == 11) {
                AdLogger.error(logPrefix + "播放中 Surface 重建,重新绑定");
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(new Surface(surface));
                }
            } else {
                if (playState == 12) {
                    AdLogger.error(logPrefix + "已播放完成,忽略");
                    return;
                }

                if (playState == 13) {
                    AdLogger.error(logPrefix + "视频播放失败,忽略");
                    return;
                }

                AdLogger.info(logPrefix + "TextureView 可用,可以开始播放视频");
                prepareVideo();
            }
        } catch (Throwable e) {
            AdLogger.error(logPrefix + "onSurfaceTextureAvailable异常: " + e);
        }
    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView to release the SurfaceTexture itself. A later
        // available callback brings a new texture.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
