package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Forwards splash click, show and close events from the CSJ SDK to the loader's interaction
 * callback, logging each one first.
 */
public final class SplashAdCallback2 implements CSJSplashAd.SplashAdListener {
    final CsjSplashLoader loader;

    public SplashAdCallback2(CsjSplashLoader csjSplashLoader) {
        loader = csjSplashLoader;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {
        AdLog.logAd(CsjSplashLoader.getSimpleName(loader) + "___onSplashAdClick", loader.getLoadAd());
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad,int  closeType) {
        AdLog.logAd(CsjSplashLoader.getSimpleName(loader) + "___onSplashAdClose", loader.getLoadAd());
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }

        // The callback is read again here, so if onAdClose clears it, no reward is reported.
        AdInteractionCallback adInteractionCallback1 = loader.getAdInteractionCallback();
        if (adInteractionCallback1 != null) {
            adInteractionCallback1.onRewardVerify();
        }
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {
        AdLog.logAd(CsjSplashLoader.getSimpleName(loader) + "___onSplashAdShow", loader.getLoadAd());
        AdInteractionCallback adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }
}
