/*
 * Receives Kuaishou interstitial load callbacks for one KuaishouInterstitialLoader and reports
 * each outcome through loader.loadCallBack as a Pair of success flag and loader. Failures set
 * loader.adError before the callback. A success stores the first ad and its eCPM on the loader
 * first.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class KsInterstitialListener(
    private val loader: KuaishouInterstitialLoader,
    private val loadAd: LoadAd
) : KsLoadManager.InterstitialAdListener {
    override fun onError(code: Int, msg: String?) {
        AdLog.log("${loader.simpleName}___onError__code=${code}__msg=$msg", loadAd)
        loader.adError = AdError(code.toString(), msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onRequestResult(result: Int) {
        // The request result is only logged and does not end the load.
        AdLog.log("${loader.simpleName}___onRequestResult___$result", loadAd)
    }

    override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
        // A null or empty list counts as no fill and is reported with error 30004 from
        // ErrorCodeEnum; if that entry is missing, the code and content read "null".
        if (adList.isNullOrEmpty()) {
            loader.adError = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onInterstitialAdLoad___${ErrorCodeEnum.get(30004)?.content}"
            )
            AdLog.log("${loader.simpleName}___onInterstitialAdLoad___暂无插屏广告填充", loadAd)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        } else {
            AdLog.log(
                "${loader.simpleName}___onInterstitialAdLoad${
                    if (DebugConfig.isDebug()) {
                        "___cpm=${adList[0]?.ecpm ?: 0}___"
                    } else {
                        ""
                    }
                }",
                loadAd
            )
            // Only the first ad is kept and any others are ignored; ecpm falls back to 0.
            loader.mKsFullScreenVideoAd = adList[0]
            loader.ecpm = loader.mKsFullScreenVideoAd?.ecpm ?: 0
            loader.loadCallBack?.invoke(Pair.create(true, loader))
        }

    }
}
