/*
 * Attached to a feed ad once it has rendered. Each interaction is logged with the wrapper's name
 * and the load record. Clicks, shows and dislikes then go to the wrapper's feed listener together
 * with the rendered view, while download-tip dialog events are only logged.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class KsFeedInteractionCallback implements KsFeedAd.AdInteractionListener {
    final KsFeedAdWrapper loader;
    final LoadAd loadAd;
    /**
     * The view the ad rendered into. Every listener call passes this same view, which tells the
     * listener which ad the event belongs to.
     */
    final View view;

    public KsFeedInteractionCallback( KsFeedAdWrapper wrapper, LoadAd loadAd, View view) {
        loader = wrapper;
        this.loadAd = loadAd;
        this.view = view;
    }


    public final void onAdClicked() {
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onAdClicked", loadAd);
        // The feed listener is read on each event. When it is null the event is still logged, but
        // no one is notified.
        AdFeedListener adFeedListener = loader.getFeedListener();
        if (adFeedListener!=null) {
            adFeedListener.onClick(view);
        }
    }


    public final void onAdShow() {
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onAdShow", loadAd);
        AdFeedListener adFeedListener = loader.getFeedListener();
        if (adFeedListener!=null) {
            adFeedListener.onADShow(view);
        }
    }


    /**
     * A dislike is reported to the listener as a close of this ad's view.
     */
    public final void onDislikeClicked() {
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onDislikeClicked", loadAd);
        AdFeedListener adFeedListener = loader.getFeedListener();
        if (adFeedListener!=null) {
            adFeedListener.onAdClose(view);
        }
    }


    public final void onDownloadTipsDialogShow() {
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onDownloadTipsDialogShow", loadAd);
    }


    public final void onDownloadTipsDialogDismiss() {
        AdLog.logAd(KsFeedAdWrapper.Companion.getSimpleName(loader) + "___onDownloadTipsDialogDismiss", loadAd);
    }
}
