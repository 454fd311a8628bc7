/*
 * Render and interaction listener for one TouTiao feed ad under mediation express rendering.
 * Clicks and shows go to the adapter's feed listener with the ad's view. Each render result
 * appends one NativeAdView to the adapter's shared list and then calls tryComplete with the
 * adapter's expected count. A failure still adds an entry, so the list can reach that count.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TouTiaoFeedRenderListener implements MediationExpressRenderListener {
    final FeedAdAdapter adapter;

    final TTFeedAd ad;

    public TouTiaoFeedRenderListener(FeedAdAdapter feedAdAdapter, TTFeedAd tTFeedAd) {
        this.adapter = feedAdAdapter;
        this.ad = tTFeedAd;
    }

    @Override
    public final void onAdClick() {
        AdLogger.log(FeedAdAdapter.getTag(adapter) + "___onAdClick", adapter.getLoadAd());
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(ad.getAdView());
        }
    }

    @Override
    public final void onAdShow() {
        AdLogger.log(FeedAdAdapter.getTag(adapter) + "___onAdShow", adapter.getLoadAd());
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(ad.getAdView());
        }
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        AdLogger.log(FeedAdAdapter.getTag(adapter) + "___onRenderFail___code=" + code + ",message=" + message, adapter.getLoadAd());
        // The failure entry has a null view and uses the four-argument constructor with the values
        // given here.
        adapter.getNativeAdViews().add(new NativeAdView(null, null, 3, null));
        FeedAdAdapter.tryComplete(adapter, FeedAdAdapter.getExpectedCount(adapter));
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        AdLogger.log(FeedAdAdapter.getTag(adapter) + "___onRenderSuccess", adapter.getLoadAd());
        // The view stored is the ad's own getAdView(), not the view argument, and its price is
        // always 0.
        adapter.getNativeAdViews().add(new NativeAdView(ad.getAdView(), 0));
        FeedAdAdapter.tryComplete(adapter, FeedAdAdapter.getExpectedCount(adapter));
    }
}
