package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Map;

public final class MeishuRewardInteractionListener implements RewardInteractionListener {
    final /* synthetic */ LoadAd $loadAd;
    final /* synthetic */ MeishuRewardAdapter adLoader;

    public MeishuRewardInteractionListener(MeishuRewardAdapter meiShuAdLoader, LoadAd loadAd) {
        this.adLoader = meiShuAdLoader;
        this.$loadAd = loadAd;
    }

    public void onAdClicked() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdClicked", $loadAd);
        AdActionListener loadCallBack = adLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    public void onAdClosed() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdClosed", $loadAd);
        AdActionListener loadCallBack = adLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
    }

    public void onAdExposure() {
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onAdExposure", $loadAd);
        AdActionListener loadCallBack = adLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    public void onReward(Map map) {
        Gson gson = new Gson();
        AdLog.log(MeishuRewardAdapter.getSimpleName(adLoader) + "___onReward___data=" + (gson.toJson(map)), $loadAd);
        AdActionListener loadCallBack = adLoader.getAdListener();
        if (loadCallBack != null) {
            loadCallBack.onRewardVerify();
        }
    }
}
