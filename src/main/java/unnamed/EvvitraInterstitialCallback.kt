/*
 * Forwards the interstitial callbacks of the Evvitra SDK to a EvvitraInterstitialLoader. Load and
 * render outcomes set adError or ecpm on the loader and reach loadCallBack as a Pair of success
 * flag and loader. Clicks, exposure, closing and show failures go to loader.adListener when one is
 * set. Each event is logged with AdLogger.logBidding together with the LoadAd, and only a
 * successful render reports the ad as loaded.
 */
package unnamed

import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Load and show callbacks for the interstitial of a [EvvitraInterstitialLoader].
 */
internal class EvvitraInterstitialCallback(
    private val loader: EvvitraInterstitialLoader,
    private val loadAd: LoadAd
) : EvvitraInterstitialListener {
    override fun onAdClick() {
            AdLogger.logBidding(loader.adName + "___onAdClick", loadAd)
            loader.adListener?.onClick()
        }

        override fun onAdClose() {
            AdLogger.logBidding(loader.adName + "___onAdClose", loadAd)
            loader.adListener?.onAdClose()
            // Closing also fires onRewardVerify, so the listener gets a reward verification on
            // every close.
            loader.adListener?.onRewardVerify()
        }

        override fun onAdExposure() {
            AdLogger.logBidding(loader.adName + "___onAdExposure", loadAd)
            loader.adListener?.onShow()
        }

        override fun onAdLoadFailure(error: EvvitraAdError?) {
            AdLogger.logBidding(
                "${loader.adName}___onAdLoadFailure___code=${error?.code},message=${error?.desc}",
                loadAd
            )
            // A null error gives the code string "null", since calling toString on null yields
            // that text in Kotlin.
            loader.adError = AdError(error?.code.toString(), error?.desc)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        }

        override fun onAdLoadSuccess(cpm: Double) {
            // The cpm is truncated toward zero, so 12.9 is stored as 12.
            loader.ecpm = cpm.toInt()
            val msg =
                loader.adName + "___onAdLoadSuccess" + (if (ProgressState.isShowPrice()) "___cpm=" + loader.ecpm + "___" else "")
            AdLogger.logBidding(msg, loadAd)
            // The full, unrounded cpm is sent back through notifyWinPrice as soon as the load
            // succeeds; success is reported to loadCallBack only later, from onAdRenderSuccess.
            loader.mEvvitraInterstitialAd?.notifyWinPrice(cpm, EvvitraBidderSource.OtherReason)
        }

        override fun onAdRenderFailure(error: EvvitraAdError?) {
            AdLogger.logBidding(
                "${loader.adName}___onAdRenderFailure___code=${error?.code},message=${error?.desc}",
                loadAd
            )
            loader.adError = AdError(error?.code.toString(), error?.desc)
            // A render failure is reported exactly like a load failure, so the caller receives
            // false in either case.
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        }

        override fun onAdRenderSuccess() {
            AdLogger.logBidding(loader.adName + "___onAdRenderSuccess", loadAd)
            loader.loadCallBack?.invoke(Pair.create(true, loader))
        }

        override fun onAdShowFailure(error: EvvitraAdError?) {
            AdLogger.logBidding(
                "${loader.adName}___onAdShowFailure___code=${error?.code},message=${error?.desc}",
                loadAd
            )
            // The failure is only passed on when adListener is set; the code is built into the
            // message and desc is passed separately.
            loader.adListener?.let {
                AdErrorReporter.notifyShowFail(
                    StringBuilder("onAdShowFailure___code=").append(error?.code).append(",message="),
                    error?.desc,
                    it
                )
            }
        }
}
