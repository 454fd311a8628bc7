/*
 * Receives Advista TemplateAd events for an AdvistaNativeAd holder. A load error is logged, stored
 * as the SDK's AdError and reported through the load callback as false. onAdLoaded only stores the
 * ad, its view and its eCPM on the holder; success is reported to the load callback later, in
 * onResourceReady. Close, exposure, click and show-failure events are passed to the holder's feed
 * listener together with the stored ad view, and a skip is only logged.
 */
package unnamed

import android.util.Pair
import com.zenvero.advista.mob.ad.TemplateAd
import com.zenvero.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

internal class TemplateAdListener2(private val holder: AdvistaNativeAd,private val loadAd: LoadAd) : AdListener {

    override fun onLoadError(error: Int, s: String?) {
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdFailed___code=${error},message=${s}", loadAd)
        // The integer error code is turned into its decimal string, for example 40001 into
        // "40001".
        holder.setAdError(AdError(error.toString(), s))
        holder.getLoadCallBack()?.let {
            it.invoke(Pair.create(false, holder))
        }
    }

    override fun onAdLoaded(ad: TemplateAd?) {
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdSucceed", loadAd)
        holder.apply {
            // The new ad is stored first, and its eCPM is added to what the holder had.
            mTemplateAd = ad
            setEcpm(ecpm + (mTemplateAd?.adControllerProxy?.ecpm ?: 0))
        }
        // The list is cleared first so that it always holds exactly one entry, for the newest ad.
        holder.getNativeAdViews().clear()
        holder.mAdView = holder.mTemplateAd?.adControllerProxy?.adView
        // The entry pairs the ad view with the new ad's eCPM, or with 0 when the proxy or its
        // value is missing.
        holder.getNativeAdViews().add(NativeAdView(holder.mAdView, holder.mTemplateAd?.adControllerProxy?.ecpm ?: 0))
    }
    override fun onAdClosed() { //模版广告关闭回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdClosed", loadAd)
        holder.getFeedListener()?.onAdClose(holder.mAdView)
    }
    override fun onAdExposureFailed(errorCode: Int, errorMsg: String?) { //广告曝光失败回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdExposureFailed___code=${errorCode},message=${errorMsg}", loadAd)
        // Both exposure failure and show error reach the feed listener as onShowFail, with a
        // message that names which event happened.
        holder.getFeedListener()?.onShowFail(holder.mAdView,"onAdExposureFailed___code=${errorCode},message=${errorMsg}")

    }
    override fun onAdExposure() { //广告曝光回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdExposure", loadAd)
        holder.getFeedListener()?.onADShow(holder.mAdView)
    }

    override fun onShowError(errorCode: Int, errorMsg: String?) { //广告展示失败回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onShowError___code=${errorCode},message=${errorMsg}", loadAd)
        holder.getFeedListener()?.onShowFail(holder.mAdView,"onShowError___code=${errorCode},message=${errorMsg}")

    }

    override fun onAdClicked() { //广告点击回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdClicked", loadAd)
        holder.getFeedListener()?.onClick(holder.mAdView)
    }

    /**
     * A skip is logged but not passed on to the feed listener.
     */
    override fun onAdSkipped() { //广告跳过回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onAdSkipped", loadAd)
    }

    override fun onResourceReady() { //广告资源加载回调
        AdLogger.logBidding("${AdvistaNativeAd.getSimpleName(holder)}___onResourceReady", loadAd)
        // The load callback reports success only here and not in onAdLoaded.
        holder.getLoadCallBack()?.let {
            it.invoke(Pair.create(true, holder))
        }
    }

}
