/*
 * Handles the dislike dialog of a native feed ad. Picking an option destroys the ad and tells the
 * holder's feed listener it closed, passing the ad's view. Cancel and show are ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final TTFeedAd ad;
    final FeedAdHolder holder;

    public FeedDislikeCallback(TTFeedAd tTFeedAd, FeedAdHolder feedAdHolder) {
        this.ad = tTFeedAd;
        this.holder = feedAdHolder;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // Destruction does not depend on which option was picked, or on whether a listener is set.
        this.ad.destroy();
        AdFeedListener adListener = this.holder.getFeedListener();
        if (adListener != null) {
            adListener.onAdClose(this.ad.getAdView());
        }
    }

    @Override
    public final void onShow() {
    }
}
