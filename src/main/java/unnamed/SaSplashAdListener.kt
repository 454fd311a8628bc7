/*
 * Bridges the SA splash SDK's callbacks into a SaSplashLoader. The load outcome reaches its load
 * callback as a (success, loader) pair, display events reach its ad listener, and each callback is
 * logged first.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdSplash

class SaSplashAdListener(private val loader: SaSplashLoader, private val loadAd: LoadAd) :
    SAAdSplash.SASplashListener {
    override fun onAdSucceed() {
        // The price is read from the loader's splashAd and falls back to 0 when that ad is null.
        // It is stored before the success pair is sent, so the receiver can read it.
        loader.setEcpm(loader.splashAd?.ecpm ?: 0)
        AdLogger.logBidding(
            "${loader.simpleName}___onAdSucceed${
                if (ProgressState.isShowPrice()) "___cpm" + "=" + loader.getEcpm() + "___" else ""
            }", loadAd
        )
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdExposure() {
        AdLogger.logBidding("${loader.simpleName}___onAdExposure", loadAd)
        loader.getAdListener()?.onShow()
    }

    override fun onAdClicked() {
        AdLogger.logBidding("${loader.simpleName}___onAdClicked", loadAd)
        loader.getAdListener()?.onClick()
    }

    override fun onAdClose() {
        AdLogger.logBidding("${loader.simpleName}___onAdClose", loadAd)
        loader.getAdListener()?.onAdClose()
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onAdFailed___code=${error?.code},message=${error?.msg}", loadAd
        )
        // A null error becomes code "null" with a null message. The loader keeps it for whoever
        // handles the failed pair.
        loader.setAdError(AdError(error?.code.toString(), error?.msg))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }
}
