/*
 * Handles the dislike dialog of an express feed ad. Choosing any dislike option destroys the ad
 * and reports the close to the holder's feed listener, passing the ad's express view. Cancel and
 * show do nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final TTNativeExpressAd ad;
    final FeedAdHolder holder;

    public ExpressDislikeCallback(TTNativeExpressAd tTNativeExpressAd, FeedAdHolder feedAdHolder) {
        this.ad = tTNativeExpressAd;
        this.holder = feedAdHolder;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // The ad is destroyed on every selection, whatever the position, value or enforce flag.
        // This happens before the listener is looked up, so it runs even with no listener.
        this.ad.destroy();
        AdFeedListener adListener = this.holder.getFeedListener();
        if (adListener != null) {
            adListener.onAdClose(this.ad.getExpressAdView());
        }
    }

    @Override
    public final void onShow() {
    }
}
