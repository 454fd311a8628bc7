package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class RewardMediaListener implements RewardAdMediaListener {
    final /* synthetic */ LoadAd $loadAd;
    final /* synthetic */ MeiShuAdLoader2 adLoader;

    public RewardMediaListener(MeiShuAdLoader2 meiShuAdLoader, LoadAd loadAd) {
        this.adLoader = meiShuAdLoader;
        this.$loadAd = loadAd;
    }

    public void onVideoStart() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onVideoStart", $loadAd);
    }

    public void onVideoCompleted() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onVideoCompleted", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onVideoComplete();
        }
    }

    public void onVideoError() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onVideoError", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShowFail(MeiShuAdLoader2.getSimpleName(adLoader) + "___onVideoError");
        }
    }

    public void onVideoResume() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onVideoResume", $loadAd);
    }

    public void onVideoPause() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onVideoPause", $loadAd);
    }

    public void onSkippedVideo() {
        AdLog.log(MeiShuAdLoader2.getSimpleName(adLoader) + "___onSkippedVideo", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
    }
}
