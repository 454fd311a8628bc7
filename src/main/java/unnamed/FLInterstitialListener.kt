/*
 * Forwards FL SDK interstitial events to a FunLinkInterstitialAd. Load results set the ecpm or the
 * error on that ad. They then invoke its load callback with true or false. Display, click and
 * close events are logged and passed to the ad's listener.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FLInterstitialListener(private val funLinkInterstitialAd: FunLinkInterstitialAd, private val loadAd: LoadAd) : AdViewInterstitialListener {
    override fun onAdReady() {
        // A missing interstitial or ecpm is stored as 0.
        funLinkInterstitialAd.setEcpm(funLinkInterstitialAd.getMflInterstitial()?.ecpm ?: 0)
        // The cpm is added to the log line only when ProgressState.isShowPrice() is true.
        AdLogger.logBidding("${funLinkInterstitialAd.simpleName}___onAdReady${if (ProgressState.isShowPrice()) "___cpm=${funLinkInterstitialAd.getEcpm()}___" else ""}", loadAd)
        funLinkInterstitialAd.getLoadCallBack()?.invoke(Pair.create(true, funLinkInterstitialAd))
    }
    override fun onAdFailed(flError: FLError?) {
        AdLogger.logBidding("${funLinkInterstitialAd.simpleName}___onAdFailed___code=${flError?.code},message=${flError?.msg}", loadAd)
        // A null error produces the code string "null" and a null message.
        funLinkInterstitialAd.setAdError(AdError(flError?.code.toString(), flError?.msg))
        funLinkInterstitialAd.getLoadCallBack()?.invoke(Pair.create(false, funLinkInterstitialAd))
    }
    override fun onAdDisplay() {
        AdLogger.logBidding(funLinkInterstitialAd.simpleName + "___onAdDisplay", loadAd)
        funLinkInterstitialAd.getAdListener()?.onShow()
    }
    override fun onAdClick(data: String?) {
        AdLogger.logBidding(funLinkInterstitialAd.simpleName + "___onAdClick", loadAd)
        funLinkInterstitialAd.getAdListener()?.onClick()
    }
    override fun onAdClosed() {
        AdLogger.logBidding(funLinkInterstitialAd.simpleName + "___onAdClosed", loadAd)
        funLinkInterstitialAd.getAdListener()?.onAdClose()
        // Closing also fires onRewardVerify, just after onAdClose.
        funLinkInterstitialAd.getAdListener()?.onRewardVerify()
    }
}
