/*
 * Relays UBiX banner SDK events to a UBiXBannerAdapter, logging each one with the ad's
 * bidding type and code id. Display events go to the loader's adListener. Load results go to
 * loadCallBack as a Pair of a success flag and the loader. On success the loader's ecpm is set
 * before the callback fires, so the callback can read the price.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.banner.UBiXBannerAdListener
import com.teltalor.sdk.loadAd.model.AdError as LoadAdError

/**
 * UBiX 横幅广告回调
 */
class UbixBannerListener(private val loader: UBiXBannerAdapter, private val loadAd: LoadAd) :
    UBiXBannerAdListener {

    override fun onAdClicked() {
        AdLogger.logBidding("${loader.simpleName}___onAdClicked", loadAd)
        loader.adListener?.onClick()
    }

    override fun onAdClosed() {
        AdLogger.logBidding("${loader.simpleName}___onAdClosed", loadAd)
        loader.adListener?.onAdClose()
    }

    override fun onAdExposeFailed(e: AdError?) {
        AdLogger.logBidding("${loader.simpleName}___onAdExposeFailed___code=${e?.errorCode},msg=${e?.errorMessage}", loadAd)
        // The failure is reported only when an adListener is set; the builder ends at ",msg=" and
        // the message is passed separately.
        loader.adListener?.let { AdFailureReporter.notifyShowFail(StringBuilder("onAdExposeFailed___code=").append(e?.errorCode).append(",msg="), e?.errorMessage, it) }
    }

    override fun onAdExposed() {
        AdLogger.logBidding("${loader.simpleName}___onAdExposed", loadAd)
        loader.adListener?.onShow()
    }

    override fun onAdLoadFailed(e: AdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onAdLoadFailed___code=${e?.errorCode},msg=${e?.errorMessage}",
            loadAd
        )
        // The error is stored on the loader before loadCallBack fires; a null SDK error gives the
        // code text "null".
        loader.adError = LoadAdError("${e?.errorCode}", e?.errorMessage)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onAdLoadSucceed() {
        AdLogger.logBidding("${loader.simpleName}___onAdLoadSucceed", loadAd)
        // The price is truncated to Int, and the ecpm is 0 when there is no banner manager or no
        // price.
        loader.ecpm = loader.bannerManager?.price?.toInt() ?: 0
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }
}
