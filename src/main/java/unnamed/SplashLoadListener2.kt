/*
 * Turns the splash ad load events for a SplashAdHolder into (success, holder) calls on the
 * holder's load callback. On load it stores the ad, takes its ecpm as the price, logs and attaches
 * a SplashAdListener before calling back with true. Errors and timeouts log and call back with
 * false.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.interf.PtgSplashAd
import com.obdavio.adsdk.lib.model.AdError
import com.obdavio.adsdk.lib.provider.PtgAdNative

class SplashLoadListener2(
    private val splashAdHolder: SplashAdHolder,
    private val loadAd: LoadAd
) : PtgAdNative.SplashAdListener {

    override fun onError(error: AdError?) {
        AdLogger.log(
            "${SplashAdHolder.getSimpleName(splashAdHolder)}___onAdLoadFailure___code=${error?.errorCode},message=${error?.message}",
            loadAd
        )
        splashAdHolder.getLoadCallBack()
            ?.invoke(Pair.create(false, splashAdHolder))
    }

    override fun onSplashAdLoad(ad: PtgSplashAd?) {
        SplashAdHolder.setSplashAd(splashAdHolder,ad)
        // A null ad or ecpm gives 0, and the Long ecpm is truncated to Int.
        splashAdHolder.setPrice((SplashAdHolder.getSplashAd(splashAdHolder)?.ecpm ?: 0L).toInt())
        AdLogger.log(
            "${SplashAdHolder.getSimpleName(splashAdHolder)}___onSplashAdLoad${if (ProgressState.isShowPrice()) "___cpm=${splashAdHolder.getPrice()}___" else ""}",
            loadAd
        )
        SplashAdHolder.getSplashAd(splashAdHolder)?.setSplashInteractionListener(
            SplashAdListener(
                splashAdHolder,
                loadAd
            )
        )
        splashAdHolder.getLoadCallBack()
            ?.invoke(Pair.create(true, splashAdHolder))
    }

    /**
     * A timeout is reported as a plain failure, and no AdError is recorded.
     */
    override fun onTimeout() {
        AdLogger.log("${SplashAdHolder.getSimpleName(splashAdHolder)}___onTimeout", loadAd)
        splashAdHolder.getLoadCallBack()
            ?.invoke(Pair.create(false, splashAdHolder))
    }
}
