/*
 * Turns splash ad load callbacks into results on a CsjSplashLoader. A successful load stores the
 * ad and invokes loadCallBack with true. A failed load records adError and invokes it with false.
 * Render callbacks only log and never invoke loadCallBack.
 */
package unnamed

import android.util.Pair

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class SplashAdListener2 constructor(private val loader: CsjSplashLoader, private val loadAd: LoadAd) : TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadFail(error: CSJAdError?) {
        AdLogger.log("${loader.simpleName}___onSplashLoadFail___code=${error?.code},message=${error?.msg}",loadAd)
        // A null error gives an AdError whose code text is "null".
        loader.adError = (AdError(error?.code.toString(), error?.msg))
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        AdLogger.log("${loader.simpleName}___onSplashRenderFail___code=${error?.code},message=${error?.msg}",loadAd)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        AdLogger.log("${loader.simpleName}___onSplashRenderSuccess", loadAd)
    }

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        AdLogger.log("${loader.simpleName}___onSplashLoadSuccess",loadAd)
        // The ad is stored before the callback runs, so the callback can read mCsjSplashAd.
        loader.mCsjSplashAd = ad
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }
}
