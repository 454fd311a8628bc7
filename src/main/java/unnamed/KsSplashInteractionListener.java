/*
 * Passes Kuaishou splash screen events on to the adapter's splash listener, logging each with the
 * adapter's tag and load info. The listener is fetched again on every callback and null-checked,
 * so events are dropped while none is set. Both the end of the show and a skip are reported as
 * onAdClose. The download tip dialog events are only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    final SplashAdAdapter adapter;

    public KsSplashInteractionListener(SplashAdAdapter splashAdAdapter) {
        this.adapter = splashAdAdapter;
    }

    @Override
    public final void onAdClicked() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onAdClicked", adapter.getLoadAd());
        AdSplashListener splashListener = adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    /**
     * The show ending on its own counts as a close, the same as a skip in onSkippedAd.
     */
    @Override
    public final void onAdShowEnd() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onAdShowEnd", adapter.getLoadAd());
        AdSplashListener splashListener = adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onAdShowError(int code, String msg) {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onAdShowError___code=" + code + ",message=" + msg, adapter.getLoadAd());
        AdSplashListener splashListener = adapter.getSplashListener();
        if (splashListener != null) {
            // The failure text repeats the code and message; for example code 5 with message "x"
            // gives "onAdShowError___code=5,message=x".
            splashListener.onShowFail("onAdShowError___code=" + code + ",message=" + msg);
        }
    }

    @Override
    public final void onAdShowStart() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onAdShowStart", adapter.getLoadAd());
        AdSplashListener splashListener = adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    /**
     * The three dialog callbacks only write to the log and never reach the splash listener.
     */
    @Override
    public final void onDownloadTipsDialogCancel() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onDownloadTipsDialogCancel", adapter.getLoadAd());
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onDownloadTipsDialogDismiss", adapter.getLoadAd());
    }

    @Override
    public final void onDownloadTipsDialogShow() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onDownloadTipsDialogShow", adapter.getLoadAd());
    }

    @Override
    public final void onSkippedAd() {
        AdLogger.log(SplashAdAdapter.getTag(adapter) + "___onSkippedAd", adapter.getLoadAd());
        AdSplashListener splashListener = adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }
}
