package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class WelbetiaSplashListener implements HXSplashAdInteractionListener {
    final LoadAd loadAd;
    final WelbetiaSplashLoader adLoader;

    public WelbetiaSplashListener(WelbetiaSplashLoader hxSplashAdLoader, LoadAd loadAd) {
        this.adLoader = hxSplashAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdShow() {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdShow", loadAd);
        AdActionListener loadCallBack = adLoader.getActionListener();
        if (loadCallBack != null) {
            loadCallBack.onShow();
        }
    }

    @Override
    public void onAdShowError(AdError adError) {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdShowError", loadAd);
        AdActionListener loadCallBack = adLoader.getActionListener();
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
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdClick", loadAd);
        AdActionListener loadCallBack = adLoader.getActionListener();
        if (loadCallBack != null) {
            loadCallBack.onClick();
        }
    }

    @Override
    public void onAdSkip() {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdSkip", loadAd);
    }

    @Override
    public void onAdClose() {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdClose", loadAd);
        AdActionListener loadCallBack = adLoader.getActionListener();
        if (loadCallBack != null) {
            loadCallBack.onAdClose();
        }
        AdActionListener loadCallBack2 = adLoader.getActionListener();
        if (loadCallBack2 != null) {
            loadCallBack2.onRewardVerify();
        }
    }
}
