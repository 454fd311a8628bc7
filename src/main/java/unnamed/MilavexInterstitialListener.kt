/*
 * Relays the Milavex interstitial's events to its MilavexInterstitialLoader, as SplashAdCallback
 * does for the splash: the ad counts as loaded once cached, with its bid price as ecpm; a load
 * error reports false; show, click and close go to the loader's adListener.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.InterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class MilavexInterstitialListener(private val loader: MilavexInterstitialLoader, private val loadAd: LoadAd) : InterstitialAdListener {
    override fun onInterstitialAdLoadSuccess() {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdLoadSuccess", loadAd)
    }

    override fun onInterstitialAdLoadCached() {
        loader.ecpm = loader.interstitialAd?.bidPrice ?: 0
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdLoadCached" + if (ProgressState.isShowPrice()) "___cpm=${loader.ecpm}___" else "", loadAd)
        loader.loadCallBack(Pair.create(true, loader))
    }

    override fun onInterstitialAdLoadError(error: AdError?) {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdLoadError___code=${error?.errorCode},message=${error?.message}", loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.message)
        loader.loadCallBack(Pair.create(false, loader))
    }

    override fun onInterstitialAdShow() {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdShow", loadAd)
        loader.adListener?.onShow()
    }

    override fun onInterstitialAdClick() {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdClick", loadAd)
        loader.adListener?.onClick()
    }

    override fun onInterstitialAdClosed() {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdClosed", loadAd)
        loader.adListener?.onAdClose()
    }

    override fun onInterstitialAdPlayEnd() {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdPlayEnd", loadAd)
        loader.adListener?.onVideoComplete()
    }

    override fun onInterstitialAdShowError(error: AdError?) {
        AdLogger.logBidding(loader.simpleName + "___onInterstitialAdShowError___code=${error?.errorCode},message=${error?.message}", loadAd)
        loader.adListener?.let { AdErrorReporter.report(StringBuilder("code=").append(error?.errorCode).append(" msg="), error?.message, it) }
    }
}
