/*
 * Connects a ValnoLixSplashLoader to its SDK's splash callbacks. A loaded ad keeps the bidding
 * data, sets ecpm from its price and reports true through mLoadCallBack. No ad records the
 * converted error and reports false. Presenting, clicking, show errors and dismissal go to the
 * loader's actionListener.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.splash.ValnoLixSplashListener
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixSplashAdListener(
    private val ad: ValnoLixSplashLoader,
    private val loadAd: LoadAd
) : ValnoLixSplashListener {

    override fun onAdLoaded(biddingData: IValnoLixBiddingAdData?) {
        ad.mBiddingData = biddingData
        // Null bidding data or a null ecpm gives 0.
        val ecpm = biddingData?.ecpm?.toInt() ?: 0
        ad.ecpm = ecpm
        // The price is added to the log only when ProgressState.isShowPrice() is true.
        AdLog.logAd("${ad.getLogTag()}___onAdLoaded${if (ProgressState.isShowPrice()) "___cpm=${ad.cpm}___" else ""}",loadAd)
        ad.mLoadCallBack.invoke(Pair.create(true, ad))
    }

    override fun onAdPresent() {
        AdLog.logAd("${ad.getLogTag()}___onAdPresent",loadAd)
        ad.actionListener?.onShow()
    }

    override fun onNoAd(error: AdError?) {
        AdLog.logAd("${ad.getLogTag()}___onNoAd___code=${error?.code},message=${error?.message}",loadAd)
        ad.setAdError(
            com.teltalor.sdk.loadAd.model.AdError(
                "${error?.code}", error?.message,
            )
        )
        ad.mLoadCallBack.invoke(Pair.create(false,ad))
    }

    override fun onAdDismissed() {
        AdLog.logAd("${ad.getLogTag()}___onAdDismissed",loadAd)
        ad.actionListener?.onAdClose()
        // Dismissal reports close and then reward verify, so the listener always sees the close
        // first.
        ad.actionListener?.onRewardVerify()
    }

    override fun onAdClicked() {
        AdLog.logAd("${ad.getLogTag()}___onAdClicked",loadAd)
        ad.actionListener?.onClick()
    }

    override fun onShowError(error: AdError?) {
        AdLog.logAd("${ad.getLogTag()}___onShowError___code=${error?.code},message=${error?.message}",loadAd)
        // The show failure message carries the SDK error code and message.
        ad.actionListener?.onShowFail("onShowError:code=${error?.code},message=${error?.message}")
    }

}
