package unnamed

import android.util.Pair
import com.zenvero.advista.mob.ad.TemplateAd
import com.zenvero.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Bridges the AdVista splash's events to its loader: the load result goes to the load callback
 * once the ad's resources are ready, display events go to the loader's action listener.
 */
class ZenveRoTemplateListener(private val loader: AdVistaSplashAd, private val loadAd: LoadAd) : AdListener {
    override fun onAdLoaded(ad: TemplateAd?) {
        loader.mTemplateAd = ad
        loader.ecpm = ad?.adControllerProxy?.ecpm ?: 0
        AdLogger.log("${loader.simpleName}___onAdSucceed${if (ProgressState.isShowPrice) "___cpm=${loader.ecpm}___" else ""}", loadAd)
    }

    override fun onResourceReady() {
        AdLogger.log("${loader.simpleName}___onResourceReady", loadAd)
        loader.getLoadCallBack().invoke(Pair.create(true, loader))
    }

    override fun onLoadError(code: Int, message: String?) {
        AdLogger.log("${loader.simpleName}___onAdFailed___code=$code,message=$message", loadAd)
        loader.setAdError(AdError(code.toString(), message))
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

    override fun onAdExposure() {
        AdLogger.log("${loader.simpleName}___onAdExposure", loadAd)
        loader.actionListener?.onShow()
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        AdLogger.log("${loader.simpleName}___onAdExposureFailed___code=$code,message=$message", loadAd)
        loader.actionListener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onShowError(code: Int, message: String?) {
        AdLogger.log("${loader.simpleName}___onShowError___code=$code,message=$message", loadAd)
        loader.actionListener?.onShowFail("onShowError___code=$code,message=$message")
    }

    override fun onAdClicked() {
        AdLogger.log("${loader.simpleName}___onAdClicked", loadAd)
        loader.actionListener?.onClick()
    }

    override fun onAdSkipped() {
        AdLogger.log("${loader.simpleName}___onAdSkipped", loadAd)
    }

    override fun onAdClosed() {
        AdLogger.log("${loader.simpleName}___onAdClosed", loadAd)
        loader.actionListener?.onAdClose()
        loader.actionListener?.onRewardVerify()
    }
}
