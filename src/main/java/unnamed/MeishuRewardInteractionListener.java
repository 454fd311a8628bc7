/*
 * Forwards reward ad interaction events for one load-ad record to the adapter's action listener
 * after logging each one. Exposure is reported as a show and the reward as a reward verification.
 */
package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Map;

public final class MeishuRewardInteractionListener implements RewardInteractionListener {
    /**
     * Record passed into every log call, held apart from the adapter.
     */
    final LoadAd loadAd;
    final MeishuRewardAdapter adLoader;

    public MeishuRewardInteractionListener(MeishuRewardAdapter adLoader, LoadAd loadAd) {
        this.adLoader = adLoader;
        this.loadAd = loadAd;
    }

    public void onAdClicked() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdClicked", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    public void onAdClosed() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdClosed", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
    }

    public void onAdExposure() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdExposure", loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    /**
     * Gson serialises the reward map only for the log line. Its contents do not decide whether
     * onRewardVerify is sent.
     */
    public void onReward(Map map) {
        Gson gson = new Gson();
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onReward___data=" + (gson.toJson(map)), loadAd);
        AdActionListener actionListener = adLoader.getAdListener();
        if (actionListener != null) {
            actionListener.onRewardVerify();
        }
    }
}
