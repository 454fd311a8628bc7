/*
 * Dislike callback for a template ad. Choosing any dislike item reports the ad as closed to the
 * holder's feed listener, and show and close do nothing.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TemplateDislikeListener implements DMTemplateAd.DislikeAdListener {
    final DomobTemplateAdHolder adLoader;
    final LoadAd loadAd;

    public TemplateDislikeListener(DomobTemplateAdHolder feedDmAdLoader, LoadAd loadAd) {
        this.adLoader = feedDmAdLoader;
        this.loadAd = loadAd;
    }

    public void onShow() {
    }

    public void onItemClick(int position, String value) {
        // Logged under ___onClose although an item choice triggers it. Position and value are not
        // used.
        AdLog.log(DomobTemplateAdHolder.getSimpleName(adLoader) + "___onClose", this.loadAd);
        AdFeedListener adFeedListener = adLoader.getFeedListener();
        if (adFeedListener != null) {
            DMTemplateAd templateAd = DomobTemplateAdHolder.getTemplateAd(adLoader);
            // Passes the template view, or null when the holder has no template ad.
            adFeedListener.onAdClose(templateAd != null ? templateAd.getTemplateView() : null);
        }
    }

    public void onClose() {
    }
}
