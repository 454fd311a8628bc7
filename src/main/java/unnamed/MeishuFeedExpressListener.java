/*
 * Listens to one Meishu recycler express feed ad. Clicks, closes and exposures go to the
 * controller's feed listener along with the ad's express view. Each render result, success or
 * failure, appends one NativeAdView to the controller's shared list and then calls tryComplete
 * with the controller's ad list. The list's size therefore counts finished renders, not only
 * successful ones.
 */
package unnamed;

import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class MeishuFeedExpressListener implements FeedExpressAdInteractionListener {
    final FeedAdController adapter;

    final LoadAd loadAd;

    final RecyclerAdData recyclerAd;

    public MeishuFeedExpressListener(FeedAdController controller, LoadAd loadAd, RecyclerAdData recyclerAdData) {
        this.adapter = controller;
        this.loadAd = loadAd;
        this.recyclerAd = recyclerAdData;
    }

    @Override
    public final void onAdClicked() {
        AdLogger.log(FeedAdController.getTag(adapter) + "___onAdClicked", loadAd);
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(recyclerAd.getExpressView());
        }
    }

    @Override
    public final void onAdClosed() {
        AdLogger.log(FeedAdController.getTag(adapter) + "___onAdClosed", loadAd);
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(recyclerAd.getExpressView());
        }
    }

    @Override
    public final void onAdExposure() {
        AdLogger.log(FeedAdController.getTag(adapter) + "___onAdExposure", loadAd);
        AdFeedListener feedListener = adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(recyclerAd.getExpressView());
        }
    }

    @Override
    public final void onRenderError(int errorCode, String errMsg) {
        AdLogger.log(FeedAdController.getTag(adapter) + "___onRenderError,errorCode=" + errorCode + ",errMsg=" + errMsg, loadAd);
        // A failed render still adds a placeholder with a null view and a null price. Without it,
        // the list would never reach the size tryComplete waits for.
        adapter.getNativeAdViews().add(new NativeAdView(null, null));
        FeedAdController.tryComplete(adapter, FeedAdController.getAdList(adapter));
    }

    @Override
    public final void onRenderSuccess() {
        ResultBean data;
        // The price comes from the ad's ResultBean and is 0 when the data is null.
        adapter.getNativeAdViews()
                .add(new NativeAdView(recyclerAd.getExpressView(),
                Integer.valueOf((data = recyclerAd.getData()) != null ? data.getPrice() : 0)));
        // The size is logged after adding, so the third finished render logs
        // "___onRenderSuccess___3".
        AdLogger.log(FeedAdController.getTag(adapter) + "___onRenderSuccess___" + adapter.getNativeAdViews().size(), loadAd);
        FeedAdController.tryComplete(adapter, FeedAdController.getAdList(adapter));
    }
}
