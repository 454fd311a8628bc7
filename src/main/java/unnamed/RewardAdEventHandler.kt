/*
 * Adapts milavex reward-ad events to an MilavexRewardVideo. The load outcome is reported once,
 * through loadCallBack. A cached ad reports true after copying bidPrice into ecpm, and a load
 * error stores adError and reports false. Show, click, close and reward events go to adListener.
 * Play start, play end and load success are only logged.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.RewardAd
import com.milavex.sdk.api.RewardAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardAdEventHandler(
    private val rewardVideo: MilavexRewardVideo,
    private val loadAd: LoadAd
) : RewardAdListener {

    override fun onAdSkip() {
    }

    override fun onRewardAdClick() {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdClick", loadAd)
        rewardVideo.adListener?.onClick()
    }

    override fun onRewardAdClosed() {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdClosed", loadAd)
        rewardVideo.adListener?.onAdClose()
    }

    /**
     * Success is reported here rather than in onRewardAdLoadSuccess, so the caller sees true only
     * after the SDK reports the ad cached.
     */
    override fun onRewardAdLoadCached() {
        val rewardAd: RewardAd? = rewardVideo.rewardAd
        // A null rewardAd gives an ecpm of 0.
        rewardVideo.ecpm = rewardAd?.bidPrice ?: 0
        AdLogger.logBidding(
            "${rewardVideo.simpleName}___onRewardAdLoadCached${if (ProgressState.isShowPrice) {
                "___cpm=${rewardVideo.ecpm}___"
            } else {
                ""
            }}",
            loadAd
        )
        rewardVideo.loadCallBack?.invoke(Pair.create(true, rewardVideo))
    }

    override fun onRewardAdLoadError(e: AdError?) {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdLoadError___code=${e?.errorCode},message=${e?.message}", loadAd)
        // The name is fully qualified because the imported AdError is the milavex type. If e is
        // null, the stored code is the text "null".
        rewardVideo.adError = com.teltalor.sdk.loadAd.model.AdError("${e?.errorCode}", e?.message)
        rewardVideo.loadCallBack?.invoke(Pair.create(false, rewardVideo))
    }

    override fun onRewardAdLoadSuccess() {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdLoadSuccess", loadAd)
    }

    override fun onRewardAdPlayEnd() {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdPlayEnd", loadAd)
    }

    override fun onRewardAdPlayStart() {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdPlayStart", loadAd)
    }

    override fun onRewardAdShow() {
        AdLogger.logBidding("${rewardVideo.simpleName}___onRewardAdShow", loadAd)
        rewardVideo.adListener?.onShow()
    }

    override fun onRewardAdShowError(e: AdError?) {
        // Nothing happens without a listener. The prefix carries "code=<code>,message=", and the
        // SDK message is passed separately.
        rewardVideo.adListener?.let {
            ShowFailNotifier.notifyShowFail(
                StringBuilder("code=").append(e?.errorCode).append(",message="),
                e?.message,
                it
            )
        }
    }

    /**
     * The reward verification is forwarded without logging.
     */
    override fun onRewardVerify() {
        rewardVideo.adListener?.onRewardVerify()
    }
}
