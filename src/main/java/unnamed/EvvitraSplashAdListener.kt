/*
 * Bridges the Evvitra splash SDK's callbacks into a EvvitraSplashLoader. Load and render results reach
 * the loader's load callback as a (success, loader) pair. Exposure, click, skip and close reach
 * the loader's ad listener. A successful load only stores the price, and true is sent after
 * rendering succeeds, so the caller hears success once both steps are done. Every callback is
 * logged with the loader's simpleName and the LoadAd.
 */
package unnamed

import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.splash.EvvitraSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraSplashAdListener(private val loader: EvvitraSplashLoader, private val loadAd: LoadAd) :
    EvvitraSplashListener {
    /**
     * The Double price is truncated when stored, so 12.9 becomes 12. The log shows that stored
     * value only when price display is on. notifyWinPrice still gets the untruncated Double.
     */
    override fun onAdLoadSuccess(ecpm: Double) {
        loader.setEcpm(ecpm.toInt())
        AdLogger.logBidding(
            "${loader.simpleName}___onAdLoadSuccess${
                if (ProgressState.isShowPrice()) "___cpm" + "=" + loader.getEcpm() + "___" else ""
            }", loadAd
        )
        loader.evvitraSplashAd?.notifyWinPrice(ecpm, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderSuccess() {
        AdLogger.logBidding("${loader.simpleName}___onAdRenderSuccess", loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdExposure() {
        AdLogger.logBidding("${loader.simpleName}___onAdExposure", loadAd)
        loader.getAdListener()?.onShow()
    }

    override fun onAdClick() {
        AdLogger.logBidding("${loader.simpleName}___onAdClick", loadAd)
        loader.getAdListener()?.onClick()
    }

    /**
     * Skip and close both send onAdClose and then onRewardVerify, so the listener sees the same
     * pair however the splash ends.
     */
    override fun onAdSkip() {
        AdLogger.logBidding("${loader.simpleName}___onAdSkip", loadAd)
        loader.getAdListener()?.onAdClose()
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onAdClose() {
        AdLogger.logBidding("${loader.simpleName}___onAdClose", loadAd)
        loader.getAdListener()?.onAdClose()
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onAdLoadFailure___code=${error?.code},message=${error?.desc}", loadAd
        )
        // With a null error, error?.code.toString() yields the string "null" and the message is
        // null.
        loader.setAdError(AdError(error?.code.toString(), error?.desc))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onAdRenderFailure___code=${error?.code},message=${error?.desc}", loadAd
        )
        loader.setAdError(AdError(error?.code.toString(), error?.desc))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    /**
     * A show failure leaves the load callback untouched and is reported only to the ad listener,
     * if one is set.
     */
    override fun onAdShowFailure(error: EvvitraAdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onAdShowFailure___code=${error?.code},message=${error?.desc}", loadAd
        )
        loader.getAdListener()?.run {
            AdErrorReporter.notifyShowFail(
                StringBuilder("onAdShowFailure___code=${error?.code},message="),
                error?.desc, this
            )
        }
    }
}
