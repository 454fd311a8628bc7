/*
 * Maps a KsRewardVideoAd's reward-video callbacks onto the AdActionListener held by a
 * KsRewardAdHolder. Click, page dismiss, reward verify, play end, play error and play start become
 * onClick, onAdClose, onRewardVerify, onVideoComplete, onShowFail and onShow. Extra-reward,
 * step-verify, skip-to-end and the map-based reward callback are only logged. Every event is first
 * logged with the holder's name and its LoadAd, and the listener is looked up from the holder at
 * each call.
 */
package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;

public final class KsRewardAdForwarder implements KsRewardVideoAd.RewardAdInteractionListener {
    final KsRewardAdHolder holder;

    public KsRewardAdForwarder(KsRewardAdHolder ksRewardAd) {
        this.holder = ksRewardAd;
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onAdClicked() {
        AdLogger.log(this.holder.getSimpleName() + "___onAdClicked", this.holder.getLoadAd());
        // A null listener leaves the event logged but not forwarded; the same pattern repeats in
        // every forwarding method below.
        AdActionListener actionListener = this.holder.getAdListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onExtraRewardVerify(int extraRewardType) {
        AdLogger.log(this.holder.getSimpleName() + "___onExtraRewardVerify___extraRewardType=" + extraRewardType, this.holder.getLoadAd());
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onPageDismiss() {
        AdLogger.log(this.holder.getSimpleName() + "___onPageDismiss", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // The log label reads onRewardVerify even here, so searching logs for that label also
        // finds step events with their taskType and currentTaskStatus.
        AdLogger.log(this.holder.getSimpleName() + "___onRewardVerify___taskType=" + taskType + "___currentTaskStatus=" + currentTaskStatus, this.holder.getLoadAd());
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onRewardVerify() {
        AdLogger.log(this.holder.getSimpleName() + "___onRewardVerify", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getAdListener();
        if (actionListener != null) {
            actionListener.onRewardVerify();
        }
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onVideoPlayEnd() {
        AdLogger.log(this.holder.getSimpleName() + "___onVideoPlayEnd", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getAdListener();
        if (actionListener != null) {
            actionListener.onVideoComplete();
        }
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onVideoPlayError(int code, int extra) {
        AdLogger.log(this.holder.getSimpleName() + "___onVideoPlayError___code=" + code + "__extra=" + extra, this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getAdListener();
        if (actionListener != null) {
            // The failure text carries both codes; for example, code 5 and extra 2 give
            // onVideoPlayError___code=5__extra=2.
            actionListener.onShowFail("onVideoPlayError___code=" + code + "__extra=" + extra);
        }
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onVideoPlayStart() {
        AdLogger.log(this.holder.getSimpleName() + "___onVideoPlayStart", this.holder.getLoadAd());
        AdActionListener actionListener = this.holder.getAdListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onVideoSkipToEnd(long playDuration) {
        // Skipping to the end reports neither a close nor a completion, and playDuration is not
        // logged.
        AdLogger.log(this.holder.getSimpleName() + "___onVideoSkipToEnd", this.holder.getLoadAd());
    }

    @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
    public final void onRewardVerify(Map map) {
        // Builds a summary of two keys from the extra map; with a null map both print as null,
        // giving extraMap = {IS_FRAUD:null,IS_FRAUD_ERROR_CODE:null}.
        StringBuilder builder = new StringBuilder("extraMap = {IS_FRAUD:");
        Object errorCode = null;
        builder.append(map != null ? map.get("IS_FRAUD") : null);
        builder.append(",IS_FRAUD_ERROR_CODE:");
        if (map != null) {
            errorCode = map.get("IS_FRAUD_ERROR_CODE");
        }
        builder.append(errorCode);
        builder.append('}');
        // This overload does not notify the app listener; only the no-argument onRewardVerify
        // does.
        AdLogger.log(this.holder.getSimpleName() + "___onRewardVerify___激励视频广告获取激励___" + builder.toString(), this.holder.getLoadAd());
    }
}
