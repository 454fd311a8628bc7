package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Map;

public final class MeishuRewardInteractionListener implements RewardInteractionListener {
    final LoadAd loadAd;
    final MeishuRewardAdapter adLoader;

    public MeishuRewardInteractionListener(MeishuRewardAdapter adLoader, LoadAd loadAd) {
        this.adLoader = adLoader;
        this.loadAd = loadAd;
    }

    public void onAdClicked() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdClicked", loadAd);
        AdActionListener listener = adLoader.getAdListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    public void onAdClosed() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdClosed", loadAd);
        AdActionListener listener = adLoader.getAdListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public void onAdExposure() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdExposure", loadAd);
        AdActionListener listener = adLoader.getAdListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void onReward(Map map) {
        Gson gson = new Gson();
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onReward___data=" + (gson.toJson(map)), loadAd);
        AdActionListener listener = adLoader.getAdListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }
}
