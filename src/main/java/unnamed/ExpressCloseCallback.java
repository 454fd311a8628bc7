/*
 * When an express feed ad is closed, logs the close and passes the ad's view to the holder's feed
 * listener.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class ExpressCloseCallback implements ExpressResponse.ExpressCloseListener {
    final ExpressFeedAdHolder loader;

    public ExpressCloseCallback( ExpressFeedAdHolder holder) {
        loader = holder;
    }


    public final void onAdClose(ExpressResponse expressResponse) {
        AdLog.logAd(loader.getSimpleName() + "___onAdClose", loader.getLoadAd());
        AdFeedListener adFeedListener = loader.getFeedListener();
        if (adFeedListener!=null)  {
            // A null response still notifies the listener, with a null view in place of the ad
            // view.
            adFeedListener.onAdClose(expressResponse!=null?expressResponse.getExpressAdView():null);
        }
    }
}
