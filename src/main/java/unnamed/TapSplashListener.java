package unnamed;

import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapSplashListener implements TapSplashAd.AdInteractionListener {
    final /* synthetic */ LoadAd $loadAd;
    final /* synthetic */ TapTapInteractionSplashAdLoader adLoader;

    public TapSplashListener(TapTapInteractionSplashAdLoader tapTapInteractionSplashAdLoader, LoadAd loadAd) {
        this.adLoader = tapTapInteractionSplashAdLoader;
        this.$loadAd = loadAd;
    }

    public void onAdShow() {
        AdLog.log(TapTapInteractionSplashAdLoader.getSimpleName(adLoader) + "___onAdShow", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    public void onAdClick() {
        AdLog.log(TapTapInteractionSplashAdLoader.getSimpleName(adLoader) + "___onAdClick", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    public void onAdSkip() {
        AdLog.log(TapTapInteractionSplashAdLoader.getSimpleName(adLoader) + "___onAdSkip", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
        AdInteractionCallback loadCallBack2 = adLoader.getLoadCallBack();
        if (loadCallBack2 != null) {
            loadCallBack2.onRewardVerify();
        }
    }

    public void onAdTimeOver() {
        AdLog.log(TapTapInteractionSplashAdLoader.getSimpleName(adLoader) + "___onAdTimeOver", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
        AdInteractionCallback loadCallBack2 = adLoader.getLoadCallBack();
        if (loadCallBack2 != null) {
            loadCallBack2.onRewardVerify();
        }
    }

    public void onAdValidShow() {
        AdLog.log(TapTapInteractionSplashAdLoader.getSimpleName(adLoader) + "___onAdValidShow", $loadAd);
    }
}
