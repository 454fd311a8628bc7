/*
 * Bridges rewarded video events from the SDK listener to a RewardVideoLoader. Load results go to
 * the loader's load callback, playback events go to its interaction callback, and every event is
 * logged with the loader's label. Success is reported when caching completes, not on load; the
 * load event only records the ecpm.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.RewardedVideoAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoListener3(private val loader: RewardVideoLoader, private val loadAd: LoadAd) : RewardedVideoAdListener {
    override fun onRewardedVideoCacheSuccess() {
        AdLogger.log("${loader.simpleName}___onRewardedVideoCacheSuccess", loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onRewardedVideoAdLoaded() {
        // Stores 0 when there is no ad object or it gives no ecpm. The price appears in the log
        // only when ProgressState.isShowPrice() is true.
        loader.ecpm = loader.videoAd?.ecpm ?: 0
        AdLogger.log(
            "${loader.simpleName}___onRewardedVideoAdLoaded${if (ProgressState.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}",
            loadAd
        )
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        AdLogger.log("${loader.simpleName}___onRewardedVideoAdFailedToLoad__code=$errorCode", loadAd)
        // Keeps the SDK's numeric code as a string next to a fixed load-failure message, so the
        // loader can read it after the false callback.
        loader.adError = AdError(errorCode.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onRewardedVideoAdShown() {
        AdLogger.log("${loader.simpleName}___onRewardedVideoAdShown", loadAd)
        // Interaction events are dropped silently when no interaction callback is set.
        loader.getAdInteractionCallback()?.onShow()
    }

    override fun onRewardedVideoClick() {
        AdLogger.log("${loader.simpleName}___onRewardedVideoClick", loadAd)
        loader.getAdInteractionCallback()?.onClick()
    }

    override fun onRewardedVideoPlayError() {
        AdLogger.log("${loader.simpleName}___onRewardedVideoPlayError", loadAd)
        loader.getAdInteractionCallback()?.onShowFail("onRewardedVideoPlayError")
    }

    override fun onRewardedVideoComplete() {
        AdLogger.log("${loader.simpleName}___onRewardedVideoComplete", loadAd)
        loader.getAdInteractionCallback()?.onVideoComplete()
    }

    override fun onRewarded() {
        AdLogger.log("${loader.simpleName}___onRewarded", loadAd)
        loader.getAdInteractionCallback()?.onRewardVerify()
    }

    override fun onRewardedVideoAdClosed() {
        AdLogger.log("${loader.simpleName}___onRewardedVideoAdClosed", loadAd)
        loader.getAdInteractionCallback()?.onAdClose()
    }
}
