/*
 * Maps the interstitial SDK's load events onto the loader. Errors become the loader's AdError.
 * Success records the price and attaches an interaction listener before reporting (success,
 * loader) through loadCallBack.
 */
package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.interstitial.HXInterstitialAd
import com.welbetia.sdk.api.interstitial.HXInterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class HxInterstitialListener(private val loader: HxInterstitialLoader, private val loadAd: LoadAd) :
    HXInterstitialAdListener {
    override fun onAdLoadError(adError: AdError?) {
        val logMsg = "" + "${loader.simpleName}" + "___onAdLoadError___code=" + adError?.code + ",message=" + adError?.msg
        AdLog.logBidding(logMsg,loadAd)


        // With a null adError the code becomes the string "null".
        loader.setAdError(com.teltalor.sdk.loadAd.model.AdError(adError?.code.toString(), adError?.msg))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdLoadSuccess(ad: HXInterstitialAd?) {
        // The price is read from loader.interstitialAd, not from ad, truncated to Int, and is 0
        // when absent. It is set before the callback so the bidding side sees it.
        loader.setEcpm(loader.interstitialAd?.getECPM()?.toInt() ?: 0)
        AdLog.logBidding(
            "${loader.simpleName}" + "___onAdLoadSuccess"+if (DebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else "",
            loadAd
        )

        ad?.let {
            it.setInteractionListener(
                InterstitialAdListener2(
                    loader,
                    loadAd
                )
            )
        }

        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

}
