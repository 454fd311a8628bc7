/*
 * Turns a reward video SDK's callbacks into calls on a RewardVideoAdLoader. Each event is logged
 * twice: through AdLog with the loader's tag, and through Log.e. Load outcomes go to loadCallback
 * as a pair of a success flag and the loader, and onNoAd first reports an error to the loader.
 * Display events such as show, click, close, completion and failures go to the optional
 * interactionCallback.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.util.Pair

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.common.Ilistener.XAdRewardVideoListener

class RewardVideoAdListener(
    private val loader: RewardVideoAdLoader,
    private val loadAd: LoadAd?
) : XAdRewardVideoListener {
    override fun onRewarded(rewarded: Boolean, who: Bundle?) {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onRewarded", loadAd)
        Log.e("wm_log==", "onRewarded")
        // onRewardVerify is called only when rewarded is true; a false result is logged but not
        // forwarded.
        if (rewarded) {
            loader.interactionCallback?.onRewardVerify()
        }
    }

    override fun onAdLoad() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onAdLoad", loadAd)
        Log.e("wm_log==", "onAdLoad")
        // The video's ecpm is recorded before loadCallback is told of success, and a null video
        // counts as 0.
        loader.updateEcpm((RewardVideoAdLoader.getVideo(loader)?.ecpm ?: 0).toInt())
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }

    /**
     * A request and a download success are only logged; nothing is forwarded to the loader.
     */
    override fun onAdRequest() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onAdRequest", loadAd)
        Log.e("wm_log==", "onAdRequest")
    }

    override fun onExposure() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onExposure", loadAd)
        Log.e("wm_log==", "onExposure")
        loader.interactionCallback?.onShow()

    }

    override fun onClick() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onClick", loadAd)
        Log.e("wm_log==", "onClick")
        loader.interactionCallback?.onClick()
    }

    override fun onAdClose() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onAdClose", loadAd)
        Log.e("wm_log==", "onAdClose")
        loader.interactionCallback?.onAdClose()
    }

    override fun onNoAd(error: String?) {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onNoAd___error=" + error, loadAd)
        Log.e("wm_log==", "onNoAd___error=" + error)

        // The no-ad message is wrapped with the load-failure code from ErrorCodeEnum and reported
        // before loadCallback receives false.
        val adError = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error)
        loader.reportError(adError)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onVideoError(error: String?) {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onVideoError", loadAd)
        Log.e("wm_log==", "onVideoError___error=" + error)
        // Video, exposure and download failures all reach onShowFail. Each message is prefixed
        // with its callback name so the three can be told apart.
        loader.interactionCallback?.onShowFail("onVideoError___error=" + error)
    }

    override fun onVideoComplete() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onVideoComplete", loadAd)
        Log.e("wm_log==", "onVideoComplete")
        loader.interactionCallback?.onVideoComplete()
    }

    override fun onExposureFailed(error: String?) {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onExposureFailed", loadAd)
        Log.e("wm_log==", "onExposureFailed___error=" + error)
        loader.interactionCallback?.onShowFail("onExposureFailed___error=" + error)
    }

    override fun onAdDownloadSuccess() {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onAdDownloadSuccess", loadAd)
        Log.e("wm_log==", "onAdDownloadSuccess")
    }

    override fun onAdDownloadFail(error: String?) {
        AdLog.log((RewardVideoAdLoader.getTag(loader)) + "___onAdDownloadFail", loadAd)
        Log.e("wm_log==", "onAdDownloadFail")
        loader.interactionCallback?.onShowFail("onAdDownloadFail___error=" + error)
    }
}
