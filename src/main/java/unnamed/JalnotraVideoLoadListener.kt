/*
 * Adapts a reward-video SDK's listener to RewardVideoAdapter. onVideoReady reads the price and
 * reports success, while onFailedReceivedVideo records a fixed load-fail code with the SDK's
 * message and reports failure. Start, click, finish, close, reward and playback-error events are
 * logged and forwarded to the adapter's adListener when one is set. onReceivedVideo and onSkipped
 * only log. The failure path logs against the constructor's loadAd, and the other methods log
 * against loader.loadAd.
 */
package unnamed

import android.util.Pair

import com.jalnotra.open.interfaces.AdViewVideoListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JalnotraVideoLoadListener(private val loader: RewardVideoAdapter, private val loadAd: LoadAd) :
    AdViewVideoListener{
    override fun onFailedReceivedVideo(error: String?) {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onFailedReceivedVideo___error=$error", loadAd)
        // The SDK supplies only a message string, so the error code comes from ErrorCodeEnum
        // rather than from the SDK.
        loader.adError = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),error)
        loader.getLoadCallback().invoke(Pair.create(false, loader))
    }

    /**
     * The reward is forwarded whenever this fires; the flag is not inspected.
     */
    override fun onRewarded(flag: String?) {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onRewarded", loader.loadAd)
        loader.adListener?.onRewardVerify()
    }

    override fun onReceivedVideo() {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onReceivedVideo", loader.loadAd)
    }

    override fun onSkipped(flag: String?) {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onSkipped___$flag", loader.loadAd)
    }

    override fun onVideoClicked() {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onVideoClicked", loader.loadAd)
        loader.adListener?.onClick()
    }

    override fun onVideoClosed() {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onVideoClosed", loader.loadAd)
        loader.adListener?.onAdClose()
    }

    override fun onVideoFinished() {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onVideoFinished", loader.loadAd)
        loader.adListener?.onVideoComplete()
    }

    override fun onVideoReady() {
        // A null manager or price gives ecpm 0. Loading is reported complete only here, not in
        // onReceivedVideo.
        loader.ecpm = (RewardVideoAdapter.getVideoManagerAd(loader)?.price ?: 0L).toInt()
        AdLogger.log(
            "${RewardVideoAdapter.getSimpleName(loader)}___onVideoReady${if (ProgressState.isShowPrice()) "___cpm=${loader.ecpm}___"  else ""}",
            loader.loadAd
        )
        loader.getLoadCallback().invoke(Pair.create(true, loader))
    }

    override fun onPlayedError(flag: String?) {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onPlayedError=$flag", loader.loadAd)
        // The playback flag is folded into the failure text, e.g. a flag "x" yields
        // "onPlayedError=x".
        loader.adListener?.onShowFail("onPlayedError=$flag")
    }

    override fun onVideoStartPlayed() {
        AdLogger.log("${RewardVideoAdapter.getSimpleName(loader)}___onVideoStartPlayed", loader.loadAd)
        loader.adListener?.onShow()
    }
}
