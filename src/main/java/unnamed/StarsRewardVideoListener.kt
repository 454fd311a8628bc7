/*
 * Forwards reward video events from the SA SDK to the loader, logging each one with the loader's
 * tag. onAdSucceed records the ad's eCPM and reports true through the load callback, and
 * onAdFailed stores an AdError and reports false; the other events go to the loader's ad listener.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdRewardVideo
import com.teltalor.zhongcheng.sa.bean.SARewardServerCallBackInf

class StarsRewardVideoListener(
    private val loader: ZcRewardVideoLoader,
    private val loadAd: LoadAd,
) : SAAdRewardVideo.SARewardVideoListener {
    override fun onAdClicked() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdClicked", loadAd)
        loader.getAdListener()?.onClick()
    }

    override fun onAdClose() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdClose", loadAd)
        loader.getAdListener()?.onAdClose()
    }


    override fun onVideoComplete() {
        AdLogger.logBidding("${loader.getAdTag()}___onVideoComplete", loadAd)
        loader.getAdListener()?.onVideoComplete()
    }

    override fun onAdFailed(err: StarsAdError?) {
        AdLogger.logBidding("${loader.getAdTag()}___onAdFailed___code=${err?.code},message=${err?.msg}", loadAd)
        // A null error gives the code string "null" and a null message.
        loader.setAdError(AdError("${err?.code}", err?.msg))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdReward() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdReward", loadAd)
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onAdSucceed() {
        // With no ad or no eCPM, the stored value is 0.
        loader.setEcpm(loader.getRewardVideoAd()?.getECPM() ?: 0)
        AdLogger.logBidding("${loader.getAdTag()}___onAdSucceed${if (ProgressState.isShowPrice) "___cpm=${loader.getEcpm()}___" else ""}", loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdExposure() {
        AdLogger.logBidding("${loader.getAdTag()}___onAdExposure", loadAd)
        loader.getAdListener()?.onShow()
    }

    /**
     * Caching and skipping are only logged; the ad listener is not told.
     */
    override fun onVideoCached() {
        AdLogger.logBidding("${loader.getAdTag()}___onVideoCached", loadAd)
    }

    override fun onRewardServerInf(info: SARewardServerCallBackInf?) {
        // The server reward info is logged as JSON and then reported to the listener the same way
        // as onAdReward.
        AdLogger.logBidding("${loader.getAdTag()}___onRewardServerInf__info=${Gson().toJson(info)}", loadAd)
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onVideoSkip() {
        AdLogger.logBidding("${loader.getAdTag()}___onVideoSkip", loadAd)
    }
}
