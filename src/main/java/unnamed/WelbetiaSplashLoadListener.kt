/*
 * Turns Welbetia splash load results into a (success, loader) pair on loader.loadCallBack, setting
 * loader.ecpm or loader.adError first.
 */
package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.splash.HXSplashAd
import com.welbetia.sdk.api.splash.HXSplashAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class WelbetiaSplashLoadListener(
    private val loader: WelbetiaSplashLoader,
    private val loadAd: LoadAd
) : HXSplashAdListener {
    override fun onAdLoadSuccess(ad: HXSplashAd?) {
        // The price comes from the loader's stored splash ad via toInt and is 0 when that ad or
        // its ecpm is null. It appears in the log only when ProgressState.isShowPrice() is true.
        loader.ecpm = loader.mSplashAd?.ecpm?.toInt() ?: 0
        AdLogger.log(
            "${loader.simpleName}___onAdLoadSuccess${if (ProgressState.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}",
            loadAd
        )
        ad?.setInteractionListener(WelbetiaSplashListener(loader, loadAd))
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onAdLoadError(e: AdError?) {
        AdLogger.log("${loader.simpleName}___onAdLoadError___code=${e?.code},message=${e?.msg}", loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(e?.code.toString(), e?.msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

}
