/*
 * Forwards splash ad click, close and show events to the loader's action listener, logging each
 * first with the loader's name and load record. A close also triggers reward verification.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdCallback2 implements CSJSplashAd.SplashAdListener {
    final CsjSplashLoader loader;

    public SplashAdCallback2(CsjSplashLoader csjSplashLoader) {
        loader = csjSplashLoader;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {
        AdLog.logAd(loader.getSimpleName() + "___onSplashAdClick", loader.getLoadAd());
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad,int  closeType) {
        AdLog.logAd(loader.getSimpleName() + "___onSplashAdClose", loader.getLoadAd());
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }

        // Reading the listener again after onAdClose honours a listener that was cleared or
        // swapped during the close.
        AdActionListener adInteractionCallback1 = loader.getAdListener();
        if (adInteractionCallback1 != null) {
            adInteractionCallback1.onRewardVerify();
        }
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {
        AdLog.logAd(loader.getSimpleName() + "___onSplashAdShow", loader.getLoadAd());
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onShow();
        }
    }
}
