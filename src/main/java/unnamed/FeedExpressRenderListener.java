/*
 * Listens to render and interaction events of a mediated feed ad for a FeedAdHolder. Click and
 * show events are logged with the holder's LoadAd and passed to the feed listener along with the
 * ad's view. Every render result, success or failure, adds one entry to the holder's native view
 * list. It then asks the holder to process its feed list. How many ads have reported can therefore
 * be read from the list's length.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class FeedExpressRenderListener implements MediationExpressRenderListener {

    final TTFeedAd ad;
    final FeedAdHolder holder;

    public FeedExpressRenderListener(FeedAdHolder feedAdHolder, TTFeedAd tTFeedAd) {
        this.holder = feedAdHolder;
        this.ad = tTFeedAd;
    }

    @Override
    public final void onAdClick() {
        // Each event is logged with the holder's class name and its LoadAd, so log lines can be
        // matched to a specific load.
        AdLogger.log(FeedAdHolder.Companion.getSimpleName(this.holder) + "___onAdClick", this.holder.getLoadAd());
        AdFeedListener adListener = this.holder.getFeedListener();
        if (adListener != null) {
            adListener.onClick(this.ad.getAdView());
        }
    }

    @Override
    public final void onAdShow() {
        AdLogger.log(FeedAdHolder.Companion.getSimpleName(this.holder) + "___onAdShow", this.holder.getLoadAd());
        AdFeedListener adListener = this.holder.getFeedListener();
        if (adListener != null) {
            adListener.onADShow(this.ad.getAdView());
        }
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        // The view, message and code go only to the log; nothing about the failure is stored with
        // the placeholder.
        AdLogger.log(FeedAdHolder.Companion.getSimpleName(this.holder) + "___onRenderFail___code=" + code + ",message=" + msg, this.holder.getLoadAd());
        // Empty placeholder so the loaded count still advances
        this.holder.getNativeAdViews().add(new NativeAdView());
        // The processing step runs after every single render result, not once at the end, so it
        // sees the list grow one entry at a time.
        FeedAdHolder.Companion.handleNativeAdList(this.holder, FeedAdHolder.Companion.getAdFeedList(this.holder));
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        AdLogger.log(FeedAdHolder.Companion.getSimpleName(this.holder) + "___onRenderSuccess", this.holder.getLoadAd());
        // A successful render stores the ad's view with type 0. The failure path above uses the
        // no-argument constructor instead.
        this.holder.getNativeAdViews().add(new NativeAdView(this.ad.getAdView(), 0));
        FeedAdHolder.Companion.handleNativeAdList(this.holder, FeedAdHolder.Companion.getAdFeedList(this.holder));
    }
}
