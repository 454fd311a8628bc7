/*
 * Splash interaction listener that logs every event with the loader's name and load-ad record. It
 * then forwards show, show error, click and close to the loader's action listener. A skip is only
 * logged. Closing sends onAdClose and then onRewardVerify, each after its own null check.
 */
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
        AdActionListener actionListener = adLoader.getActionListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    @Override
    public void onAdShowError(AdError adError) {
        // The log line carries no error detail; only the forwarded message does.
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdShowError", loadAd);
        AdActionListener actionListener = adLoader.getActionListener();
        if (actionListener != null) {
            // A missing error or message becomes an empty string, so this method never passes null
            // to onShowFail. For example, a null adError gives "".
            String msg = adError != null ? adError.getMsg() : null;
            if (msg == null) {
                msg = "";
            }
            actionListener.onShowFail(msg);
        }
    }

    @Override
    public void onAdClick() {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdClick", loadAd);
        AdActionListener actionListener = adLoader.getActionListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    /**
     * Skipping forwards nothing to the action listener; only onAdClose reports the end of the ad.
     */
    @Override
    public void onAdSkip() {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdSkip", loadAd);
    }

    @Override
    public void onAdClose() {
        AdLog.log(WelbetiaSplashLoader.getSimpleName(adLoader) + "___onAdClose", loadAd);
        AdActionListener actionListener = adLoader.getActionListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        AdActionListener actionListener2 = adLoader.getActionListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }
}
