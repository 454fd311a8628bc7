package unnamed

import android.util.Pair
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixAdListener(private val outer: ValnoLixAd, private val loadAd: LoadAd) : ValnoLixInterstitialListener {
    override fun onAdClicked() {
        AdLogger.log(ValnoLixAd.getSimpleName(this@ValnoLixAdListener.outer) + "___onAdClicked",loadAd)
        this@ValnoLixAdListener.outer.getActionListener()?.onClick()
    }

    override fun onAdDismissed() {
        val it = ValnoLixAd.getSimpleName(this@ValnoLixAdListener.outer) + "___onAdDismissed"
        AdLogger.log(it,loadAd)
        this@ValnoLixAdListener.outer.getActionListener()?.onAdClose()
        // Every dismissal also counts as reward verification, whether or not the ad was played to
        // the end.
        this@ValnoLixAdListener.outer.getActionListener()?.onRewardVerify()
    }

    override fun onAdLoaded(ad: IValnoLixBiddingAdData?) {
        // The ad data is stored before the ecpm and the callback, so the callback sees it.
        ValnoLixAd.setBiddingData(this@ValnoLixAdListener.outer, ad)
        // A null ecpm becomes 0. Converting Long to Int keeps only the low 32 bits, so values
        // above Int.MAX_VALUE wrap.
        this@ValnoLixAdListener.outer.setEcpm((ad?.ecpm ?: 0L).toInt())
        // The price is logged only when ProgressState.isShowPrice is set.
        AdLogger.log(ValnoLixAd.getSimpleName(this@ValnoLixAdListener.outer) + "___onAdLoaded" + (if (ProgressState.isShowPrice) "___cpm=${this@ValnoLixAdListener.outer.getCpm()}___" else ""),loadAd)
        this@ValnoLixAdListener.outer.getLoadCallBack()?.invoke(Pair.create(true, this@ValnoLixAdListener.outer))
    }

    override fun onAdPresent() {
        AdLogger.log(ValnoLixAd.getSimpleName(this@ValnoLixAdListener.outer) + "___onAdPresent",loadAd)
        this@ValnoLixAdListener.outer.getActionListener()?.onShow()
    }

    override fun onNoAd(adError: AdError?) {
        AdLogger.log(ValnoLixAd.getSimpleName(this@ValnoLixAdListener.outer) + "___onNoAd___code=${adError?.code},message=${adError?.message}",loadAd)
        // The SDK error becomes the tosin AdError. A null error gives the code "null".
        this@ValnoLixAdListener.outer.setAdError(com.teltalor.sdk.loadAd.model.AdError(adError?.code.toString(), adError?.message))
        this@ValnoLixAdListener.outer.getLoadCallBack()?.invoke(Pair.create(false, this@ValnoLixAdListener.outer))
    }

    override fun onShowError(adError: AdError?) {
        AdLogger.log(ValnoLixAd.getSimpleName(this@ValnoLixAdListener.outer) + "___onShowError___code=${adError?.code},message=${adError?.message}",loadAd)
        // Show errors are reported only when an action listener is set; the load callback is never
        // invoked here.
        this@ValnoLixAdListener.outer.getActionListener()?.let {
            AdErrorReporter.report(StringBuilder().append("onShowError:code=").append(adError?.code).append(",message="), adError?.message, it)
        }
    }
}
