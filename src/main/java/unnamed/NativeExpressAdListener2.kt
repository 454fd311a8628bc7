/*
 * Relays express native ad events from the SDK to a ValnoLixFeedAd. Clicks, closes and impressions go
 * to the feed's listener with its stored adView, while render results complete the load through
 * the feed's mLoadCallBack.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressADListener
import com.valnolix.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 *
 * 聚推
 */
class NativeExpressAdListener2(
    private val feedAd: ValnoLixFeedAd,
    private val loadAd: LoadAd?,
    private val nativeExpressAd: NativeExpressAd
) :
    ValnoLixNativeExpressADListener {


    override fun onAdClicked() {
        AdLogger.logBidding("${feedAd.simpleName}___onAdClicked", loadAd)
        feedAd.feedListener?.onClick(feedAd.adView)
    }

    override fun onAdClosed(view: View?) {
        AdLogger.logBidding("${feedAd.simpleName}___onAdClosed", loadAd)
        feedAd.feedListener?.onAdClose(feedAd.adView)
    }

    override fun onAdPresent() {
        AdLogger.logBidding("${feedAd.simpleName}___onAdPresent", loadAd)

        feedAd.feedListener?.onADShow(feedAd.adView)
    }

    override fun onRenderFail(error: AdError?) {
        AdLogger.logBidding("${feedAd.simpleName}___onRenderFail___code=${error?.code},msg=${error?.message}", loadAd)
        // A render failure reports the load as failed with false, and nothing is added to
        // nativeAdViews.
        feedAd.mLoadCallBack?.invoke(Pair.create(false, feedAd))

    }

    override fun onRenderSuccess(view: View?) {
        // adView is set first, so both the NativeAdView entry and later click, close and show
        // callbacks use the rendered view.
        feedAd.adView = view
        AdLogger.logBidding("${feedAd.simpleName}___onAdRenderSuccess", loadAd)
        // The view and its ecpm, converted with toInt, are stored before success is signalled, so
        // the entry already exists when the callback runs.
        feedAd.nativeAdViews.add(
            NativeAdView(
                feedAd.adView,
                nativeExpressAd.ecpm.toInt()
            )
        )
        feedAd.mLoadCallBack?.invoke(Pair.create(true, feedAd))
    }
}
