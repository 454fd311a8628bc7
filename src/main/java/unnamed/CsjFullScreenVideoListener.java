/*
 * Turns full-screen video interaction callbacks from the ad SDK into the app's AdActionListener
 * calls, using a FullScreenAdHolder for the log name, the loaded ad and the listener. Show and
 * bar-click events call onShow and onClick, close calls onAdClose and then onRewardVerify, and
 * skip and complete only log. The listener is read from the holder on every callback and may be
 * null, in which case only the log is written.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class CsjFullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final FullScreenAdHolder holder;

    public CsjFullScreenVideoListener(FullScreenAdHolder fullScreenAdHolder) {
        this.holder = fullScreenAdHolder;
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdClose() {
        AdLogger.log(this.holder.getSimpleName() + "___onAdClose", this.holder.getLoadAd());
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            adCallback.onAdClose();
        }
        // The listener is fetched again, so if onAdClose replaced or cleared it on the holder, the
        // reward call goes to the new one or is skipped.
        AdActionListener adCallback2 = this.holder.getAdListener();
        if (adCallback2 != null) {
            adCallback2.onRewardVerify();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdShow() {
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            adCallback.onShow();
        }
        AdLogger.log(this.holder.getSimpleName() + "___onAdShow", this.holder.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdVideoBarClick() {
        AdActionListener adCallback = this.holder.getAdListener();
        if (adCallback != null) {
            adCallback.onClick();
        }
        AdLogger.log(this.holder.getSimpleName() + "___onAdVideoBarClick", this.holder.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onSkippedVideo() {
        AdLogger.log(this.holder.getSimpleName() + "___onSkippedVideo", this.holder.getLoadAd());
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onVideoComplete() {
        AdLogger.log(this.holder.getSimpleName() + "___onVideoComplete", this.holder.getLoadAd());
    }
}
