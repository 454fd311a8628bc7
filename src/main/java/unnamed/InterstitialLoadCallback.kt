package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * The YouT interstitial load result for an AllianceInterstitialAdapter: a loaded ad is handed to
 * the adapter with its price before the load callback reports success; an error is stored before
 * it reports failure.
 */
internal class InterstitialLoadCallback(
    private val adapter: AllianceInterstitialAdapter,
    private val loadAd: LoadAd
) : SAInterstitialAdLoadListener {
    override fun onInterstitialAdLoad(interstitialAd: SAInterstitialAd) {
        adapter.setSAInterstitialAd(interstitialAd)
        adapter.ecpm = interstitialAd.getEcpm()?.toIntOrNull() ?: 0
        AdLogger.logBidding("${adapter.simpleName}___onInterstitialAdLoad", loadAd)
        adapter.getLoadCallBack()(Pair.create(true, adapter))
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.logBidding("${adapter.simpleName}___onError___code=$code,message=$message", loadAd)
        adapter.adError = AdError(code.toString(), message)
        adapter.getLoadCallBack()(Pair.create(false, adapter))
    }
}
