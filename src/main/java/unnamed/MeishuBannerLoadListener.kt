/*
 * Feeds banner load results from the Meishu SDK into a MeishuAdHolder. Success stores the banner
 * and its price as ecpm and reports true through loadCallBack. Failure stores the converted error
 * and reports false. After rendering, it attaches a MeishuInteractionListener, and a later ad
 * failure reaches actionListener as a show failure.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.banner.BannerAdLoadListener
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 美数Banner广告监听
 */
internal class MeishuBannerLoadListener(
    private val holder: MeishuAdHolder,
    private val loadAd: LoadAd
) : BannerAdLoadListener {
    override fun onLoadSuccess(ad: IBannerAd) {
        AdLogger.logAd("${holder.getLogTag()}___onLoadSuccess",loadAd)
        holder.bannerAd = ad
        // Missing banner data or price gives an ecpm of 0.
        holder.ecpm = holder.bannerAd?.data?.price ?: 0
        holder.loadCallBack?.invoke(Pair.create(true,holder))
    }

    override fun onLoadFail(error: AdError?) {
        AdLogger.logAd("${holder.getLogTag()}___onLoadFail___code=${error?.code},msg=${error?.message}",loadAd)
        holder.setAdError(
            com.teltalor.sdk.loadAd.model.AdError(
                "${error?.code}", error?.message,
            )
        )
        holder.loadCallBack?.invoke(Pair.create(false,holder))
    }

    override fun onRenderSuccess(ad: IBannerAd) {
        AdLogger.logAd("${holder.getLogTag()}___onRenderSuccess",loadAd)
        // The interaction listener is set on the banner stored at load success, not on the ad
        // passed to this callback.
        holder.bannerAd?.setInteractionListener(MeishuInteractionListener(holder,loadAd))
    }

    override fun onAdFail(ad: IBannerAd?, error: AdError?, adCount: Int) {
        AdLogger.logAd("${holder.getLogTag()}___onAdFail___code=${error?.code},msg=${error?.message}",loadAd)
        // The failure is reported as a show failure with the same code and message text that was
        // logged.
        holder.actionListener?.onShowFail("${holder.getLogTag()}___onAdFail___code=${error?.code},msg=${error?.message}")
    }
}
