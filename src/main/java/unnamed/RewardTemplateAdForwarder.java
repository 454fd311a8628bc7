/*
 * Routes DMTemplateAd reward-ad events to the AdActionListener of a RewardTemplateAdHolder,
 * logging each with the holder's name and the LoadAd given at construction. Click, show, close,
 * video completion and video error map one-to-one. Skipping the video is reported as a close, and
 * a reward arrival reaches the listener only when it is valid.
 */
package unnamed;

import android.os.Bundle;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class RewardTemplateAdForwarder implements DMTemplateAd.RewardAdListener {
    final LoadAd loadAd;
    final RewardTemplateAdHolder holder;

    public RewardTemplateAdForwarder(final RewardTemplateAdHolder holder, final LoadAd loadAd) {
        this.holder = holder;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onAdClick", this.loadAd);
        // Looked up from the holder at each event, so a listener set later is used; a null
        // listener means the event is only logged.
        final AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onAdClose", this.loadAd);
        final AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onAdShow", this.loadAd);
        final AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    @Override
    public final void onRewardArrived(final boolean isRewardValid, final int rewardType, final Bundle extraInfo) {
        // Only the validity flag is logged; rewardType and extraInfo are dropped.
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onRewardArrived___isRewardValid=" + isRewardValid, this.loadAd);
        // An invalid reward is logged but produces no callback, so the listener sees the same
        // thing as when no reward arrives at all.
        if (isRewardValid) {
            final AdActionListener actionListener = this.holder.getActionListener();
            if (actionListener != null) {
                actionListener.onRewardVerify();
            }
        }
    }

    @Override
    public final void onSkipVideo() {
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onSkipVideo", this.loadAd);
        final AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            // A skip sends onAdClose without onRewardVerify or onVideoComplete.
            actionListener.onAdClose();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onVideoComplete", this.loadAd);
        final AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError() {
        AdLogger.log(RewardTemplateAdHolder.getSimpleName(this.holder) + "___onVideoError", this.loadAd);
        final AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            // The failure text is the fixed string onVideoError and carries no code.
            actionListener.onShowFail("onVideoError");
        }
    }
}
