/*
 * Turns interstitial SDK callbacks into calls on SigmobInterstitialAdapter. Load outcomes fill its
 * ecpm or adError and go to its loadCallBack, and display events go to its adListener. Every event
 * is logged with logBidding against the LoadAd given at construction, and preload results are only
 * logged.
 */
package unnamed

import android.util.Pair
import com.sigmob.windad.WindAdError
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobAdListener(
    private val adapter: SigmobInterstitialAdapter,
    private val loadAd: LoadAd,
) : WindNewInterstitialAdListener {

    override fun onInterstitialAdClicked(adId: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdClicked", loadAd)
        adapter.adListener?.onClick()
    }

    override fun onInterstitialAdClosed(adId: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdClosed", loadAd)
        adapter.adListener?.onAdClose()
        // Closing the ad also reports reward verification, so a listener waiting on onRewardVerify
        // hears it on every close.
        adapter.adListener?.onRewardVerify()
    }

    override fun onInterstitialAdLoadError(error: WindAdError?, adid: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdLoadError___code=${error?.errorCode}___msg=${error?.message}", loadAd)
        // The error code is turned into text; a null error gives the string "null" as the code.
        adapter.adError = AdError(error?.errorCode.toString(), error?.message)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onInterstitialAdLoadSuccess(adId: String?) {
        // ecpm is parsed from the loaded ad's ecpm string, using "0" when the ad or its value is
        // null; text that is not a whole number makes toInt throw here.
        adapter.ecpm = ((adapter.interstitialAd?.ecpm?: "0").toInt())
        logBidding(
            "${adapter.simpleName}___onInterstitialAdLoadSuccess${if (ProgressState.isShowPrice) "___cpm=${adapter.ecpm}___" else ""}",
            loadAd
        )
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onInterstitialAdPreLoadFail(adId: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdPreLoadFail", loadAd)
    }

    override fun onInterstitialAdPreLoadSuccess(adId: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdPreLoadSuccess", loadAd)
    }

    override fun onInterstitialAdShow(adId: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdShow", loadAd)
        adapter.adListener?.onShow()
    }

    override fun onInterstitialAdShowError(error: WindAdError?, adId: String?) {
        logBidding("${adapter.simpleName}___onInterstitialAdShowError", loadAd)
        adapter.adListener?.onShowFail("onInterstitialAdShowError___code=${error?.errorCode}___msg=${error?.message}")
    }
}
