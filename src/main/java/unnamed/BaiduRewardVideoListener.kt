/*
 * Turns Baidu rewarded-video events into the holder's state and callbacks: the load settles once
 * the video is downloaded (its price level becomes the ecpm) or fails with the SDK's message; show,
 * click, video completion, a verified reward and close go to the holder's action listener.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduRewardVideoListener(private val holder: BiddingRewardAdHolder, private val loadAd: LoadAd) :
    RewardVideoAd.RewardVideoAdListener {
    override fun onAdLoaded() {
        AdLogger.logBidding("${holder.simpleName}___onAdLoaded", loadAd)
    }

    override fun onAdFailed(msg: String?) {
        AdLogger.logBidding("${holder.simpleName}___onAdFailed___msg=$msg", loadAd)
        holder.adError = AdError("", msg)
        holder.loadCallBack.invoke(Pair.create(false, holder))
    }

    override fun onVideoDownloadSuccess() {
        val level = holder.rewardVideoAd?.ecpmLevel
        holder.ecpm = if (level.isNullOrEmpty()) 0 else level.toInt()
        AdLogger.logBidding("${holder.simpleName}___onVideoDownloadSuccess${if (ProgressState.isShowPrice()) "___cpm=${holder.ecpm}___" else ""}", loadAd)
        holder.loadCallBack.invoke(Pair.create(true, holder))
    }

    override fun onVideoDownloadFailed() {
        AdLogger.logBidding("${holder.simpleName}___onVideoDownloadFailed", loadAd)
        holder.adError = AdError("", "onVideoDownloadFailed")
        holder.loadCallBack.invoke(Pair.create(false, holder))
    }

    override fun onAdShow() {
        holder.adListener?.onShow()
    }

    override fun onAdClick() {
        holder.adListener?.onClick()
    }

    override fun playCompletion() {
        holder.adListener?.onVideoComplete()
    }

    override fun onRewardVerify(verified: Boolean) {
        AdLogger.logBidding("${holder.simpleName}___onRewardVerify___$verified", loadAd)
        if (verified) holder.adListener?.onRewardVerify()
    }

    override fun onAdSkip(playProgress: Float) {
        AdLogger.logBidding("${holder.simpleName}___onAdSkip___$playProgress", loadAd)
    }

    override fun onAdClose(playProgress: Float) {
        holder.adListener?.onAdClose()
    }
}
