/*
 * Receives splash-ad load results from the KS SDK for a KsSplashAdapter and reports them through
 * the adapter's loadCallBack as a (success, adapter) pair. It first stores on the adapter either
 * the AdError or the loaded ad with its ecpm.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsSplashListener(val splashAdapter: KsSplashAdapter, val loadAd: LoadAd) : KsLoadManager.SplashScreenAdListener{
    override fun onError(code: Int, msg: String) {
        AdLog.logBidding(splashAdapter.simpleName + "___onError___code=$code,message=$msg", loadAd)
        splashAdapter.adError = AdError("$code", msg)
        splashAdapter.loadCallBack?.let { it.invoke(Pair.create(false,splashAdapter))}
    }

    override fun onRequestResult(code: Int) {
        AdLog.logBidding(splashAdapter.simpleName + "___onRequestResult___${code}", loadAd)

    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        AdLog.logBidding(splashAdapter.simpleName + "___onSplashScreenAdLoad" + if (ProgressState.isShowPrice()) {"___cpm=${ad?.ecpm?:0}___"} else "", loadAd)
        splashAdapter.mKssplashAd = ad
        // If the SDK delivers a null ad, ecpm becomes 0 and the load is still reported as a
        // success.
        splashAdapter.ecpm = splashAdapter.mKssplashAd?.ecpm?:0
        splashAdapter.loadCallBack?.let { it.invoke(Pair.create(true,splashAdapter))}
    }
}
