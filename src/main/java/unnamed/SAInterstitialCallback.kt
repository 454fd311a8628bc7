/*
 * Forwards the SAAdInterstitial callbacks to a ZcInterstitialLoader. A load success reads the
 * price from loader.interstitialAd and reports true to loadCallBack, while a failure stores
 * adError and reports false. Clicks, exposure and closing go to loader.adListener, and every event
 * is logged with the LoadAd.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdInterstitial

/**
 * Load and show callbacks for the interstitial of a [ZcInterstitialLoader].
 */
internal class SAInterstitialCallback(
    private val loader: ZcInterstitialLoader,
    private val loadAd: LoadAd
) : SAAdInterstitial.SAInterstitialListener {
    override fun onAdClicked() {
            AdLogger.logBidding(loader.simpleName + "___onAdClicked", loadAd)
            loader.adListener?.onClick()
        }

        override fun onAdClose() {
            AdLogger.logBidding(loader.simpleName + "___onAdClose", loadAd)
            loader.adListener?.onAdClose()
            // Closing also fires onRewardVerify, so the listener gets a reward verification on
            // every close.
            loader.adListener?.onRewardVerify()
        }

        override fun onAdExposure() {
            AdLogger.logBidding(loader.simpleName + "___onAdExposure", loadAd)
            loader.adListener?.onShow()
        }

        override fun onAdFailed(error: StarsAdError?) {
            AdLogger.logBidding(
                "${loader.simpleName}___onAdFailed___code=${error?.code},message=${error?.msg}",
                loadAd
            )
            // A null error gives the code string "null" and a null message.
            loader.adError = AdError(error?.code.toString(), error?.msg)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        }

        override fun onAdSucceed() {
            // ecpm becomes 0 when interstitialAd is null or getECPM returns null.
            loader.ecpm = loader.mInterstitialAD?.getECPM() ?: 0
            val msg =
                loader.simpleName + "___onAdSucceed" + (if (ProgressState.isShowPrice()) "___cpm=" + loader.ecpm + "___" else "")
            AdLogger.logBidding(msg, loadAd)
            loader.loadCallBack?.invoke(Pair.create(true, loader))
        }
}
