/*
 * Links a TopOn interstitial's listener to its TopOnInterstitialLoader: a load failure stores an
 * AdError made from TopOn's error and reports false; a load reads the ad's eCPM (RMB cents) and
 * reports true; show, click and close go to the loader's adListener.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.teltalor.sdk.loadAd.model.LoadAd

class AnythinkInterstitialListener(private val loader: TopOnInterstitialLoader, private val loadAd: LoadAd) : ATInterstitialListener {
    override fun onInterstitialAdLoaded() {
        loader.ecpm = loader.interstitial?.checkAdStatus()?.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
        AdLogger.logBidding("${loader.simpleName}___onInterstitialAdLoaded${if (ProgressState.isShowPrice) "___cpm=${loader.ecpm}___" else ""}", loadAd)
        loader.loadCallBack(Pair.create(true, loader))
    }

    override fun onInterstitialAdLoadFail(error: AdError?) {
        AdLogger.logBidding("${loader.simpleName}___onInterstitialAdLoadFail___code=${error?.code},msg=${error?.desc}", loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc)
        loader.loadCallBack(Pair.create(false, loader))
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        AdLogger.logBidding("${loader.simpleName}___onInterstitialAdShow", loadAd)
        loader.adListener?.onShow()
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        AdLogger.logBidding("${loader.simpleName}___onInterstitialAdClicked", loadAd)
        loader.adListener?.onClick()
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        AdLogger.logBidding("${loader.simpleName}___onInterstitialAdClose", loadAd)
        loader.adListener?.onAdClose()
    }
}
