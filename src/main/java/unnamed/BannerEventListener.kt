/*
 * Relays banner SDK events to the wrapping banner ad. Every event is logged with the ad's name and
 * request. Exposure, close and click go to the banner's optional listener. Success and failure go
 * to its load callback as a flag paired with the ad.
 */
package unnamed

import android.util.Pair
import com.starsads.core.bean.StarsAdError
import com.starsads.sa.api.SAAdBanner
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerEventListener(private val bannerAd: BannerAd2, private val loadAd: LoadAd) :
    SAAdBanner.SABannerListener {
    override fun onAdExposure() {
        AdLogger.log("${bannerAd.getSimpleName()}___onAdExposure", loadAd)
        bannerAd.bannerListener()?.onShow()
    }

    override fun onAdSucceed() {
        AdLogger.log("${bannerAd.getSimpleName()}___onAdSucceed", loadAd)
        // The eCPM is stored before the callback fires, so the receiver can read it; with no SDK
        // banner it is 0.
        bannerAd.setEcpm(bannerAd.getBanner()?.ecpm ?: 0)
        bannerAd.getLoadCallBack().invoke(Pair.create(true, bannerAd))

    }

    override fun onAdFailed(error: StarsAdError?) {
        AdLogger.log(
            "${bannerAd.getSimpleName()}___onAdFailed___code=${error?.code},message=${error?.msg}",
            loadAd
        )
        // A null error gives the code string "null" and a null message.
        bannerAd.reportError(AdError(error?.code.toString(), error?.msg))
        bannerAd.getLoadCallBack().invoke(Pair.create(false, bannerAd))

    }

    override fun onAdClose() {
        AdLogger.log("${bannerAd.getSimpleName()}___onAdClose", loadAd)
        bannerAd.bannerListener()?.onAdClose()
    }

    override fun onAdClicked() {
        AdLogger.log("${bannerAd.getSimpleName()}___onAdClicked", loadAd)
        bannerAd.bannerListener()?.onClick()
    }

}
