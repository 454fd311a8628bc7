/*
 * Forwards playback events from the video flow ad's media view to the app's CJVideoFlowListener.
 * Start, pause, resume and completion each pass the SDK's videoFlowView, the view built by the
 * load listener. Video errors are only logged. Init, click, loading, ready, loaded and stop events
 * do nothing.
 */
package cj.mobile.ad;

import cj.mobile.utils.LogUtils;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class TencentVideoFlowMediaListener implements NativeADMediaListener {
    public final TencentVideoFlowLoadListener owner;

    public TencentVideoFlowMediaListener(TencentVideoFlowLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoClicked() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoStart() {
        this.owner.listener.onVideoStart(this.owner.sdk.videoFlowView);
    }

    @Override
    public void onVideoPause() {
        this.owner.listener.onVideoPaused(this.owner.sdk.videoFlowView);
    }

    @Override
    public void onVideoResume() {
        this.owner.listener.onVideoResume(this.owner.sdk.videoFlowView);
    }

    @Override
    public void onVideoCompleted() {
        this.owner.listener.onVideoCompleted(this.owner.sdk.videoFlowView);
    }

    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoError(AdError adError) {
        // A playback error is only logged. The app's listener is not told, and the load result
        // already reported stays as it was.
        LogUtils.logV("VideoFlow", "gdt" + adError.getErrorCode() + "---" + adError.getErrorMsg());
    }

    @Override
    public void onVideoStop() {
    }
}
