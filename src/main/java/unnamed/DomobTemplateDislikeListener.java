/*
 * Reports a Domob template ad as closed when the user picks a dislike reason. It logs the event
 * and passes the template view to the holder's feed listener. The dialog's own close and show
 * callbacks do nothing, so closing the dialog without choosing a reason never reports a close.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DomobTemplateDislikeListener implements DMTemplateAd.DislikeAdListener {
    final DomobTemplateAdHolder adapter;

    final LoadAd loadAd;

    public DomobTemplateDislikeListener(DomobTemplateAdHolder holder, LoadAd loadAd) {
        this.adapter = holder;
        this.loadAd = loadAd;
    }

    @Override
    public final void onClose() {
    }

    // Choosing a dislike reason closes the ad.
    @Override
    public final void onItemClick(int position, String value) {
        AdLogger.log(DomobTemplateAdHolder.getSimpleName(adapter) + "___onClose", loadAd);
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            DMTemplateAd templateAd = DomobTemplateAdHolder.getTemplateAd(adapter);
            // If the holder has no template ad, onAdClose is still called, with a null view.
            feedListener.onAdClose(templateAd != null ? templateAd.getTemplateView() : null);
        }
    }

    @Override
    public final void onShow() {
    }
}
