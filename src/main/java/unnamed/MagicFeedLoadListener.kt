/*
 * Relays events from a MagicFeedAd into the MagicFeedLoader that started the load, and logs each
 * one against the LoadAd. A load ends in one of two ways. On success, the loader's own ad view is
 * stored and added to nativeAdViews, and loadCallBack gets true. On error, adError is set and
 * loadCallBack gets false. Click, close and exposure events go to the loader's feedListener with
 * the stored adView, so they rely on the load step having set it first.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.feed.MagicFeedAd
import com.teltalor.magic.mgc.ad.feed.MagicFeedAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

internal class MagicFeedLoadListener(val magicFeedLoader: MagicFeedLoader, val loadAd: LoadAd) : MagicFeedAdListener {

    override fun onMgcFeedAdClick(ad: MagicFeedAd?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdClick", loadAd)
        magicFeedLoader.feedListener?.onClick(magicFeedLoader.adView)
    }

    override fun onMgcFeedAdClose(ad: MagicFeedAd?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdClose", loadAd)
        magicFeedLoader.feedListener?.onAdClose(magicFeedLoader.adView)
    }

    /**
     * Only logs the extra data. A null map is written by Gson as "null".
     */
    override fun onMgcFeedAdData(ad: MagicFeedAd?, map: MutableMap<Any?, Any?>?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdData___data=${Gson().toJson(map)}", loadAd)
    }

    override fun onMgcFeedAdDidExposure(ad: MagicFeedAd?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdDidExposure", loadAd)
        magicFeedLoader.feedListener?.onADShow(magicFeedLoader.adView)
    }

    override fun onMgcFeedAdError(ad: MagicFeedAd?, error: MagicAdError?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdError___code=${error?.code},msg=${error?.msg}", loadAd)
        // A null error still produces an AdError, and its code becomes the string "null".
        magicFeedLoader.adError = AdError(error?.code.toString(), error?.msg)
        magicFeedLoader.getLoadCallBack()?.invoke(Pair.create(false, magicFeedLoader))
    }

    override fun onMgcFeedAdHidden(ad: MagicFeedAd?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdHidden", loadAd)
    }

    override fun onMgcFeedAdLoaded(ad: MagicFeedAd?) {
        // Reads the view from the loader's magicFeedAd, not from the callback's argument. If that
        // view is null, nothing happens: there is no log, no NativeAdView and no loadCallBack, so
        // the loader never hears a result.
        magicFeedLoader.magicFeedAd?.adView?.let {
            magicFeedLoader.adView = it
            AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdLoaded", loadAd)
            // The bid price goes in as is and may be null.
            magicFeedLoader.nativeAdViews.add(NativeAdView(it, magicFeedLoader.magicFeedAd?.bidPrice))
            magicFeedLoader.getLoadCallBack()?.invoke(Pair.create(true, magicFeedLoader))
        }
    }

    override fun onMgcFeedAdShow(ad: MagicFeedAd?) {
        AdLogger.logBidding("${magicFeedLoader.simpleName}___onMgcFeedAdShow", loadAd)
    }
}
