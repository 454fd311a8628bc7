/*
 * Plays one ad video on a TextureView through MediaPlayer and reports playback milestones to a
 * FeedAdListener and to AdEventReporter. A subclass supplies the views and calls prepareVideo once
 * the TextureView has a SurfaceTexture. prepareVideo picks the cached file or the URL, and the
 * listeners from setPlayerListeners drive the rest: the prepared callback starts playback and the
 * progress timer, the completion callback fires any missing quartiles and frees the player, and
 * the error callback hands off to playError. playState (10 idle, 11 playing, 12 complete, 13
 * failed) gates pause, resume, release and surface handling.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.listener.FeedAdListener;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.FileProviderUtils;
import com.bririvan.sdk.util.ImageLoader;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频播放配置
 * <p>
 * 视频播放的抽象基类，不涉及具体UI实现，具体实现在子类中
 * <p>
 * 提供视频播放的 初始化、事件监听、状态管理、进度上报、视频控制。
 *
 * @Note 使用方式 ：继承此类 + UI实现 + 事件回调 + 播放流程控制
 **/

public abstract class FeedVideoPlayer {

    /*********-------------------UI控件-----------*********/
    // 视频view
    public TextureView textureView;
    // 视频封面图
    public ImageView coverView;
    // 视频加载动画view
    public ImageView loadingView;

    /*********-------------------核心组件-----------*********/

    public Context context;
    // 广告对象
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    // 视频播放组件
    public MediaPlayer mediaPlayer;
    // 绑定到MediaPlayer的Surface
    private Surface surface;
    // 事件监听 - 用于记录视频播放进度
    public FeedAdListener eventListener;
    // 播放进度检测任务
    public Runnable progressTask;
    // 定时任务处理器
    public Handler handler = new Handler(Looper.getMainLooper());

    /*********-------------------资源+状态相关-----------*********/

    // 视频资源（ 本地或在线 ）
    // 本地缓存文件
    public File videoFile;
    // 在线视频URL
    public String videoUrl;
    // 视频封面图
    public String coverUrl = "";
    // 当前视频播放状态
    // 默认初始化状态，播放中，播放结束，播放失败
    // 10 , 11 , 12, 13
    public int playState = 10;
    // 标记是否已达到完成度点位
    public boolean reached25 = false; // 已达完成度25%点位
    /**
     * The three flags are written by both the progress task and the completion callback, so
     * whichever reaches a point first fires its event and the other skips it. startProgressTimer
     * clears them each time playback starts.
     */
    public boolean reached50 = false; // 已达完成度50%点位
    public boolean reached75 = false; // 已达完成度75%点位
    // 确保销毁逻辑只执行一次
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * Default only; the constructor overwrites it with the caller's tag.
     */
    public String logTag = "信息流播放器->";

    // 是否静音
    public boolean muted = false;

    /**
     * 构造函数 - 初始化视频播放器
     */
    public FeedVideoPlayer(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, File videoFile, String videoUrl, String coverUrl, boolean muted, String logTag, FeedAdListener eventListener) {
        // Only stores arguments. No player or surface exists until a subclass has set textureView
        // and prepareVideo runs.
        try {
            this.context = context;
            this.ad = ad;
            this.videoFile = videoFile;
            this.videoUrl = videoUrl;
            this.coverUrl = coverUrl;
            this.muted = muted;
            this.logTag = logTag;
            this.eventListener = eventListener;
        } catch (Throwable th) {
            playError("视频初始化异常: " + th);
        }

    }

