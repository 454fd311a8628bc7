/*
 * Forwards splash-ad click, show and close events from DMTemplateAd to the AdActionListener held
 * by a DomobSplashAd, logging each event against the LoadAd first.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DomobSplashAdForwarder implements DMTemplateAd.SplashAdListener {
    final DomobSplashAd splashAd;
    final LoadAd loadAd;

    public DomobSplashAdForwarder(final DomobSplashAd splashAd, final LoadAd loadAd) {
        this.splashAd = splashAd;
        this.loadAd = loadAd;
    }

    public final void onAdClick() {
        AdLogger.log(DomobSplashAd.getSimpleName(this.splashAd) + "___onAdClick", this.loadAd);
        // The listener is fetched from splashAd at each event rather than cached, so one set or
        // cleared after construction takes effect; a null listener means the event is only logged.
        final AdActionListener actionListener = this.splashAd.getActionListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    /**
     * The close code closeType is neither logged nor passed on.
     */
    public final void onAdClose(final int closeType) {
        AdLogger.log(DomobSplashAd.getSimpleName(this.splashAd) + "___onAdClose", this.loadAd);
        final AdActionListener actionListener = this.splashAd.getActionListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
    }

    public final void onAdShow() {
        AdLogger.log(DomobSplashAd.getSimpleName(this.splashAd) + "___onAdShow", this.loadAd);
        final AdActionListener actionListener = this.splashAd.getActionListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }
}
