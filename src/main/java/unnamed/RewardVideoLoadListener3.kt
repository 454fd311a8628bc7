/*
 * Handles the outcome of a reward-video load request and reports it back through the wrapper. On
 * failure it stores the converted error on the wrapper and invokes loadCallBack with false. On
 * success it records the eCPM on the wrapper, attaches the interaction listener, and invokes
 * loadCallBack with true. The same wrapper instance is passed in both cases, so the caller reads
 * adError or ecpm from it.
 */
package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 激励视频 加载回调
 */
class RewardVideoLoadListener3(
    /**
     * 激励视频 包裹类
     */
    private val wrapper: RewardVideoAdWrapper,
    /**
     * 广告 请求对象
     */
    private val loadAd: LoadAd
) :
    HXRewardVideoAdListener {

    override fun onAdLoadError(e: AdError?) {
        AdLogger.logBidding(
            "${RewardVideoAdWrapper.getSimpleName(wrapper)}___onAdLoadError___code=${e?.code},message=${e?.msg}",
            loadAd
        )
        // The SDK code becomes a string. A null error turns both fields into "null" text or null
        // rather than throwing.
        wrapper.adError = com.teltalor.sdk.loadAd.model.AdError(
            "${e?.code}",
            e?.msg
        )
        wrapper.mLoadCallBack?.invoke(
            Pair.create(
                false,
                wrapper
            )
        )
    }

    override fun onAdLoadSuccess(ad: HXRewardVideoAd?) {
        // The price is read from the ad already held by the wrapper, not from the callback
        // argument. A missing ad or eCPM gives 0, and toInt truncates, so 12.9 becomes 12.
        wrapper.ecpm = (RewardVideoAdWrapper.getRewardVideoAd(wrapper)?.ecpm ?: 0.0).toInt()
        AdLogger.logBidding(
            "${RewardVideoAdWrapper.getSimpleName(wrapper)}___onAdLoadSuccess${
                if (ProgressState.isShowPrice) {
                    "___cpm=${wrapper.ecpm}___"
                } else {
                    ""
                }
            }",
            loadAd
        )
        if (ad != null) {
            // The listener is attached before loadCallBack fires, so show-time events are already
            // routed once the caller learns the load succeeded.
            ad.setInteractionListener(
                RewardVideoCallback(
                    wrapper,
                    loadAd
                )
            )
        }
        wrapper.mLoadCallBack?.invoke(
            Pair.create(
                true,
                wrapper
            )
        )
    }
}