    /**
     * 准备并开始播放视频
     */
    public void prepareVideo() {
        try {
            // 检查 Context 和 TextureView 是否可用
            if (context == null || textureView == null) {
                // Both are required because the Surface below is built from the TextureView's
                // SurfaceTexture and the data source needs the context.
                playError("未发现有效资源,播放失败");
                return;
            }
            mediaPlayer = new MediaPlayer();
            // 设置 Surface TextureView.getSurfaceTexture() 可用时，创建 Surface 并绑定到 MediaPlayer
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            // The TextureView must already have its SurfaceTexture, which is why the subclass
            // shown calls prepareVideo from onSurfaceTextureAvailable.
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            // 设置资源，优先从本地缓存读取，失败再播放线上视频资源
            if (videoFile != null && videoFile.exists()) {
                // 使用 FileProvider 转换本地文件为 content:// URI
                Uri localUri = FileProviderUtils.getFileUri(context, videoFile);
                // 播放
                if (localUri != null) {
                    // The cached file is played through a FileProvider content URI with a
                    // synchronous prepare. The early return keeps videoUrl unused whenever the
                    // local URI resolves.
                    AdLogger.info(logTag + "准备播放 本地 视频");
                    // 4.1 设置视频资源
                    mediaPlayer.setDataSource(context, localUri);
                    // 4.2 同步准备视频资源
                    mediaPlayer.prepare();
                    // 5. 设置播放完成/错误监听
                    setPlayerListeners();
                    return;
                } else {
                    // A null URI falls through to the online path below instead of failing.
                    AdLogger.error(logTag + "本地视频资源uri为空,即将在线播放");
                }
            }
            // Reached when there is no usable cached file; without a URL the attempt ends in
            // playError, which shows the cover.
            if (TextUtils.isEmpty(videoUrl)) {
                playError("未发现有效资源,播放失败");
                return;
            }
            AdLogger.info(logTag + "准备播放 在线 视频");
            // The loading animation appears only on the online path. The prepared callback or the
            // error callback hides it again.
            if (loadingView != null) {
                CommonUtils.showView(loadingView);
                ImageLoader.loadResourceImage(context, R.drawable.dm_ads_gif_loading, loadingView);
            }
            // 4.1 设置线上视频资源
            mediaPlayer.setDataSource(videoUrl);
            // 4.2 异步准备视频资源
            mediaPlayer.prepareAsync();
            // 5. 设置播放完成/错误监听
            setPlayerListeners();

        } catch (Throwable th) {
            playError("视频准备异常 : " + th);
        }
    }

