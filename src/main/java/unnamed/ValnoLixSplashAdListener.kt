package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.splash.ValnoLixSplashListener
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixSplashAdListener(
    private val ad: ValnoLixSplashAd,
    private val loadAd: LoadAd
) : ValnoLixSplashListener {

    /**
     * The bidding data is stored before loadCallBack fires, so the callback can read it. Missing
     * data or a missing ecpm gives 0.
     */
    override fun onAdLoaded(biddingData: IValnoLixBiddingAdData?) {
        ad.biddingData = biddingData
        val ecpm = biddingData?.ecpm?.toInt() ?: 0
        ad.ecpm = ecpm
        AdLogger.logAd("${ad.getLogTag()}___onAdLoaded${if (ProgressState.isShowPrice()) "___cpm=${ad.cpm}___" else ""}",loadAd)
        ad.loadCallBack?.invoke(Pair.create(true, ad))
    }

    override fun onAdPresent() {
        AdLogger.logAd("${ad.getLogTag()}___onAdPresent",loadAd)
        ad.actionListener?.onShow()
    }

    override fun onNoAd(error: AdError?) {
        AdLogger.logAd("${ad.getLogTag()}___onNoAd___code=${error?.code},message=${error?.message}",loadAd)
        ad.reportLoadError(
            com.teltalor.sdk.loadAd.model.AdError(
                "${error?.code}", error?.message,
            )
        )
        ad.loadCallBack?.invoke(Pair.create(false,ad))
    }

    /**
     * Every dismissal calls onAdClose and then onRewardVerify.
     */
    override fun onAdDismissed() {
        AdLogger.logAd("${ad.getLogTag()}___onAdDismissed",loadAd)
        ad.actionListener?.onAdClose()
        ad.actionListener?.onRewardVerify()
    }

    override fun onAdClicked() {
        AdLogger.logAd("${ad.getLogTag()}___onAdClicked",loadAd)
        ad.actionListener?.onClick()
    }

    /**
     * A show failure goes only to onError. loadCallBack is not invoked here.
     */
    override fun onShowError(error: AdError?) {
        AdLogger.logAd("${ad.getLogTag()}___onShowError___code=${error?.code},message=${error?.message}",loadAd)
        ad.actionListener?.onError("onShowError:code=${error?.code},message=${error?.message}")
    }

}
