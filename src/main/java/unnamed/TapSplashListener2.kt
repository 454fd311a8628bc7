/*
 * Receives TapTap splash load results for a TapSplashAdHolder. A failure stores an AdError and
 * reports false through loadCallBack. A success stores the ad, attaches a TapSplashListener for
 * display events, records its price as ecpm and reports true.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class TapSplashListener2(private val wrapper: TapSplashAdHolder, private val loadAd: LoadAd) :
        TapAdNative.SplashAdListener {
    override fun onError(code: Int, message: String?) {
        AdLogger.log("${wrapper.simpleName}___onSplashAdLoadFail___code=$code,message=$message", loadAd)
        wrapper.adError = AdError(code.toString(), message)
        wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
    }

    override fun onSplashAdLoad(splashAd: TapSplashAd?) {
        wrapper.splashAd = splashAd
        wrapper.splashAd?.setSplashInteractionListener(TapSplashListener(wrapper, loadAd))
        // A null price becomes 0, and the Long price is narrowed to Int.
        wrapper.ecpm = (splashAd?.price?:0L).toInt()
        AdLogger.log("${wrapper.simpleName}___onSplashAdLoadSuccess${if (ProgressState.isShowPrice()) "___cpm=${wrapper.ecpm}___" else ""}",
            loadAd)
        wrapper.loadCallBack?.invoke(Pair.create(true, wrapper))
    }

}
