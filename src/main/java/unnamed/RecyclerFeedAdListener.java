/*
 * Relays one recycler feed ad's events to its controller. Exposure, click and close go to the
 * controller's feed listener with the ad's express view. Each render outcome appends exactly one
 * NativeAdView to the controller's list and then calls tryFinish with the controller's ad list.
 */
package unnamed;

import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class RecyclerFeedAdListener implements FeedExpressAdInteractionListener {

    final FeedAdController controller;

    final RecyclerAdData adData;

    /**
     * The load record passed to every log call for this ad.
     */
    final LoadAd loadAd;

    public RecyclerFeedAdListener(FeedAdController controller, LoadAd loadAd, RecyclerAdData adData) {
        this.controller = controller;
        this.loadAd = loadAd;
        this.adData = adData;
    }

    @Override
    public void onAdExposure() {
        AdLogger.log(FeedAdController.getTag(controller) + "___onAdExposure", loadAd);
        // The listener is read when the event arrives and skipped when null, so events that arrive
        // before one is set are dropped.
        AdFeedListener listener = controller.getFeedListener();
        if (listener != null) {
            listener.onADShow(adData.getExpressView());
        }
    }

    @Override
    public void onAdClicked() {
        AdLogger.log(FeedAdController.getTag(controller) + "___onAdClicked", loadAd);
        AdFeedListener listener = controller.getFeedListener();
        if (listener != null) {
            listener.onClick(adData.getExpressView());
        }
    }

    @Override
    public void onAdClosed() {
        // Closing only notifies; it leaves the entry this ad added to the view list in place.
        AdLogger.log(FeedAdController.getTag(controller) + "___onAdClosed", loadAd);
        AdFeedListener listener = controller.getFeedListener();
        if (listener != null) {
            listener.onAdClose(adData.getExpressView());
        }
    }

    /**
     * The price comes from the ad's ResultBean and is 0 when there is none. The entry is added
     * before tryFinish runs, so the new count includes it.
     */
    @Override
    public void onRenderSuccess() {
        ResultBean data = adData.getData();
        controller.getAdViews().add(new NativeAdView(adData.getExpressView(), Integer.valueOf(data != null ? data.getPrice() : 0)));
        // The logged size is the count after this add; for example, the third entry logs 3.
        AdLogger.log(FeedAdController.getTag(controller) + "___onRenderSuccess___" + controller.getAdViews().size(), loadAd);
        FeedAdController.tryFinish(controller, FeedAdController.getAdList(controller));
    }

    /**
     * A failed render still adds a placeholder entry (null view), so the list grows once per ad
     * whether it rendered or not.
     */
    @Override
    public void onRenderError(int errorCode, String errMsg) {
        AdLogger.log(FeedAdController.getTag(controller) + "___onRenderError,errorCode=" + errorCode + ",errMsg=" + errMsg, loadAd);
        controller.getAdViews().add(new NativeAdView(null, null));
        FeedAdController.tryFinish(controller, FeedAdController.getAdList(controller));
    }
}
