/*
 * Forwards Evvitra reward video events to the loader and its ad listener, logging each one with the
 * loader's tag. Load success only records the eCPM and sends the win price, and the load callback
 * reports true later, at render success; load or render failure stores an AdError and reports
 * false. Show-time events go to the ad listener, and show or play failures go through
 * AdErrorReporter instead of the load callback.
 */
package unnamed

import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraRewardVideoListener2(
    private val loader: EvvitraRewardVideoLoader,
    private val loadAd: LoadAd,
) : EvvitraRewardVideoListener {
    override fun onAdLoadSuccess(winECPM: Double) {
        // The Double eCPM is truncated to Int, e.g. 12.9 becomes 12, while the unrounded value
        // goes to notifyWinPrice.
        loader.setEcpm(winECPM.toInt())
        AdLogger.logBidding("${loader.getAdTag()}___onAdLoadSuccess${if (ProgressState.isShowPrice) "___cpm=${loader.getEcpm()}___" else ""}", loadAd)
        loader.getEvvitraRewardVideoAd()?.notifyWinPrice(winECPM, EvvitraBidderSource.OtherReason)
    }

    override fun onAdLoadFailure(err: EvvitraAdError?) {
        AdLogger.logBidding("${loader.getAdTag()}___onAdLoadFailure___code=${err?.code},message=${err?.desc}", loadAd)
        // A null error gives the code string "null" and a null message.
        loader.setAdError(AdError("${err?.code}", err?.desc))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdRenderSuccess() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdRenderSuccess", loadAd)
        // Only this callback reports success, so the ad must render before the loader counts as
        // loaded.
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdRenderFailure(err: EvvitraAdError?) {
        AdLogger.logBidding("${loader.getAdTag()}___onAdRenderFailure___code=${err?.code},message=${err?.desc}", loadAd)
        loader.setAdError(AdError("${err?.code}", err?.desc))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdExposure() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdExposure", loadAd)
        loader.getAdListener()?.onShow()
    }

    override fun onAdClick() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdClick", loadAd)
        loader.getAdListener()?.onClick()
    }

    override fun onAdClose() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdClose", loadAd)
        loader.getAdListener()?.onAdClose()
    }

    override fun onAdShowFailure(err: EvvitraAdError?) {
        AdLogger.logBidding("${loader.getAdTag()}___onAdShowFailure___code=${err?.code},message=${err?.desc}", loadAd)
        loader.getAdListener()?.let { listener ->
            AdErrorReporter.notifyShowFail(
                StringBuilder("onAdShowFailure___code=").append(err?.code).append(",message="), err?.desc,
                listener
            )
        }
    }

    override fun onVideoStart() {
        // Video start is only logged; the ad listener is not told.
        AdLogger.logBidding("${loader.getAdTag()}___onVideoStart", loadAd)
    }

    override fun onVideoCompleted() {
        AdLogger.logBidding("${loader.getAdTag()}___onVideoCompleted", loadAd)
        loader.getAdListener()?.onVideoComplete()
    }

    override fun onAdVideoSkip() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdVideoSkip", loadAd)
        // A skip is reported as a close, so the listener sees the same event either way.
        loader.getAdListener()?.onAdClose()
    }

    override fun onAdReward() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdReward", loadAd)
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onAdPlayFailure(error: EvvitraAdError?) {
        AdLogger.logBidding("${loader.getAdTag()}___onAdPlayFailure___code=${error?.code},message=${error?.desc}", loadAd)
        loader.getAdListener()?.let {
            AdErrorReporter.notifyShowFail(
                StringBuilder("onAdPlayFailure___code=").append(error?.code).append(",message="), error?.desc,
                it
            )
        }
    }

}
