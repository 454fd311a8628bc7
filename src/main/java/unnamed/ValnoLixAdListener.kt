/*
 * Forwards interstitial events to a ValnoLixAd loader. Load results go to the loader's load
 * callback, and display events go to its action listener.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixAdListener(private val loader: ValnoLixAd, private val loadAd: LoadAd) : ValnoLixInterstitialListener {
    override fun onAdClicked() {
        AdLogger.log(ValnoLixAd.getSimpleName(loader) + "___onAdClicked",loadAd)
        loader.getActionListener()?.onClick()
    }

    override fun onAdDismissed() {
        AdLogger.log(ValnoLixAd.getSimpleName(loader) + "___onAdDismissed",loadAd)
        // Dismissal reports both close and reward verification, in that order.
        loader.getActionListener()?.onAdClose()
        loader.getActionListener()?.onRewardVerify()
    }

    override fun onAdLoaded(ad: IValnoLixBiddingAdData?) {
        // The bidding data and ecpm are set before the true callback. A null ad gives an ecpm of
        // 0, and the Long value is narrowed to Int.
        ValnoLixAd.setBiddingData(loader, ad)
        loader.setEcpm((ad?.ecpm ?: 0L).toInt())
        AdLogger.log(ValnoLixAd.getSimpleName(loader) + "___onAdLoaded" + (if (ProgressState.isShowPrice) "___cpm=${loader.getCpm()}___" else ""),loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdPresent() {
        AdLogger.log(ValnoLixAd.getSimpleName(loader) + "___onAdPresent",loadAd)
        loader.getActionListener()?.onShow()
    }

    override fun onNoAd(adError: AdError?) {
        AdLogger.log(ValnoLixAd.getSimpleName(loader) + "___onNoAd___code=${adError?.code},message=${adError?.message}",loadAd)
        // The error is converted to the loader's own AdError type. A null error gives the code
        // string "null".
        loader.setAdError(com.teltalor.sdk.loadAd.model.AdError(adError?.code.toString(), adError?.message))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onShowError(adError: AdError?) {
        AdLogger.log(ValnoLixAd.getSimpleName(loader) + "___onShowError___code=${adError?.code},message=${adError?.message}",loadAd)
        // Show errors are reported only when an action listener is set, and the load callback is
        // not invoked.
        loader.getActionListener()?.let {
            AdErrorReporter.report(StringBuilder().append("onShowError:code=").append(adError?.code).append(",message="), adError?.message, it)
        }
    }
}
