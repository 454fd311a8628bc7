/*
 * Passes banner SDK events on to the owning SaBannerAdLoader and logs each one under the loader's
 * name along with loadAd. Click, close and exposure go to the loader's adListener. The load
 * outcome goes through loadCallBack as a Pair of a success flag and the loader. Before that
 * callback runs, a failure stores an AdError on the loader and a success copies the ecpm, so the
 * receiver can read either field straight away.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdBanner

internal class BannerAdListener2(
    private val adLoader: SaBannerAdLoader,
    private val loadAd: LoadAd
) : SAAdBanner.SABannerListener {

    override fun onAdClicked() {
        AdLogger.logBidding(SaBannerAdLoader.getSimpleName(adLoader) + "___onAdClicked", loadAd)
        with(adLoader) {
            adListener?.onClick()
        }
    }

    override fun onAdClose() {
        AdLogger.logBidding(SaBannerAdLoader.getSimpleName(adLoader) + "___onAdClose", loadAd)
        with(adLoader) {
            adListener?.onAdClose()
        }
    }

    override fun onAdExposure() {
        AdLogger.logBidding(SaBannerAdLoader.getSimpleName(adLoader) + "___onAdExposure", loadAd)
        with(adLoader) {
            adListener?.onShow()
        }
    }

    override fun onAdFailed(adError: StarsAdError?) {
        AdLogger.logBidding(
            SaBannerAdLoader.getSimpleName(adLoader) + "___onAdFailed" + "___code=" + adError?.code + ",message=" + adError?.msg,
            loadAd
        )
        // A null adError still produces an AdError, because a null code becomes the text "null"
        // and the message stays null.
        adLoader.adError = AdError(adError?.code.toString(), adError?.msg)
        with(adLoader) {
            getLoadCallBack()?.invoke(Pair.create(false, adLoader))
        }
    }

    override fun onAdSucceed() {
        AdLogger.logBidding(SaBannerAdLoader.getSimpleName(adLoader) + "___onAdSucceed", loadAd)
        // The ecpm falls back to 0 when saBannerView is null, so the bid comparison always gets a
        // number.
        adLoader.ecpm = SaBannerAdLoader.getBannerAd(adLoader)?.ecpm ?: 0
        with(adLoader) {
            getLoadCallBack()?.invoke(Pair.create(true, adLoader))
        }
    }
}
