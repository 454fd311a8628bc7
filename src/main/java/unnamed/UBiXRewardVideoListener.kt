/*
 * Maps reward-video SDK events onto UBiXRewardVideoAdapter. Errors set adError and report failure
 * through loadCallBack, and a cached video reports success. Exposure, clicks, completion, verified
 * reward and closing go to the adapter's adListener, each logged through logBidding.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.video.UBiXRewardInfo
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener

class UBiXRewardVideoListener(
    private val adapter: UBiXRewardVideoAdapter,
    private val loadAd: LoadAd,
) : UBiXRewardVideoAdListener {

    override fun onAdClosed() {
        logBidding("${adapter.simpleName}___onAdClosed", loadAd)
        adapter.adListener?.onAdClose()
    }

    override fun onAdExposed() {
        logBidding("${adapter.simpleName}___onAdExposed", loadAd)
        adapter.adListener?.onShow()
    }

    override fun onAdLoadSucceed() {
        // A load success only records the price as ecpm, 0 when absent and cut from Long to Int;
        // the caller hears success later, in onVideoCached.
        adapter.ecpm = (UBiXRewardVideoAdapter.getRewardVideoAd(adapter)?.price?: 0L).toInt()
        logBidding("${adapter.simpleName}___onAdLoadSucceed${if (ProgressState.isShowPrice) "___cpm=${adapter.ecpm}___" else ""}", loadAd)
    }

    override fun onError(error: com.ubix.ssp.open.AdError?) {
        logBidding("${adapter.simpleName}___onError___code=${error?.errorCode},msg=${error?.errorMessage}", loadAd)
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.errorMessage)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    @Suppress("EmptyMethod")
    override fun onVideoRewarded() {
    }

    override fun onVideoCached() {
        // This is the only place a true load result is sent.
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onVideoClicked() {
        logBidding("${adapter.simpleName}___onVideoClicked", loadAd)
        adapter.adListener?.onClick()
    }

    override fun onVideoPlayCompleted() {
        logBidding("${adapter.simpleName}___onVideoPlayCompleted", loadAd)
        adapter.adListener?.onVideoComplete()
    }

    override fun onVideoPlayStarted() {
        logBidding("${adapter.simpleName}___onVideoPlayStarted", loadAd)
    }

    override fun onVideoRewardVerify(isRewarded: Boolean, rewardedInfo: UBiXRewardInfo?) {
        logBidding("${adapter.simpleName}___onVideoRewardVerify___isRewarded=$isRewarded,rewardedInfo=$rewardedInfo", loadAd)
        // onRewardVerify fires only when the SDK confirms the reward; a false result is just
        // logged.
        if (isRewarded) {
            adapter.adListener?.onRewardVerify()
        }
    }

    override fun onVideoSkipped() {
        logBidding("${adapter.simpleName}___onVideoSkipped", loadAd)
    }
}