    /**
     * 设置MediaPlayer的监听器
     */
    public final void setPlayerListeners() {
        try {
            // All playback actually starts here rather than in prepareVideo: this callback sizes
            // the view, applies mute, starts the player, sets state 11, starts the timer and fires
            // the start event.
            mediaPlayer.setOnPreparedListener(mp -> {
                if (mp != null) {
                    try {
                        int videoWidth = mp.getVideoWidth();
                        int videoHeight = mp.getVideoHeight();
                        AdLogger.info(logTag + "视频准备完成,即将播放->width= " + videoWidth + ", height= " + videoHeight);
                        // 适配宽高
                        CommonUtils.fitVideoSize(textureView, videoWidth, videoHeight, coverView);

                        // 静音
                        if (mediaPlayer != null && muted) {
                            // The mute flag is read only at start, so changing muted later has no
                            // effect on a running player.
                            mediaPlayer.setVolume(0f, 0f);
                        }
                        // 打开视频资源 开启播放
                        mp.start();
                        // 录入播放状态
                        playState = 11;
                        // startProgressTimer 监听进度-用于日志打点
                        startProgressTimer(mp);
                        // 打开后隐藏加载动画
                        CommonUtils.hideView(loadingView);
                        // 通知开始播放
                        notifyPlayStarted();
                        // 记录播放进度 日志统计
                        AdEventReporter.reportVideoProgress(ad, 1, 0, "信息流视频开始播放事件->");
                        // 预加载封面图
                        if (!TextUtils.isEmpty(coverUrl)) {
                            // Preloading the cover lets the completion or failure view show it
                            // without a fresh download.
                            ImageLoader.preloadImage(context, coverUrl);
                        }
                    } catch (Throwable th) {
                        playError("视频准备完播放时出现异常 : " + th);
                    }
                }
            });

            // 视频播放完成
            mediaPlayer.setOnCompletionListener(mp -> {
                try {
                    AdLogger.info(logTag + "视频播放完成");
                    // 修改状态为完成
                    playState = 12;
                    // 停止进度监测计时器
                    stopProgressTimer();
                    // 展示封面图
                    loadCoverImage(false);
                    // 记录播放完成+ 严格的事件顺序 25% , 50%,75% ,100%
                    if (!reached25) {
                        // Fires any quartile the timer missed, in order, so the listener always
                        // sees 25, 50 and 75 before complete. For example, a 900 ms clip never
                        // starts the timer (its duration rounds to 0 s), so all three are fired
                        // here.
                        reached25 = true;
                        if (eventListener != null) {
                            eventListener.onVideoFirstQuartile();
                        }
                    }
                    if (!reached50) {
                        reached50 = true;
                        if (eventListener != null) {
                            eventListener.onVideoMidpoint();
                        }
                    }
                    if (!reached75) {
                        reached75 = true;
                        if (eventListener != null) {
                            eventListener.onVideoThirdQuartile();
                        }
                    }
                    if (eventListener != null) {
                        eventListener.onVideoComplete();
                    }
                    // 记录播放完成 日志统计
                    AdEventReporter.reportVideoProgress(ad, 8, 100, "信息流视频播放完成事件->");
                    // 释放MediaPlayer核心资源,避免内存泄漏
                    mp.release();
                    releaseSurface();
                    // With the field nulled, release() skips its progress report and player
                    // teardown. playState 12 makes later surface callbacks ignore this player.
                    mediaPlayer = null;
                } catch (Throwable th) {
                    playError("视频播放完成后处理出现异常 : " + th);
                }
            });

            // 设置错误监听 - 停播并打日志
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                try {
                    // Errors in state 12 or 13 are ignored because the player has already been
                    // released or failed. Returning true, per MediaPlayer's contract, also stops
                    // the completion callback from running after an error.
                    if (playState == 10 || playState == 11) {
                        // 初始化或播放中出错时释放资源
                        mp.release();
                        mediaPlayer = null;
                        releaseSurface();
                        // 隐藏加载动画
                        CommonUtils.hideView(loadingView);
                        // playError moves the state to 13 and shows the cover in place of the
                        // video.
                        playError("视频播放失败, what = " + what + " ,extra = " + extra);
                    }
                } catch (Throwable th) {
                    AdLogger.error(logTag + "播放失败处理异常: " + th);
                }
                // 返回true表示错误已处理
                return true;
            });
        } catch (Throwable th) {
            AdLogger.error(logTag + "设置视频播放监听异常 : " + th);
        }
    }

    /**
     * 开始进度检测计时器
     * 用于记录播放进度， 标记节点 - 25% ,50% ,75%
     *
     * @param mediaPlayer MediaPlayer实例
     */
    public final void startProgressTimer(MediaPlayer mediaPlayer) {
        // Called from the prepared callback with the player that just started. The task below
        // reads this parameter, which shadows the field, so it polls that instance rather than
        // whatever the field later holds.
        try {
            // 获取视频总时长
            long totalDuration = mediaPlayer.getDuration() / 1000;
            // 1. 检查视频时长是否有效
            if (totalDuration <= 0) {
                // Duration is taken in whole seconds, so any clip under 1000 ms gives 0 and no
                // timer; its quartiles then come only from the completion callback.
                AdLogger.error(logTag + "视频总时长获取失败，无法启动日志打点的进度检测");
                return;
            }
            // 2. handler为空时重新创建
            if (handler == null) {
                // stopProgressTimer nulls the handler, so a later start needs a fresh one on the
                // main looper.
                handler = new Handler(Looper.getMainLooper());
            }
            // 3. 重置进度标记
            reached25 = false;
            // Clearing the flags here lets a fresh playback report every quartile again.
            reached50 = false;
            reached75 = false;
            // 4. 创建进度检测任务
            progressTask = new Runnable() {
                // 采样时间追踪
                private long lastTickTime = System.currentTimeMillis();

                @Override
                public void run() {
                    // When the player is not playing, nothing is rescheduled and the chain ends;
                    // resumeVideo posts the task again.
                    try {
                        // 检查MediaPlayer的空值+播放状态
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // 进度计算 当前和总进度获取
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            // Example: at 7600 ms of 30000 ms the progress is 0.253, so only the
                            // first-quartile event fires on this tick.
                            int totalPosition = mediaPlayer.getDuration();
                            if (totalPosition > 0) {
                                // 开启日志+测量
                                float progress = (float) currentPosition / totalPosition;
                                if (!reached25 && progress >= 0.25f) {
                                    reached25 = true;
                                    if (eventListener != null) {
                                        eventListener.onVideoFirstQuartile();
                                    }
                                }
                                if (!reached50 && progress >= 0.50f) {
                                    reached50 = true;
                                    if (eventListener != null) {
                                        eventListener.onVideoMidpoint();
                                    }
                                }
                                if (!reached75 && progress >= 0.75f) {
                                    reached75 = true;
                                    if (eventListener != null) {
                                        eventListener.onVideoThirdQuartile();
                                    }
                                }
                            }
                            // 计算播放剩余时间
                            long currentSeconds = currentPosition / 1000;
                            // Both values are whole seconds. For a 30000 ms clip at 29400 ms,
                            // remain is 30 - 29 = 1 and polling continues; at 30000 ms it is 0 and
                            // the completion callback takes over.
                            long remainSeconds = totalDuration - currentSeconds;
                            // 检查播放完成，停止计时器
                            if (remainSeconds > 0) {
                                // The delay is 1000 minus the time since the last tick, capped at
                                // 500 and floored at 300. The first tick (elapsed ≈ 0) gives 500;
                                // a late tick with 800 ms elapsed gives 200, which is raised to
                                // 300. Ticks are therefore always 300–500 ms apart.
                                long realElapsed = System.currentTimeMillis() - lastTickTime;
                                long targetInterval = 1000; // 目标 1 秒

                                // 动态调整间隔 = min(500ms, 目标间隔 - 已耗时)
                                long adjustedInterval = Math.min(500, targetInterval - realElapsed);
                                // 最小限制 300ms
                                long finalInterval = Math.max(300, adjustedInterval);

                                // 使用动态间隔
                                handler.postDelayed(this, finalInterval);
                                // 更新采样时间
                                lastTickTime = System.currentTimeMillis();
                            }
                        }
                    } catch (Throwable th) {
                        AdLogger.error(logTag + "定时更新播放进度出现异常: " + th);
                    }
                }
            };

            // 5. 立即启动进度检测任务
            handler.post(progressTask);
        } catch (Throwable th) {
            AdLogger.error("倒计时功能异常 : " + th);
        }
    }

    /**
     * 加载封面图
     *
     * @param isPlayError 是否是播放错误
     */
    public final void loadCoverImage(boolean isPlayError) {
        try {
            // Without a context, cover URL or cover view, neither view is swapped, so after a
            // failure the TextureView stays as it was.
            if (context == null || TextUtils.isEmpty(coverUrl) || coverView == null) {
                AdLogger.error(logTag + "缩略图加载失败,view为空");
                return;
            }
            // On failure the views swap at once. On completion the swap waits for a successful
            // load, so the last video frame stays visible if the cover cannot be loaded.
            if (isPlayError) {
                // 播放失败状态，显示封面，隐藏播放view
                CommonUtils.showView(coverView);
                CommonUtils.hideView(textureView);
            }
            AdLogger.debug(logTag + "开始加载视频缩略图,是否播放失败: " + isPlayError);
            ImageLoader.loadDefaultRoundedImage(context, coverUrl, coverView, new ImageLoader.ImageCallback() {
                @Override
                public boolean onSuccess() {
                    AdLogger.info(logTag + "视频缩略图加载成功");
                    // In the failure case a loaded cover triggers notifyPlayStarted, so the
                    // listener still gets a start event with the cover standing in for the video.
                    if (isPlayError) {
                        // 播放失败-封面图加载成功后通知开始播放
                        notifyPlayStarted();
                    } else {
                        // 播放完成-加载封面图
                        CommonUtils.showView(coverView);
                        CommonUtils.hideView(textureView);
                    }
                    return false;
                }

                @Override
                public boolean onError(String errorMsg) {
                    AdLogger.info(logTag + "视频缩略图加载失败");
                    // 返回true表示已自行处理
                    return true;
                }
            });
        } catch (Throwable th) {
            AdLogger.error(logTag + "加载缩略图异常: " + th);
        }
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo() {
        try {
            // Pausing only acts on a player that is actually playing in state 11, but onVideoPause
            // is sent in every case, including when nothing was paused.
            if (playState == 11 && mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // 暂停计时器（避免进度检测继续）
                if (handler != null && progressTask != null) {
                    // Removal drops any tick already posted; such a tick would find the player
                    // paused and end the chain anyway.
                    handler.removeCallbacks(progressTask);
                }
                AdLogger.debug(logTag + "视频暂停播放");
            }
            // 通知暂停播放
            if (eventListener != null) {
                eventListener.onVideoPause();
            }
        } catch (Throwable th) {
            AdLogger.error(logTag + "pausePlay()出现异常: " + th);
        }
    }

    /**
     * 继续播放视频
     */
    public void resumeVideo() {
        try {
            // Resumes only a started, non-playing player. After stopProgressTimer has nulled the
            // handler, playback resumes but polling does not.
            if (playState == 11 && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                // 恢复计时器
                if (handler != null && progressTask != null) {
                    handler.post(progressTask);
                }
                AdLogger.debug(logTag + "视频继续播放");
            }
        } catch (Throwable th) {
            AdLogger.error(logTag + "resumePlay()出现异常: " + th);
        }
    }

    /**
     * 资源销毁 - 停止播放，释放timer计时器和MediaPlayer资源 ，通常在页面销毁时执行
     * <p>
     * 使用AtomicBoolean确保销毁逻辑只执行一次
     */
    public void release() {
        try {
            // 确保只执行一次
            if (!destroyed.compareAndSet(false, true)) {
                return;
            }
            AdLogger.error(logTag + "开始执行页面销毁");

            // 停止进度检测
            stopProgressTimer();

            // Completion and the error callback both null the player, so this block handles a
            // player that is playing, paused, preparing, or left behind by a failure inside
            // prepareVideo.
            if (mediaPlayer != null) {
                // 播放完成，mediaPlayer已被置空
                // 添加对广告对象的空值检查
                if (playState != 12 && ad != null) {
                    // 进度计算防护，避免除零异常
                    int totalDuration = mediaPlayer.getDuration();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    if (totalDuration > 0 && currentPosition > 0) {
                        // 记录播放进度 日志统计
                        int progressPercent = (currentPosition * 100) / totalDuration;
                        AdLogger.debug(logTag + "视频停止时的实际播放进度是: " + progressPercent + "%");
                        AdEventReporter.reportVideoProgress(ad, 8, progressPercent, "信息流视频播放进度事件->");
                    }
                }
                // 停止播放
                if (mediaPlayer.isPlaying()) {
                    // stop is called only on a playing player; release follows in every case.
                    mediaPlayer.stop();
                }
                // 释放MediaPlayer
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Runs even when the player was already nulled, so a Surface left over from a failed
            // prepare is freed as well.
            releaseSurface();
        } catch (Throwable th) {
            AdLogger.error(logTag + "计算视频播放进度出现异常: " + th);
        }
    }

    /**
     * 播放错误处理 用于处理播放失败，加载封面，并停止进度检测
     */
    public void playError(String errorMes) {
        try {
            // State 13 makes the subclass's surface callback and the error listener ignore this
            // player from now on.
            playState = 13;
            AdLogger.error(logTag + errorMes);
            // 视频加载失败，加载封面图
            loadCoverImage(true);
            // 停止进度检测 内部判空
            stopProgressTimer();
        } catch (Throwable error) {
            AdLogger.error(logTag + "playError()出现异常: " + error + " ,msg: " + errorMes);
        }
    }

    /**
     * 停止进度检测 用于页面离开或异常场景
     */
    public void stopProgressTimer() {
        try {
            // 停止Handler定时任务
            if (handler != null && progressTask != null) {
                // Both references are nulled. After this, resumeVideo cannot restart polling and
                // startProgressTimer must create a new Handler. If either reference was already
                // null, nothing is touched.
                handler.removeCallbacks(progressTask);
                handler = null;
                progressTask = null;
            }
        } catch (Throwable th) {
            AdLogger.error(logTag + "stopTimer()出现异常: " + th);
        }
    }

    // 播放中 Surface 重建时,把新的 Surface 绑定到播放器并释放旧的
    void rebindSurface(SurfaceTexture surfaceTexture) {
        // The new Surface is attached before the old one is released, so the player never holds a
        // released surface. mediaPlayer must be non-null; the only caller shown checks this.
        Surface old = surface;
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
        if (old != null) old.release();
    }

    // 释放Surface
    private void releaseSurface() {
        // Safe to call repeatedly; the null check makes later calls no-ops.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * 获取播放状态,主要给视频渲染surface使用
     */
    public int getPlayState() {
        // Read by the subclass's surface callback to choose between preparing, rebinding and
        // ignoring a new SurfaceTexture.
        return playState;
    }

    // 视频开始播放时的回调，由子类实现
    public abstract void notifyPlayStarted();

}
