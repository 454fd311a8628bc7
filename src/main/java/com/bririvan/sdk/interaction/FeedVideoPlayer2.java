/*
 * Finds the cover, loading image and video TextureView inside a caller-supplied feed layout and
 * drives playback from that view's surface callbacks. The parent FeedVideoPlayer receives the ad,
 * cache directory, video path, cover URL, sound flag and a fixed log-tag prefix. This subclass
 * only does two things: it looks up the three views and installs a SurfaceTextureListener. When a
 * surface becomes available, playState decides the action: 11 rebinds the new surface to the
 * existing player, 12 and 13 are ignored, and any other value calls prepareVideo. The start of
 * playback is forwarded to the listener's onVideoStart.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.listener.FeedAdListener;
import com.bririvan.sdk.util.AdLogger;

import java.io.File;

/**
 * 多盟自渲染信息流视频播放器
 */
public class FeedVideoPlayer2 extends FeedVideoPlayer {

    /**
     * 创建视频播放器
     *
     * @param context      上下文
     * @param ad           广告信息
     * @param propertyView 包含封面、加载图和视频控件的信息流视图
     * @param videoDir     视频文件
     * @param videoPath    视频链接
     * @param cover        封面图片地址
     * @param closeSound   是否关闭声音
     * @param eventHandler 事件处理回调
     */
    public FeedVideoPlayer2(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, View propertyView, File videoDir,
                               String videoPath, String cover, boolean closeSound, FeedAdListener eventHandler) {
        // The super call must come first, so the parent is set up before the views and the
        // listener below are assigned.
        super(context, ad, videoDir, videoPath, cover, closeSound, "多盟->自渲染信息流播放器", eventHandler);
        try {
            // 初始化封面图
            coverView = propertyView.findViewById(R.id.dm_ads_feed_native_video_cover);
            // 初始化加载提示图
            loadingView = propertyView.findViewById(R.id.dm_ads_feed_native_loading_img);
            // 初始化视频播放控件
            textureView = propertyView.findViewById(R.id.dm_ads_feed_native_video_view);
            // If findViewById returns null, this call throws. The catch at the end of the
            // constructor then reports it through playError, and no listener is installed.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    try {
                        // 播放中 Surface 被重建时,需要把新的 Surface 绑定到播放器
                        if (playState == 11) {
                            // 播放中 Surface 重建,重新绑定
                            AdLogger.error(logTag + "播放中 Surface 重建,重新绑定");
                            // Only an existing player is rebound. If mediaPlayer is null in state
                            // 11, nothing happens and no new player is prepared.
                            if (mediaPlayer != null) rebindSurface(surface);
                        } else if (playState == 12) {
                            // 已播放完成,忽略
                            AdLogger.error(logTag + "已播放完成,忽略");
                        } else if (playState == 13) {
                            // 视频播放失败,忽略
                            AdLogger.error(logTag + "视频播放失败,忽略");
                        } else {
                            AdLogger.info(logTag + "TextureView 可用,可以开始播放视频");
                            // Any state other than 11, 12 or 13 starts preparation. A surface that
                            // is recreated before playback reaches state 11 lands here too and
                            // calls prepareVideo again.
                            prepareVideo();
                        }
                    } catch (Throwable e) {
                        // Failures in this callback are only logged; they are not routed to
                        // playError.
                        AdLogger.error(logTag + "onSurfaceTextureAvailable异常: " + e);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself. A
                    // later onSurfaceTextureAvailable then brings a fresh surface, which the
                    // state-11 branch rebinds.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        } catch (Throwable e) {
            playError("初始化异常: " + e);
        }

    }

    /**
     * 通知开始播放
     */
    @Override
    public void notifyPlayStarted() {
        //播放开始
        if (this.eventListener != null) {
            // Nothing happens when no listener is set.
            this.eventListener.onVideoStart();
        }
    }


}
