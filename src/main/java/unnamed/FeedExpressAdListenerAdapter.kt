/*
 * Forwards a TTNativeExpressAd's interaction and render callbacks to a FeedAdHolder. Clicks and
 * shows hand the ad's express view to the holder's feedListener. Each render result, whether
 * success or failure, appends one NativeAdView to the holder's nativeAdViews. It then calls
 * onNativeAdReceived with the holder's list, so the holder sees one entry per render callback.
 */
package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedExpressAdListenerAdapter(
    private val holder: FeedAdHolder,
    private val ad: TTNativeExpressAd
) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        AdLogger.logBidding(FeedAdHolder.getSimpleName(holder) + "___onAdClicked___onAdShow", holder.loadAd)
        holder.feedListener?.onClick(ad.getExpressAdView())
    }

    override fun onAdShow(view: View, type: Int) {
        AdLogger.logBidding(FeedAdHolder.getSimpleName(holder) + "___onRenderFail___onAdShow", holder.loadAd)
        holder.feedListener?.onADShow(ad.getExpressAdView())
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        AdLogger.logBidding(FeedAdHolder.getSimpleName(holder) + "___onRenderFail___code=$code,message=$message", holder.loadAd)
        // A failed render still adds an empty NativeAdView, which keeps the number of entries
        // equal to the number of render callbacks.
        holder.nativeAdViews.add(NativeAdView())
        FeedAdHolder.onNativeAdReceived(holder, FeedAdHolder.getAdNativeList(holder))
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        AdLogger.logBidding(FeedAdHolder.getSimpleName(holder) + "___onRenderSuccess", holder.loadAd)
        // A successful render wraps the express view with a second argument of 0.
        holder.nativeAdViews.add(NativeAdView(ad.getExpressAdView(), 0))
        FeedAdHolder.onNativeAdReceived(holder, FeedAdHolder.getAdNativeList(holder))
    }
}
