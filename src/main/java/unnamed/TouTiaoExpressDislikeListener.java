/*
 * When the user picks a dislike reason on a TouTiao express ad, destroys that ad and reports the
 * close to the adapter's feed listener. Cancelling the dialog or showing it does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class TouTiaoExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final TTNativeExpressAd ad;

    final FeedAdAdapter adapter;

    public TouTiaoExpressDislikeListener(TTNativeExpressAd tTNativeExpressAd, FeedAdAdapter feedAdAdapter) {
        this.ad = tTNativeExpressAd;
        this.adapter = feedAdAdapter;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // The express view passed to onAdClose is read after destroy() has run.
        ad.destroy();
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(ad.getExpressAdView());
        }
    }

    @Override
    public final void onShow() {
    }
}
