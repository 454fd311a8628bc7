/*
 * Handles reward-video load events for a RewardAdHolder2. An error reports failure through
 * loadCallBack. A loaded ad is stored on the holder with its ecpm and given a PtgRewardListener
 * for later events, and then success is reported. Cache events are ignored.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd
import com.obdavio.adsdk.lib.model.AdError
import com.obdavio.adsdk.lib.provider.PtgAdNative

internal class RewardVideoListener(val rewardAdHolder: RewardAdHolder2, val loadAd: LoadAd?) : PtgAdNative.RewardVideoAdListener {
    override fun onError(ptgAdError: AdError?) {
        logBidding(rewardAdHolder.simpleName + "___onError___code=" + ptgAdError?.errorCode + ",message=" + ptgAdError?.message, loadAd)
        //加载方法走这里
        if (rewardAdHolder.loadCallBack != null) {
            rewardAdHolder.loadCallBack?.invoke(Pair.create(false, rewardAdHolder))
        }
    }

    override fun onRewardVideoAdLoad(ptgRewardVideoAd: PtgRewardVideoAd?) {
        rewardAdHolder.ptgRewardVideoAd = ptgRewardVideoAd
        // A null ad or a null ecpm leaves the holder's ecpm at 0.
        rewardAdHolder.ecpm = rewardAdHolder.ptgRewardVideoAd?.ecpm?.toInt() ?: 0
        // The price appears in the log only when LogConfig.isShowPrice() allows it.
        logBidding(rewardAdHolder.simpleName + "___onRewardVideoAdLoad" + (if (LogConfig.isShowPrice()) "___cpm=" + rewardAdHolder.ecpm + "___" else ""), loadAd)
        // The interaction listener is set before the success callback, so the caller already gets
        // an ad that reports its events.
        rewardAdHolder.ptgRewardVideoAd?.setRewardAdInteractionListener(PtgRewardListener(rewardAdHolder, loadAd))
        //加载方法走这里
        if (rewardAdHolder.loadCallBack != null) {
            rewardAdHolder.loadCallBack?.invoke(Pair.create(true, rewardAdHolder))
        }

    }


    override fun onRewardVideoCached(ptgRewardVideoAd: PtgRewardVideoAd?) {
    }
}
