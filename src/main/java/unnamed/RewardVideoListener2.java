/*
 * Maps a rewarded video ad's events onto the RewardAdHolder's action listener: click, close, show,
 * reward verification, video completion and video error. Each event is logged first, with the
 * holder's tag and its LoadAd, then forwarded if a listener is set. The listener is read again on
 * every event, so one set mid-playback receives the events that come after.
 */
package unnamed;

import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.google.gson.Gson;

public final class RewardVideoListener2 implements SARewardVideoAdInteractionListener {
    final RewardAdHolder holder;

    public RewardVideoListener2(RewardAdHolder rewardAdHolder) {
        this.holder = rewardAdHolder;
    }

    @Override
    public final void onAdClick() {
        AdLogger.log(RewardAdHolder.getLogTag(this.holder) + "___onAdClick", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdLogger.log(RewardAdHolder.getLogTag(this.holder) + "___onAdClose", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdLogger.log(RewardAdHolder.getLogTag(this.holder) + "___onAdShow", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    @Override
    public final void onRewardVerify(RewardInfo rewardInfo) {
        // The reward details appear only in the log, as JSON; the listener's onRewardVerify takes
        // no arguments, so the RewardInfo does not reach it.
        AdLogger.log(RewardAdHolder.getLogTag(this.holder) + "___onRewardVerify___rewardInfo=" + new Gson().toJson(rewardInfo), this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onRewardVerify();
        }
    }

    @Override
    public final void onVideoComplete() {
        // Video completion is reported separately from reward verification; this class makes no
        // link between the two.
        AdLogger.log(RewardAdHolder.getLogTag(this.holder) + "___onVideoComplete", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError() {
        // A playback error is reported to the host as a show failure. The reason is always the
        // fixed text "onVideoError", because the SDK callback carries no details.
        AdLogger.log(RewardAdHolder.getLogTag(this.holder) + "___onVideoError", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onShowFail("onVideoError");
        }
    }
}
