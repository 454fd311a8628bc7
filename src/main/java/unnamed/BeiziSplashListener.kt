/*
 * Turns Beizi splash AdListener events into the BeiziSplashAd's callbacks and logs each event
 * under the ad's name along with loadAd. Load results reach the loader through loadCallBack as a
 * Pair. The success path fills in the ecpm first, and the failure path fills in adError first.
 * Display events such as shown, clicked and closed go to adListener, while ticks are only logged.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.AdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class BeiziSplashListener(
    private val splashAd: BeiziSplashAd,
    private val loadAd: LoadAd
) : AdListener {

    override fun onAdClicked() {
        // Unlike the other events, a click is not logged.
        with(splashAd) {
            adListener?.onClick()
        }
    }

    override fun onAdClosed() {
        AdLogger.logBidding(
            BeiziSplashAd.getSimpleName(
                splashAd
            ) + "___onAdClosed", loadAd
        )
        // Closing fires onAdClose first and then onRewardVerify.
        with(splashAd) {
            adListener?.onAdClose()
        }
        with(splashAd) {
            adListener?.onRewardVerify()
        }
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        AdLogger.logBidding(
            BeiziSplashAd.getSimpleName(splashAd) + "___onAdLoadFailure" + "___code=" + errorCode,
            loadAd
        )
        // The code comes from Beizi, but the message is always the fixed text from ErrorCodeEnum.
        splashAd.adError = AdError(errorCode.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        with(splashAd) {
            loadCallBack?.invoke(Pair.create(false, splashAd))
        }
    }

    override fun onAdLoaded() {
        // The ecpm is set before logging and before the callback, so both see it. It is 0 when the
        // SDK ad is null.
        splashAd.ecpm = BeiziSplashAd.getSplashAd(splashAd)?.ecpm ?: 0
        // The price is appended only when ProgressState.isShowPrice is set. For example, an ecpm
        // of 120 appends "___cpm=120___".
        AdLogger.logBidding(
            (BeiziSplashAd.getSimpleName(
                splashAd
            )
                    + "___onAdLoaded"
                    ) + if (ProgressState.isShowPrice
            ) ("___cpm=" + splashAd.ecpm + "___")
                else "", loadAd)

        with(splashAd) {
            loadCallBack?.invoke(Pair.create(true, splashAd))
        }
    }

    override fun onAdShown() {
        AdLogger.logBidding(
            BeiziSplashAd.getSimpleName(splashAd) + "___onAdShown",
            loadAd
        )
        with(splashAd) {
            adListener?.onShow()
        }
    }

    /**
     * Tick updates are logged only and are not forwarded.
     */
    override fun onAdTick(ms: Long) {
        AdLogger.logBidding(
            BeiziSplashAd.getSimpleName(splashAd) + "___onAdTick" + "___" + ms,
            loadAd
        )
    }

}
