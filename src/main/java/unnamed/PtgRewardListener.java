/*
 * Bridges reward video callbacks from the ad SDK to the AdActionListener held by a
 * RewardAdHolder2, logging each with the holder's name and the LoadAd given at construction. Show,
 * bar click, close and video complete map directly onto onShow, onClick, onAdClose and
 * onVideoComplete. Render and play errors become show failures with a fixed label and the SDK code
 * and message, and a reward is reported only when the SDK confirms it. Skip, pause, resume, start
 * and progress only log. The callback is read from the holder per event and skipped when null.
 */
package unnamed;

import android.os.Bundle;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd;
import com.obdavio.adsdk.lib.model.AdError;

public final class PtgRewardListener implements PtgRewardVideoAd.RewardAdInteractionListener {
    final LoadAd loadAd;
    /**
     * Source of the log name and of the AdActionListener; the listener is fetched from it on each
     * callback, so one set or cleared later is honored.
     */
    final RewardAdHolder2 holder;

    public PtgRewardListener(RewardAdHolder2 rewardAdHolder2, LoadAd loadAd) {
        this.holder = rewardAdHolder2;
        this.loadAd = loadAd;
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onAdClose() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onAdClose", this.loadAd);
        AdActionListener adCallback = this.holder.getAdCallback();
        if (adCallback != null) {
            adCallback.onAdClose();
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onAdShow() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onAdShow", this.loadAd);
        AdActionListener adCallback = this.holder.getAdCallback();
        if (adCallback != null) {
            adCallback.onShow();
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onAdVideoBarClick() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onAdVideoBarClick", this.loadAd);
        AdActionListener adCallback = this.holder.getAdCallback();
        if (adCallback != null) {
            adCallback.onClick();
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onRenderError(AdError adError) {
        // The error is read twice, once for the log and once for the failure report, and each read
        // is null-checked.
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(RewardAdHolder2.getSimpleName(this.holder));
        logBuilder.append("___onRenderError___code=");
        // message stays null when adError is null, and is passed on as the failure message.
        String message = null;
        // A null adError logs as code=null,message=null instead of throwing.
        logBuilder.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        logBuilder.append(",message=");
        logBuilder.append(adError != null ? adError.getMessage() : null);
        AdLogger.log(logBuilder.toString(), this.loadAd);
        AdActionListener adCallback = this.holder.getAdCallback();
        if (adCallback != null) {
            // The builder holds the label and code only up to "message="; the message itself is
            // passed separately to AdFailNotifier along with the callback.
            StringBuilder failBuilder = new StringBuilder("广告渲染失败:code=");
            failBuilder.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
            failBuilder.append(",message=");
            if (adError != null) {
                message = adError.getMessage();
            }
            AdFailNotifier.notifyShowFail(failBuilder, message, adCallback);
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onRewardVerify(boolean verify, Bundle bundle) {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onRewardVerify___verify=" + verify, this.loadAd);
        // A false verify is logged but not forwarded, so onRewardVerify is called only when the
        // SDK passes true.
        if (verify) {
            AdActionListener adCallback = this.holder.getAdCallback();
            if (adCallback != null) {
                adCallback.onRewardVerify();
            }
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onSkippedVideo() {
        // Skipping does not reach the callback; no close or reward follows from this event here.
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onSkippedVideo", this.loadAd);
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onVideoComplete() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onVideoComplete", this.loadAd);
        AdActionListener adCallback = this.holder.getAdCallback();
        if (adCallback != null) {
            adCallback.onVideoComplete();
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onVideoError(int code, String message) {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onRenderError___code=" + code + ",message=" + message, this.loadAd);
        AdActionListener adCallback = this.holder.getAdCallback();
        if (adCallback != null) {
            // The code and message go straight into the failure text, e.g. code 2 and message
            // "timeout" yield the playback-failure label followed by code=2,message=timeout.
            adCallback.onShowFail("广告播放失败:code=" + code + ",message=" + message);
        }
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onVideoPause() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onVideoPause", this.loadAd);
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onVideoProgressUpdate(long current, long duration) {
        // current and duration are dropped; only the event name is logged.
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onVideoProgressUpdate", this.loadAd);
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onVideoResume() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onVideoResume", this.loadAd);
    }

    @Override // com.obdavio.adsdk.lib.interf.PtgRewardVideoAd.RewardAdInteractionListener
    public final void onVideoStart() {
        AdLogger.log(RewardAdHolder2.getSimpleName(this.holder) + "___onVideoStart", this.loadAd);
    }
}
