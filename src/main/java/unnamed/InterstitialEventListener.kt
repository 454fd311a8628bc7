/*
 * Relays interstitial SDK callbacks to the loader it was built with. Load results go to
 * loadCallBack as a true or false pair, and click, show and close events go to adListener, each
 * logged first.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.InterstitialAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialEventListener(
    private val loader: BeiZiInterstitialLoader,
    private val loadAd: LoadAd
) : InterstitialAdListener {

    override fun onAdLoaded() {
        // The loaded ad's ecpm, or 0 when the ad is absent, is stored on the loader before the
        // callback so the receiver can read the price.
        loader.ecpm = BeiZiInterstitialLoader.getInterstitialAd(loader)?.ecpm ?: 0
        // The price is appended to the log only when ProgressState.isShowPrice() is true.
        logBidding(
            "${BeiZiInterstitialLoader.getSimpleName(loader)}___onAdLoaded${if (ProgressState.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}",
            loadAd
        )
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onAdFailed(code: Int) {
        logBidding(
            "${BeiZiInterstitialLoader.getSimpleName(loader)}___onAdLoadFailure___code=${code}",
            loadAd
        )
        // The error is stored before the false callback so the receiver finds it on the loader.
        loader.adError = AdError(code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onAdClick() {
        logBidding("${BeiZiInterstitialLoader.getSimpleName(loader)}___onAdClick", loadAd)
        loader.adListener?.onClick()
    }

    override fun onAdShown() {
        logBidding("${BeiZiInterstitialLoader.getSimpleName(loader)}___onAdShown", loadAd)
        loader.adListener?.onShow()
    }

    override fun onAdClosed() {
        logBidding("${BeiZiInterstitialLoader.getSimpleName(loader)}___onAdClosed", loadAd)
        loader.adListener?.onAdClose()
        loader.adListener?.onRewardVerify()
    }
}
