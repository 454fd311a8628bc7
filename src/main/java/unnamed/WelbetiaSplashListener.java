package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class WelbetiaSplashListener implements HXSplashAdInteractionListener {
    final /* synthetic */ LoadAd $loadAd;
    final /* synthetic */ HxSplashAdLoader adLoader;

    public WelbetiaSplashListener(HxSplashAdLoader hxSplashAdLoader, LoadAd loadAd) {
        this.adLoader = hxSplashAdLoader;
        this.$loadAd = loadAd;
    }

    @Override
    public void onAdShow() {
        AdLog.log(HxSplashAdLoader.getSimpleName(adLoader) + "___onAdShow", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    @Override
    public void onAdShowError(AdError adError) {
        AdLog.log(HxSplashAdLoader.getSimpleName(adLoader) + "___onAdShowError", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            String msg = adError != null ? adError.getMsg() : null;
            if (msg == null) {
                msg = "";
            }
            loadCallBack.onShowFail(msg);
        }
    }

    @Override
    public void onAdClick() {
        AdLog.log(HxSplashAdLoader.getSimpleName(adLoader) + "___onAdClick", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    @Override
    public void onAdSkip() {
        AdLog.log(HxSplashAdLoader.getSimpleName(adLoader) + "___onAdSkip", $loadAd);
    }

    @Override
    public void onAdClose() {
        AdLog.log(HxSplashAdLoader.getSimpleName(adLoader) + "___onAdClose", $loadAd);
        AdInteractionCallback loadCallBack = adLoader.getLoadCallBack();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
        AdInteractionCallback loadCallBack2 = adLoader.getLoadCallBack();
        if (loadCallBack2 != null) {
            loadCallBack2.onRewardVerify();
        }
    }
}
