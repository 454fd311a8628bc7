/*
 * Translates MagicInterstitialListener events into the loader's own callbacks. Load outcomes go to
 * loader.loadCallBack as a Pair of a success flag and the loader, and display events go to
 * loader.adListener. Every event is logged first with loader.simpleName and the LoadAd. Events
 * with no matching action only log, and a null adListener or loadCallBack turns the forwarding
 * into a no-op.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.interstitial.MagicInterstitialAd
import com.teltalor.magic.mgc.ad.interstitial.MagicInterstitialListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class MagicInterstitialAdListener(
    private val loader: MagicInterstitialLoader,
    private val loadAd: LoadAd,
) : MagicInterstitialListener {
    private var finished = false

    override fun onMgcInterstitialAdClick(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcRewardAdClick", loadAd)
        loader.adListener?.onClick()
    }

    override fun onMgcInterstitialAdClose(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdClose", loadAd)
        // Closing reports onAdClose only when the ad has not finished, since finishing already
        // sends onAdClose followed by onRewardVerify.
        if (!finished) loader.adListener?.onAdClose()
    }

    override fun onMgcInterstitialAdData(ad: MagicInterstitialAd?, data: MutableMap<Any?, Any?>?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onMgcInterstitialAdData___data=${Gson().toJson(data)}",
            loadAd
        )
    }

    override fun onMgcInterstitialAdDidExposure(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdDidExposure", loadAd)
        loader.adListener?.onShow()
    }

    override fun onMgcInterstitialAdDidFinish(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdDidFinish", loadAd)
        finished = true
        loader.adListener?.onAdClose()
        loader.adListener?.onRewardVerify()
    }

    override fun onMgcInterstitialAdError(ad: MagicInterstitialAd?, error: MagicAdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onMgcRewardAdError___code=${error?.code},msg=${error?.msg}",
            loadAd
        )
        // The error is stored before the failure callback so the receiver can read it from the
        // loader; a null error gives the code text "null".
        loader.adError = AdError(error?.code.toString(), error?.msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onMgcInterstitialAdHidden(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdHidden", loadAd)

    }

    override fun onMgcInterstitialAdLoaded(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcRewardAdLoaded", loadAd)
        // ecpm is read from the loader's stored magicInterstitialAd, not from the ad argument, and
        // falls back to 0 when that ad or its bidPrice is null.
        loader.ecpm = loader.magicInterstitialAd?.bidPrice ?: 0
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onMgcInterstitialAdShow(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdShow", loadAd)

    }

    override fun onMgcInterstitialAdVideoEnd(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdVideoEnd", loadAd)

    }

    override fun onMgcInterstitialAdVideoError(ad: MagicInterstitialAd?, code: String?, msg: String?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdVideoError", loadAd)
        // A video playback error is reported as a show failure that carries the SDK code and
        // message.
        loader.adListener?.onShowFail("onMgcInterstitialAdVideoError___code=${code},msg=${msg}")
    }

    override fun onMgcInterstitialAdVideoStart(ad: MagicInterstitialAd?) {
        AdLogger.logBidding("${loader.simpleName}___onMgcInterstitialAdVideoStart", loadAd)

    }
}
