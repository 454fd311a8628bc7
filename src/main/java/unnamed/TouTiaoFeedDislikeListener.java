/*
 * When the user picks a dislike reason on a TouTiao feed ad, destroys the ad and tells the
 * adapter's feed listener it closed. Cancelling the dialog or showing it triggers nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class TouTiaoFeedDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final TTFeedAd ad;

    final FeedAdAdapter adapter;

    public TouTiaoFeedDislikeListener(TTFeedAd tTFeedAd, FeedAdAdapter feedAdAdapter) {
        this.ad = tTFeedAd;
        this.adapter = feedAdAdapter;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // getAdView is called after destroy(), and that view goes to onAdClose.
        ad.destroy();
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(ad.getAdView());
        }
    }

    @Override
    public final void onShow() {
    }
}
