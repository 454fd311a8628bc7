/*
 * Logs each stage of an express feed ad's dislike window. When the window closes it reports the ad
 * as closed to the holder's feed listener, using the view of the response given at construction.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class ExpressDislikeCallback2 implements ExpressResponse.ExpressDislikeListener {
    final ExpressFeedAdHolder loader;
    /**
     * Stored at construction because onDislikeWindowClose gets no response of its own.
     */
    final ExpressResponse ad;

    public ExpressDislikeCallback2( ExpressFeedAdHolder holder, ExpressResponse expressResponse) {
        loader = holder;
        this.ad = expressResponse;
    }


    public final void onDislikeItemClick(String reason) {
        AdLog.logAd(loader.getSimpleName() + "___onDislikeItemClick" + "___" + reason, loader.getLoadAd());
    }


    public final void onDislikeWindowClose() {
        AdLog.logAd(loader.getSimpleName() + "___onDislikeWindowClose", loader.getLoadAd());
        AdFeedListener adFeedListener = loader.getFeedListener();
        if (adFeedListener!=null)  {
            // Closing the window counts as a close whether or not an item was clicked. A null
            // stored response gives a null view.
            adFeedListener.onAdClose(ad!=null?ad.getExpressAdView():null);
        }
    }


    public final void onDislikeWindowShow() {
        AdLog.logAd(loader.getSimpleName() + "___onDislikeWindowShow", loader.getLoadAd());
    }
}
