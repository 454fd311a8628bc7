/*
 * Maps a reward video's events onto the holder's action callback, logging each with the holder's
 * tag and load record. Reward credit depends only on onRewardArrived: an invalid reward is logged
 * but not forwarded, and the onRewardVerify override is empty.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;

public final class RewardVideoAdListener2 implements TTRewardVideoAd.RewardAdInteractionListener {

    final RewardVideoAdHolder adHolder;

    public RewardVideoAdListener2(RewardVideoAdHolder holder) {
        this.adHolder = holder;
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // The extra Bundle is turned into JSON with a new Gson instance, only for this log line.
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onRewardArrived___" + "广告激励发放:奖励是否有效=" + isRewardValid + ",奖励类型=" + rewardType + ",奖励额外参数=" + new Gson().toJson(extraInfo), adHolder.getLoadAd());
        // onRewardVerify reaches the callback only when the reward is marked valid; when it is
        // false, nothing happens beyond the log.
        if (isRewardValid) {
            AdActionListener callback = adHolder.getCallback();
            if (callback != null) {
                callback.onRewardVerify();
            }
        }
    }

    /**
     * Skipping is only logged; the callback learns that the ad ended through onAdClose.
     */
    @Override
    public void onSkippedVideo() {
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onSkippedVideo", adHolder.getLoadAd());
    }

    @Override
    public void onVideoComplete() {
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onVideoComplete", adHolder.getLoadAd());
        AdActionListener callback = adHolder.getCallback();
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    /**
     * This event carries no detail, so the callback gets the fixed text onVideoError.
     */
    @Override
    public void onVideoError() {
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onVideoError", adHolder.getLoadAd());
        AdActionListener callback = adHolder.getCallback();
        if (callback != null) {
            callback.onShowFail("onVideoError");
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onAdShow", adHolder.getLoadAd());
        AdActionListener callback = adHolder.getCallback();
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onAdVideoBarClick", adHolder.getLoadAd());
        AdActionListener callback = adHolder.getCallback();
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public void onAdClose() {
        AdLogger.log(RewardVideoAdHolder.getTag(adHolder) + "___onAdClose", adHolder.getLoadAd());
        AdActionListener callback = adHolder.getCallback();
        if (callback != null) {
            callback.onAdClose();
        }
    }

    /**
     * Left empty, so rewards are signalled only from onRewardArrived above.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }
}
