/*
 * Relays draw-ad interaction events from the ad SDK to the DrawAdLoader's AdDrawListener: clicks
 * become onClick and exposure becomes onShow, each logged first with the loader's name and the
 * LoadAd. The listener is re-read per event and may be null.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MsInteractionListener implements InteractionListener {
    final LoadAd loadAd;
    final DrawAdLoader drawAdLoader;

    public MsInteractionListener(DrawAdLoader drawAdLoader, LoadAd loadAd) {
        this.drawAdLoader = drawAdLoader;
        this.loadAd = loadAd;
    }

    @Override // com.meishu.sdk.core.loader.InteractionListener
    public final void onAdClicked() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___onAdClicked", this.loadAd);
        AdDrawListener adDrawListener = this.drawAdLoader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onClick();
        }
    }

    @Override // com.meishu.sdk.core.loader.InteractionListener
    public final void onAdClosed() {
        // Close is only logged; the draw listener is not notified.
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___onAdClosed", this.loadAd);
    }

    @Override // com.meishu.sdk.core.loader.InteractionListener
    public final void onAdExposure() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___onAdExposure", this.loadAd);
        AdDrawListener adDrawListener = this.drawAdLoader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onShow();
        }
    }
}
