/*
 * Receives the Tap SDK's interstitial load result and hands it to the wrapper. On success it
 * stores the ad, records its price as eCPM, attaches the interaction callback and reports true; on
 * error it stores an AdError and reports false.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapInterstitialAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialLoadListener(private val wrapper: TapInterstitialAdWrapper, private val loadAd: LoadAd) : TapAdNative.InterstitialAdListener {
    override fun onInterstitialAdLoad(ad: TapInterstitialAd?) {
        wrapper.tapInterstitialAd = ad
        // A missing ad or price gives an eCPM of 0, and the Long price is narrowed to Int.
        val price = wrapper.getInterstitialAd()?.getPrice() ?: 0L
        wrapper.setEcpm(price.toInt())
        wrapper.getInterstitialAd()?.setInteractionListener(TapInterstitialCallback(wrapper, loadAd))
        AdLogger.logBidding("${wrapper.getAdTag()}___onInterstitialAdLoad${if (ProgressState.isShowPrice) "___cpm=${wrapper.getEcpm()}___" else ""}", loadAd)
        wrapper.getLoadCallBack()?.invoke(Pair.create(true, wrapper))
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.logBidding("${wrapper.getAdTag()}___onSplashAdLoadFail___code=$code,message=$message", loadAd)
        wrapper.setAdError(AdError("$code", message))
        wrapper.getLoadCallBack()?.invoke(Pair.create(false, wrapper))
    }
}
