/*
 * Bridges Baidu express interstitial callbacks into a BaiduBiddingAdHolder. Both onNoAd and
 * onAdFailed send a failed pair to the load callback. Success is sent on onAdCacheSuccess, not on
 * onADLoaded, so the caller hears true only once the ad is cached. Exposure, click and close reach
 * the holder's ad listener. Landing-page close is only logged; cache failure sends a failed pair.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduInterstitialListener(private val loader: BaiduBiddingAdHolder, private val loadAd: LoadAd) :
    ExpressInterstitialListener {
    override fun onNoAd(code: Int, message: String?) {
        AdLogger.logBidding("${loader.simpleName}__onNoAd___code=$code,message=$message", loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onADLoaded() {
        AdLogger.logBidding("${loader.simpleName}___onADLoaded", loadAd)
    }

    override fun onAdCacheFailed() {
        AdLogger.logBidding("${loader.simpleName}___onAdCacheFailed", loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdFailed(code: Int, message: String?) {
        AdLogger.logBidding("${loader.simpleName}__onAdFailed___code=${code},message=${message}", loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onADExposed() {
        AdLogger.logBidding("${loader.simpleName}__onADExposed", loadAd)
        loader.adListener?.onShow()
    }

    override fun onADExposureFailed() {
        AdLogger.logBidding("${loader.simpleName}__onADExposureFailed", loadAd)
        loader.adListener?.run {
            // The show-fail text uses this error code's content. When the lookup or its content is
            // null it falls back to an empty string, giving just "onADExposureFailed=".
            val errorCodeEnum = ErrorCodeEnum.get(20006)
            var content = ""
            errorCodeEnum?.run {
                content = this.content ?: ""
            }
            this.onShowFail("onADExposureFailed=$content")
        }
    }

    override fun onAdClick() {
        AdLogger.logBidding("${loader.simpleName}___onAdClick", loadAd)
        loader.adListener?.onClick()
    }

    override fun onLpClosed() {
        AdLogger.logBidding("${loader.simpleName}___onLpClosed", loadAd)
    }

    /**
     * Closing sends onAdClose and then onRewardVerify, the same pair the splash listeners send.
     */
    override fun onAdClose() {
        AdLogger.logBidding("${loader.simpleName}___onAdClose", loadAd)
        loader.adListener?.onAdClose()
        loader.adListener?.onRewardVerify()
    }

    override fun onAdCacheSuccess() {
        // A null or empty ECPM level counts as 0. Otherwise the string is parsed, so "150" gives
        // 150, and a non-numeric level throws NumberFormatException. The price is stored before
        // the success pair is sent.
        loader.ecpm = if (loader.mBaiduScreenVideoAd?.getECPMLevel().isNullOrEmpty()) 0 else loader.mBaiduScreenVideoAd?.getECPMLevel()?.toInt() ?: 0
        AdLogger.logBidding(
            "${loader.simpleName}___onAdCacheSuccess${
                if (ProgressState.isShowPrice()) "___cpm" + "=" + loader.ecpm + "___" else ""
            }", loadAd
        )
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }
}
