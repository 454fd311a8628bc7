package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * The YouT reward load result for a RewardAdHolder: a loaded ad is stored on the holder with its
 * price before the load callback reports success; an error is stored before it reports failure.
 */
class RewardVideoLoadListener2(private val holder: RewardAdHolder, private val loadAd: LoadAd) : SARewardVideoAdLoadListener {
    override fun onRewardVideoAdLoad(rewardVideoAd: SARewardVideoAd) {
        RewardAdHolder.setRewardVideoAd(holder, rewardVideoAd)
        holder.ecpm = rewardVideoAd.getEcpm()?.toIntOrNull() ?: 0
        AdLogger.logBidding("${RewardAdHolder.getSimpleName(holder)}___onRewardVideoAdLoad", loadAd)
        holder.mLoadCallBack(Pair.create(true, holder))
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.logBidding("${RewardAdHolder.getSimpleName(holder)}___onError___code=$code,message=$message", loadAd)
        holder.adError = AdError(code.toString(), message)
        holder.mLoadCallBack(Pair.create(false, holder))
    }
}
