/*
 * Implements the public video interface on top of the shared VideoAdCore. loadVideoAd checks both
 * ids, fetches the core, installs a callback that turns core events into calls on the public
 * listener, and starts a non-paster request. Settings, playback, readiness and price calls reach
 * the core only after a load; before that they are logged and dropped. Orientation is also kept
 * here and returned through the callback's getOrientation.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.VideoManager;
import com.jalnotra.open.interfaces.AdViewVideoListener;
import com.jalnotra.ad.view.video.VideoCallback;
import com.jalnotra.utils.AdUtils;

public class  VideoManagerImpl implements VideoManager {

    /**
     * Kept here even before loading and read by the callback's getOrientation; the core receives
     * it only when it is set after loading.
     */
    private int orientation;
    private  VideoAdCore videoImpl;
    private AdViewVideoListener videoListener;

    /**
     * 设置视频监听者
     * @param listener
     */
    @Override
    public void setVideoListener(AdViewVideoListener listener) {
        // Before loadVideoAd, videoImpl is null and the listener is kept until loadVideoAd installs it.
        // Because the core is shared, this callback replaces any callback installed earlier by
        // another user of the core.
        this.videoListener = listener;
        if(videoImpl != null) {

            // Wraps the listener captured now; a later setVideoListener builds a new wrapper and
            // replaces this one in the core.
            videoImpl.setAdViewVideoInterface(new VideoCallback() {
                @Override
                public void onReceivedVideo(String vast) {
                    AdUtils.logInfo("onReceivedVideo"+vast);
                    if(listener != null){
                        listener.onReceivedVideo();
                    }
                }

                @Override
                public void onFailedReceivedVideo(String error) {
                    AdUtils.logInfo("onFailedReceivedVideo error" + error);
                    if(listener != null){
                        listener.onFailedReceivedVideo(error);
                    }
                }

                // Whether the video came from cache is logged but not passed on.
                @Override
                public void onVideoReady(boolean isFromCache) {
                    AdUtils.logInfo("onVideoReady"+isFromCache);
                    if(listener != null){
                        listener.onVideoReady();
                    }
                }

                @Override
                public void onVideoStartPlayed() {
                    AdUtils.logInfo("onVideoStartPlayed");
                    if(listener != null){
                        listener.onVideoStartPlayed();
                    }
                }

                @Override
                public void onVideoFinished() {
                    AdUtils.logInfo("onVideoFinished");
                    if(listener != null){
                        listener.onVideoFinished();
                    }
                }

                @Override
                public void onVideoClosed() {
                    AdUtils.logInfo("onVideoClosed");
                    if(listener != null){
                        listener.onVideoClosed();
                    }
                }

                @Override
                public void onVideoClicked() {
                    AdUtils.logInfo("onVideoClicked");
                    if(listener != null){
                        listener.onVideoClicked();
                    }
                }

                @Override
                public void onPlayedError(String error) {
                    AdUtils.logInfo("onVideoClosed error"+error);
                    if(listener != null){
                        listener.onPlayedError(error);
                    }
                }

                @Override
                public void onVideoDownloadStart() {
                    // Download start is only logged and not passed to the public listener.
                    AdUtils.logInfo("onVideoDownloadStart");
                }

                @Override
                public void onRewarded(String rewarded) {
                    AdUtils.logInfo("onRewarded msg"+rewarded);
                    if(listener != null) {
                        listener.onRewarded(rewarded);
                    }
                }

                @Override
                public void onSkipped(String skipped) {
                    AdUtils.logInfo("onSkipped msg"+skipped);
                    if(listener != null){
                        listener.onSkipped(skipped);
                    }
                }

                @Override
                public int getOrientation() {
                    AdUtils.logInfo("getOrientation");
                    return orientation;
                }
            });
        }
    }

    /**
     * 请求激励视频广告
     * @param context 上下文
     * @param appId 每个APP的唯一标识
     * @param posId 每个广告位的唯一标识
     *
     */
    @Override
    public void loadVideoAd(Context context, String appId, String posId) {
        // Both ids must be non-empty; null and an empty string both fail, and then nothing is
        // requested.
        if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("loadVideoAd appId: " + appId + "posId" + posId);
            // The core is shared, so a second manager gets the same object along with its settings
            // and state.
            videoImpl = VideoAdCore.getInstance(context);
            // Installs the listener again before init, so events from this request reach it.
            if(videoListener != null){
                setVideoListener(videoListener);
            }
            // Ignored with only a log if the core is still processing an earlier request.
            videoImpl.init(appId, posId,false);
        }else{
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
        }
    }

    /**
     * 设置视频播放底色
     * @param color
     */
    @Override
    public void setVideoBackgroungColor(String color) {
        AdUtils.logInfo("setVideoBackgroungColor color:"+color);
        // Reaches the core only after loadVideoAd. The core reads the color when it builds the
        // adapter from the response, so set it right after loading.
        if(videoImpl != null){
            videoImpl.setVideoBackgroundColor(color);
        }
    }

    /**
     * 设置视频播放器是否自动关闭
     * @param closeable
     */
    @Override
    public void autoCloseEnable(boolean closeable) {
        AdUtils.logInfo("autoCloseEnable enable:"+closeable);
        // Same timing as the color: the value is read when the core builds its adapter.
        if(videoImpl != null){
            videoImpl.autoCloseEnable(closeable);
        }
    }

    /**
     * 视频播放方向
     * @param orientation 播放方向
     */
    @Override
    public void setVideoOrientation(int orientation) {
        AdUtils.logInfo("setVideoOrientation orientation:" + orientation);
        this.orientation = orientation;
        if(videoImpl != null){
            videoImpl.setVideoOrientation(orientation);
        }
    }

    /**
     * 视频准备好播放时调用
     * @param context 上下文
     */
    @Override
    public void playVideo(Context context) {
        AdUtils.logInfo("playVideo");
        // The core refuses while a video is playing or not yet ready, so call this after
        // onVideoReady.
        if(videoImpl != null){
            videoImpl.playVideo(context);
        }
    }

    /**
     * 视频是否准备好播放
     */
    @Override
    public boolean isReady() {
        AdUtils.logInfo("isReady");
        if(videoImpl != null){
            return videoImpl.isReady();
        }
        // False when no load has been made.
        return false;
    }

    /**
     * 通知竞胜价格
     * @param price 竞胜价格
     */
    @Override
    public void notifyWinPrice(long price) {
        AdUtils.logInfo("notifyWinPrice");
        if(videoImpl != null){
            videoImpl.notifyWinPrice(price);
        }
    }


    /**
     * 通知竞败原因
     * @param adLossReason 落败信息（竞胜价格，落败原因，竞胜方）
     */
    @Override
    public void notifyLossReason(AdLossInfo adLossReason) {
        AdUtils.logInfo("notifyLossReason");
        if(videoImpl != null){
            // Unpacked into win price, loss reason and winning platform for the core.
            videoImpl.notifyLossReason(adLossReason.getWinPrice(),adLossReason.getLossReason(),adLossReason.getWinPlatform());
        }

    }


    /**
     * 获取视频价格
     */
    @Override
    public long getPrice() {
        if(videoImpl != null){
            return videoImpl.getPrice();
        }

        // Zero when no load has been made.
        return 0l;
    }

}
