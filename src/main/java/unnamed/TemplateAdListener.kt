/*
 * Connects TemplateAd events to a TemplateAdLoader and its actionListener. onAdLoaded stores the
 * ad and its eCPM but does not finish the load. The load callback fires only from onResourceReady,
 * with true, or from onLoadError, with false. Click, exposure, close and show failures are
 * forwarded to actionListener.
 */
package unnamed

import android.util.Pair

import com.zenvero.advista.mob.ad.TemplateAd
import com.zenvero.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TemplateAdListener constructor(private val loader: TemplateAdLoader, private val loadAd: LoadAd) : AdListener {
    override fun onAdClicked() {
        AdLogger.log("${loader.simpleName}___onAdClicked", loadAd)
        loader.actionListener?.onClick()
    }

    override fun onAdClosed() {
        AdLogger.log("${loader.simpleName}___onAdClosed", loadAd)
        loader.actionListener?.onAdClose()
        // Every close is also reported as reward verification, right after onAdClose, whatever the
        // playback outcome.
        loader.actionListener?.onRewardVerify()
    }

    override fun onAdExposure() {
        AdLogger.log("${loader.simpleName}___onAdExposure", loadAd)
        loader.actionListener?.onShow()
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        AdLogger.log("${loader.simpleName}___onAdExposureFailed___code=$code,message=$message", loadAd)
        // Both display failures go to onShowFail; the prefix in the message tells which callback
        // fired.
        loader.actionListener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdLoaded(ad: TemplateAd?) {
        loader.mTemplateAd = ad
        val controllerProxy = loader.mTemplateAd?.adControllerProxy
        // A missing ad or controller proxy leaves the eCPM at 0.
        loader.ecpm = controllerProxy?.ecpm ?: 0
        // The price appears in the log only when ProgressState.isShowPrice is set.
        AdLogger.log("${loader.simpleName}___onAdSucceed${if (ProgressState.isShowPrice) "___cpm=${loader.ecpm}___" else ""}",loadAd)
    }

    override fun onAdSkipped() {
        AdLogger.log("${loader.simpleName}___onAdSkipped", loadAd)
    }

    override fun onLoadError(code: Int, message: String?) {
        AdLogger.log("${loader.simpleName}___onAdFailed___code=$code,message=$message",loadAd)
        loader.setAdError(AdError(code.toString(), message))
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

    override fun onResourceReady() {
        AdLogger.log("${loader.simpleName}___onResourceReady",loadAd)
        // Load success is reported here rather than in onAdLoaded, so the caller learns of it only
        // once resources are ready.
        loader.getLoadCallBack().invoke(Pair.create(true, loader))
    }

    override fun onShowError(code: Int, message: String?) {
        AdLogger.log("${loader.simpleName}___onShowError___code=$code,message=$message",loadAd)
        loader.actionListener?.onShowFail("onShowError___code=$code,message=$message")
    }
}
