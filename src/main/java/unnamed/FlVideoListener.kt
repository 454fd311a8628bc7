/*
 * Turns the FL video SDK's callbacks for a FunLinkRewardAd into the shared flow and logs every
 * event against loadAd. Load outcomes go to rewardAd.loadCallBack as a (success, loader) pair.
 * Playback events go to rewardAd.adListener. onAdFailed stores an AdError first and
 * onVideoPrepared stores the ecpm first, so the loadCallBack handler can read them.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.api.FLVideo
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewVideoListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FlVideoListener(val rewardAd: FunLinkRewardAd, val loadAd: LoadAd)  : AdViewVideoListener {
    override fun onAdClick(extra: String?) {
        AdLog.logBidding(rewardAd.simpleName + "___onAdClick" , loadAd)
        rewardAd.adListener?.onClick()

    }

    override fun onAdClose() {
        AdLog.logBidding(rewardAd.simpleName + "___onAdClose", loadAd)
        rewardAd.adListener?.onAdClose()
    }

    override fun onAdFailed(flError: FLError?) {
        AdLog.logBidding(rewardAd.simpleName + "___onAdFailed___code=${flError?.code},message=${flError?.msg}", loadAd)
        // With a null flError, the code string becomes "null" and the message is null.
        rewardAd.adError = AdError("${flError?.code}",flError?.msg)
        rewardAd.getLoadCallBack()?.let { it.invoke(Pair.create(false,rewardAd))}
    }

    override fun onAdShow() {
        AdLog.logBidding(rewardAd.simpleName + "___onAdShow" , loadAd)
        rewardAd.adListener?.onShow()
    }

    override fun onSkipVideo() {
        AdLog.logBidding(rewardAd.simpleName + "___onSkipVideo", loadAd)
        // A skip is reported as a close, so listeners cannot tell the two apart.
        rewardAd.adListener?.onAdClose()
    }

    override fun onVideoCompleted() {
        AdLog.logBidding(rewardAd.simpleName + "___onVideoCompleted", loadAd)
        rewardAd.adListener?.onVideoComplete()
    }
    override fun onVideoPrepared() {
        // The ecpm falls back to 0 when getFLVideo returns null.
        rewardAd.ecpm = rewardAd.getFLVideo()?.ecpm ?: 0
        AdLog.logBidding(rewardAd.simpleName + "___onVideoPrepared" + if (ProgressState.isShowPrice) {"___cpm=${rewardAd.ecpm}___"} else "", loadAd)
        rewardAd.getLoadCallBack()?.let { it.invoke(Pair.create(true,rewardAd))}
    }
    override fun onVideoReward(reward: Double) {
        AdLog.logBidding(rewardAd.simpleName + "___onVideoReward", loadAd)
        rewardAd.adListener?.onRewardVerify()
    }
}
