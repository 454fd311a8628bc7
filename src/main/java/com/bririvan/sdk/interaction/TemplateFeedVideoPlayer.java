/*
 * Binds the shared player to the template feed layout. The constructor looks up the video
 * container, cover, loading image and TextureView in adView, then leaves the start of playback to
 * the TextureView's surface callback. Each time a SurfaceTexture becomes available, playState
 * decides the action: the idle state prepares the video, the playing state rebinds the new surface
 * to the running player, and the completed and failed states are left alone. notifyPlayStarted
 * forwards the start event to the FeedAdListener.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.listener.FeedAdListener;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

import java.io.File;

/**
 * 模版信息流视频播放配置类，具体实现信息流UI 和 特殊的事件回调
 * @Note 调用 prepareVideo()， 根据指定 视频资源（ 本地或在线 ） ， 开始播放视频
 **/
public class TemplateFeedVideoPlayer extends FeedVideoPlayer {

    public TemplateFeedVideoPlayer(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, View adView, File videoFile, String videoUrl, String coverUrl, boolean muted, FeedAdListener eventListener) {
        // Every instance logs under this fixed tag; the caller cannot change it.
        super(context, ad, videoFile, videoUrl, coverUrl, muted, "样例->模板信息流播放器->", eventListener);

        try {
            // 1.初始化视频本侧view
            FrameLayout textureParent = (FrameLayout) adView.findViewById(R.id.dm_ads_feed_video_parent);
            // 显示视频父容器
            CommonUtils.showView(textureParent);
            // If an id is missing, findViewById yields null and the listener call below throws;
            // that is caught and turned into playError.
            coverView = (ImageView) adView.findViewById(R.id.dm_ads_feed_video_cover);
            loadingView = (ImageView) adView.findViewById(R.id.dm_ads_feed_video_loading_img);
            textureView = (TextureView) adView.findViewById(R.id.dm_ads_feed_video_view);
            // 使用TextureView提供的SurfaceTextureListener回调，管理SurfaceTexture的生命周期事件
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // SurfaceTexture已创建，准备接收视频帧
                    try {
                        // 根据播放状态执行对应操作
                        if (playState == 11) {
                            // 播放中
                            AdLogger.error(logTag + "播放中 Surface 重建,重新绑定");
                            // 重新绑定Surface
                            if (mediaPlayer != null) {
                                // A new SurfaceTexture while playing means the previous one is
                                // gone, so the running player is moved onto it instead of being
                                // restarted.
                                rebindSurface(surface);
                            }
                        } else if (playState == 12) {
                            // 已播放完成
                            AdLogger.error(logTag + "已播放完成,忽略");
                        } else if (playState == 13) {
                            // 播放失败
                            AdLogger.error(logTag + "视频播放失败,忽略");
                        } else {
                            // 初始化状态 - 开始播放
                            AdLogger.info(logTag + "TextureView 可用,可以开始播放视频");
                            // This is the only place prepareVideo is called, so playback waits
                            // until the texture exists and starts at most once from the idle
                            // state.
                            prepareVideo();
                        }
                    } catch (Throwable th) {
                        AdLogger.error(logTag + "onSurfaceTextureAvailable异常: " + th);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    // SurfaceTexture尺寸发生变化，无需处理
                }

                // Returning true lets the TextureView release the SurfaceTexture; the player's
                // Surface built on it is kept until rebindSurface or release replaces or frees it.
                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // 返回 true，由系统释放 SurfaceTexture
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    // SurfaceTexture内容更新 - 视频帧刷新
                }
            });
        } catch (Throwable th) {
            playError("初始化异常: " + th);
        }
    }

    @Override
    public void notifyPlayStarted() {
        // 通知开始播放
        FeedAdListener eventListener = this.eventListener;
        // The field is copied to a local so the null check and the call see the same listener.
        if (eventListener != null) {
            eventListener.onVideoStart();
        }
    }
}
