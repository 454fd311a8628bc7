/*
 * Bridges the Evvitra feed SDK's callbacks into a EvvitraFeedAdapter. Each event is logged through
 * logBidding with the adapter's simpleName, then forwarded. Load success only adds the price to
 * ecpm and sends it back through notifyWinPrice. The load outcome reaches loadCallBack later: true
 * from render success, or false from a load or render failure. Exposure, click, close and show
 * failure go to feedListener with feedView, so they carry the view that render success stored.
 */
package unnamed

import android.util.Pair
import android.view.View
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class EvvitraFeedLoadListener(
    private val adapter: EvvitraFeedAdapter,
    private val loadAd: LoadAd
) : EvvitraFeedListener {
    override fun onAdExposure() {
        "${adapter.simpleName}___onAdExposure".logBidding(loadAd)
        adapter.feedListener?.onADShow(adapter.feedView)
    }

    override fun onAdClick() {
        "${adapter.simpleName}___onAdClick".logBidding(loadAd)
        adapter.feedListener?.onClick(adapter.feedView)
    }


    override fun onAdShowFailure(e: EvvitraAdError?) {
        "${adapter.simpleName}___onAdShowFailure___code=${e?.code},message=${e?.desc}".logBidding(
            loadAd
        )
        adapter.feedListener?.onShowFail(adapter.feedView, "onAdShowFailure___code=${e?.code},message=${e?.desc}")
    }

    override fun onAdClose() {
        "${adapter.simpleName}___onAdClose".logBidding(loadAd)
        adapter.feedListener?.onAdClose(adapter.feedView)
    }

    /**
     * nativeAdViews is cleared first, so it holds only this rendered view, priced with the ecpm
     * accumulated so far. feedView must be assigned before the NativeAdView is built, because the
     * entry is built from it.
     */
    override fun onAdRenderSuccess(view: View?) {
        "${adapter.simpleName}___onAdRenderSuccess".logBidding(loadAd)
        adapter.nativeAdViews.clear()
        adapter.feedView = view
        adapter.nativeAdViews.add(
            NativeAdView(
                adapter.feedView,
                adapter.ecpm
            )
        )
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onAdRenderFailure(e: EvvitraAdError?) {
        "${adapter.simpleName}___onAdRenderFailure___code=${e?.code},message=${e?.desc}".logBidding(
            loadAd
        )
        // When e is null, the safe call yields null, and toString turns the code into the text
        // null.
        adapter.adError = AdError(e?.code.toString(), e?.desc)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onAdLoadSuccess(price: Double) {
        "${adapter.simpleName}___onAdLoadSuccess".logBidding(loadAd)
        // The price is truncated before it is added, so a price of 12.7 raises ecpm by 12.
        adapter.ecpm += price.toInt()
        adapter.evvitraFeedAd?.notifyWinPrice(price, EvvitraBidderSource.OtherReason)
    }

    override fun onAdLoadFailure(e: EvvitraAdError?) {
        "${adapter.simpleName}___onAdLoadFailure___code=${e?.code},message=${e?.desc}".logBidding(
            loadAd
        )
        adapter.adError = AdError(e?.code.toString(), e?.desc)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

}
