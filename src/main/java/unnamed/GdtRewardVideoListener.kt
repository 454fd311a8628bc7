/*
 * Forwards reward video SDK callbacks for one loader and records the load outcome on it. Display
 * events are logged with the LoadAd before being passed on. Expose and video-cached events are
 * only logged. onADLoad and onError set ecpm or adError and isLoadSuccess on the loader before
 * calling loadCallBack, so the callback sees the updated state.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Relays reward video SDK events to loader.adListener; load success or failure goes to
 * loader.loadCallBack instead.
 */
class GdtRewardVideoListener(
    private val loader: GdtRewardVideoAd,
    private val loadAd: LoadAd
) : RewardVideoADListener {

    override fun onADExpose() {
        AdLog.log("${loader.simpleName}___onADExpose", loadAd)
    }

    override fun onReward(rewardInfo: Map<String, Any>?) {
        // The reward map is turned into JSON with Gson only for the log line; a null map is logged
        // as the text null.
        AdLog.log("${loader.simpleName}___onReward___广告激励发放=${Gson().toJson(rewardInfo)}", loadAd)
        loader.adListener?.onRewardVerify()
    }

    override fun onADClick() {
        AdLog.log("${loader.simpleName}___onADClick", loadAd)
        loader.adListener?.onClick()
    }

    override fun onVideoComplete() {
        AdLog.log("${loader.simpleName}___onVideoComplete", loadAd)
        loader.adListener?.onVideoComplete()
    }

    override fun onADClose() {
        AdLog.log("${loader.simpleName}___onADClose", loadAd)
        loader.adListener?.onAdClose()
    }

    override fun onADShow() {
        AdLog.log("${loader.simpleName}___onADShow", loadAd)
        loader.adListener?.onShow()
    }

    override fun onVideoCached() {
        AdLog.log("${loader.simpleName}___onVideoCached", loadAd)
    }

    /**
     * Example: with bindingType 3, an ad eCPM of 0 and a targetPrice of 50, ecpm becomes 50; with
     * any other binding type the same ad gives 0. A negative ad eCPM takes the same fallback as 0.
     */
    override fun onADLoad() {

        // Binding type 3 falls back to the target price when no eCPM is reported
        loader.ecpm = if (loader.loadAd?.bindingType == 3) {
            if ((loader.rewardVideoAd?.ecpm ?: 0) > 0) {
                loader.rewardVideoAd?.ecpm ?: 0
            } else {
                loader.loadAd?.targetPrice ?: 0
            }
        } else {
            if ((loader.rewardVideoAd?.ecpm ?: 0) > 0) {
                loader.rewardVideoAd?.ecpm ?: 0
            } else {
                0
            }
        }
        // The raw SDK eCPM is added to the log only when DebugConfig.isDebug() is true.
        AdLog.log(
            "${loader.simpleName}___onADLoad${
                if (DebugConfig.isDebug()) "___cpm=${loader.rewardVideoAd?.ecpm}___" else ""
            }",
            loadAd
        )
        loader.isLoadSuccess = true
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onError(error: AdError?) {
        AdLog.log("${loader.simpleName}___onError___code=${error}___msg=${error?.errorMsg}", loadAd)
        // The SDK error is copied into the SDK-neutral AdError type; with a null error the code
        // becomes the string "null".
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.errorMsg)
        loader.isLoadSuccess = false
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }
}
