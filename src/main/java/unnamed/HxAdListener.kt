/*
 * Receives Welbetia native ad load results for an HxInterstitialAdLoader. On success only the
 * first response is used: its express view and ECPM are wrapped in a NativeAdView and added to the
 * loader, and its ECPM is added to the loader's running value. The load callback then reports
 * true, and an HxFeedListener is attached afterwards for interaction events. A null or empty list
 * and a load error both store an AdError and report false.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.natives.HXNativeAdListener
import com.welbetia.sdk.api.natives.HXNativeAdResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class HxAdListener(loader: HxInterstitialAdLoader, loadAd: LoadAd?) :
    HXNativeAdListener {
    private val loader: HxInterstitialAdLoader
    private val loadAd: LoadAd?

    init {
        this.loader = loader
        this.loadAd = loadAd
    }

    override fun onAdLoadSuccess(ads: List<HXNativeAdResponse>?) {
        if (ads != null && ads.isNotEmpty()) {
            logBidding(
                HxInterstitialAdLoader.getSimpleName(loader) + "___onAdLoadSuccess",
                loadAd
            )
            val interactionView: View? =
                ads[0].getExpressAdView()
            // ECPM accumulates, so a loader at 10 that receives an ad with ECPM 25 ends at 35.
            loader.setEcpm(
                loader.getEcpm() + ads[0].getECPM().toInt()
            )
            loader.getNativeAdViews().add(NativeAdView(interactionView, ads[0].getECPM().toInt()))
            loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
            ads[0].setInteractionListener(HxFeedListener(loader, loadAd, interactionView))
        } else {
            loader.setAdError(
                com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(30004)
                        ?.code.toString(),
                    "onFeedAdLoad___" + ErrorCodeEnum.get(30004)
                        ?.content
                )
            )
            logBidding(
                HxInterstitialAdLoader.getSimpleName(loader) + "___onFeedAdLoad___" + "暂无广告填充",
                loadAd
            )
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        }
    }

    override fun onAdLoadError(error: AdError?) {
        logBidding(
            HxInterstitialAdLoader.getSimpleName(loader) + "___onAdLoadError___code=" + error?.getCode() + ",message=" + error?.getMsg(),
            loadAd
        )
        // A null error gives the code string "null" and a null message, because both are read
        // through safe calls.
        loader.setAdError(com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.getMsg()))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }
}
