package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Map;

public final class MeishuRewardInteractionListener implements RewardInteractionListener {
    final /* synthetic */ LoadAd $loadAd;
    final /* synthetic */ MeiShuAdLoader2 adLoader;

    public MeishuRewardInteractionListener(MeiShuAdLoader2 meiShuAdLoader, LoadAd loadAd) {
        this.adLoader = meiShuAdLoader;
        this.$loadAd = loadAd;
    }

    public void onAdClicked() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onAdClicked", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    public void onAdClosed() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onAdClosed", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
    }

    public void onAdExposure() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onAdExposure", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    public void onReward(Map map) {
        Gson gson = new Gson();
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onReward___data=" + (gson.toJson(map)), $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onRewardVerify();
        }
    }
}
