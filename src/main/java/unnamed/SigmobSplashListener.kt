/*
 * Adapts Sigmob splash callbacks to the loader. Load outcomes go through the loader's load
 * callback as a (success, loader) pair, and show, click and close events go to the loader's ad
 * listener. Every event is logged against the LoadAd given at construction.
 */
package unnamed

import android.util.Pair
import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.WindAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobSplashListener(
    private val loader: SigmobSplashLoader,
    private val loadAd: LoadAd?
) : WindSplashADListener {
    override fun onSplashAdLoadSuccess(placementId: String?) {
        // The ecpm is set before the callback fires so the receiver can read it. With no splash ad
        // or no price, the ecpm becomes 0.
        loader.setEcpm(loader.getSplashAd()?.getEcpm()?.toInt() ?: 0)
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdLoadSuccess${if (ProgressState.isShowPrice()) "___cpm=" + loader.getEcpm() + "___" else ""}",
            loadAd
        )
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onSplashAdShowError(error: WindAdError?, placementId: String?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdShowError",
            loadAd
        )
        // Show errors are reported only when an ad listener is present. The code goes into the
        // builder and the message is passed separately.
        loader.getAdListener()?.let {
            AdFailureReporter.notifyShowFail(
                StringBuilder("onSplashAdShowError___code=").append(
                    error?.getErrorCode()
                ).append(",message="), error?.message, it
            )
        }
    }

    override fun onSplashAdLoadFail(error: WindAdError?, placementId: String?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdLoadFail___code=${
                error?.getErrorCode()
            },message=${error?.message}", loadAd
        )
        // The error is stored before the callback so the receiver can read its code and message. A
        // null error turns the code into the text null.
        loader.setAdError(
            AdError(
                error?.getErrorCode().toString(),
                error?.message
            )
        )
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onSplashAdShow(placementId: String?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdShow",
            loadAd
        )
        loader.getAdListener()?.onShow()
    }

    override fun onSplashAdClick(placementId: String?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdClick",
            loadAd
        )
        loader.getAdListener()?.onClick()
    }

    override fun onSplashAdSkip(placementId: String?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdSkip",
            loadAd
        )
    }

    override fun onSplashAdClose(placementId: String?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onSplashAdClose",
            loadAd
        )
        // Closing sends both the close and reward verification to the listener, in that order.
        loader.getAdListener()?.onAdClose()
        loader.getAdListener()?.onRewardVerify()
    }
}
