package unnamed;

import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapRewardVideoListener implements TapRewardVideoAd.RewardAdInteractionListener {
    final /* synthetic */ LoadAd $loadAd;
    final /* synthetic */ TapTapInteractionAdLoader adLoader;

    public TapRewardVideoListener(TapTapInteractionAdLoader tapTapInteractionAdLoader, LoadAd loadAd) {
        this.adLoader = tapTapInteractionAdLoader;
        this.$loadAd = loadAd;
    }

    public void onVideoComplete(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onVideoComplete", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onVideoComplete();
        }
    }

    public void onVideoError(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onVideoError", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShowFail("onVideoError");
        }
    }

    public void onAdShow(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onAdShow", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    public void onAdClose(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onAdClose", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
    }

    public void onAdValidShow(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onAdValidShow", $loadAd);
    }

    public void onRewardVerify(TapRewardVideoAd ad, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onRewardVerify", $loadAd);
        if (rewardVerify) {
            AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
            if (loadCallBack != null) {
                loadCallBack.onRewardVerify();
            }
        }
    }

    public void onAdClick(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onAdClick", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    public void onSkippedVideo(TapRewardVideoAd ad) {
        AdLog.log(TapTapInteractionAdLoader.getSimpleName(adLoader) + "___onSkippedVideo", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
    }
}
