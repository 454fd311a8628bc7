/*
 * Adapts Advista reward-video callbacks to AdvistaRewardVideoAd. Loading has two steps. onAdLoaded
 * stores the TemplateAd and its ecpm, but the success callback waits for onResourceReady. A load
 * error sets adError and reports false instead. Display events (exposure, click, close, show
 * failures and verified rewards) go to the ad's adListener, so they reach the app only once a
 * listener is set.
 */
package unnamed

import android.util.Pair
import com.zenvero.advista.mob.ad.TemplateAd
import com.zenvero.advista.mob.ad.listener.RewardAdListener
import com.zenvero.advista.mob.ad.listener.RewardInfo
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardAdEventListener(
    val advistaRewardVideoAd: AdvistaRewardVideoAd, val loadAd: LoadAd
) : RewardAdListener {
    override fun onLoadError(code: Int, message: String?) {
        AdLogger.logBidding(
            "${advistaRewardVideoAd.simpleName}___onAdFailed___code=$code,message=$message", loadAd
        )
        advistaRewardVideoAd.adError = AdError(code.toString(), message)
        advistaRewardVideoAd.mLoadCallBack.invoke(Pair.create(false, advistaRewardVideoAd))
    }

    override fun onAdLoaded(ad: TemplateAd?) {
        advistaRewardVideoAd.mTemplateAd = ad
        // ecpm falls back to 0 when the template ad or its controller proxy is missing, so a ready
        // ad may still bid at zero.
        advistaRewardVideoAd.ecpm = advistaRewardVideoAd.mTemplateAd?.adControllerProxy?.ecpm ?: 0
        AdLogger.logBidding(
            "${advistaRewardVideoAd.simpleName}___onAdSucceed${if (ProgressState.isShowPrice()) "___cpm=${advistaRewardVideoAd.ecpm}___" else ""}", loadAd
        )
    }

    override fun onResourceReady() {
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onResourceReady", loadAd)
        // This, not onAdLoaded, is where a load counts as a success, so callers are told only
        // after the resources are ready.
        advistaRewardVideoAd.mLoadCallBack.invoke(Pair.create(true, advistaRewardVideoAd))
    }

    override fun onAdSkipped() {
        // A skip is only logged and is not passed to adListener.
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onAdSkipped", loadAd)
    }

    override fun onAdClosed() {
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onAdClosed", loadAd)
        advistaRewardVideoAd.adListener?.onAdClose()
    }

    override fun onAdClicked() {
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onAdClicked", loadAd)
        advistaRewardVideoAd.adListener?.onClick()
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onAdExposureFailed___code=$code,message=$message", loadAd)
        // Both exposure failure and show error reach the same onShowFail, told apart only by the
        // prefix on the message.
        advistaRewardVideoAd.adListener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onShowError(code: Int, message: String?) {
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onShowError___code=$code,message=$message", loadAd)
        advistaRewardVideoAd.adListener?.onShowFail("onShowError___code=$code,message=$message")
    }

    override fun onAdExposure() {
        AdLogger.logBidding("${advistaRewardVideoAd.simpleName}___onAdExposure", loadAd)
        advistaRewardVideoAd.adListener?.onShow()
    }

    override fun onRewardVerify(info: RewardInfo?) {
        // Grants the reward only when info is present and marked valid. Otherwise the callback is
        // silently ignored.
        if (null == info || !info.isRewardValid) return
        advistaRewardVideoAd.adListener?.onRewardVerify()
    }
}
