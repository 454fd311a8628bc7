/*
 * Translates interstitial SDK callbacks for a TianXuanInterstitialAdLoader, logging each one with
 * AdLogger. Load success stores the ad price as the cpm, and load failure stores a mapped AdError;
 * both then report through the loader's loadCallBack. Exposure, click and close events go to the
 * loader's ad listener.
 */
package unnamed

import android.util.Pair

import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener

class UbixInterstitialListener(private val adLoader: TianXuanInterstitialAdLoader, private val loadAd: LoadAd) :
    UBiXInterstitialAdListener {

    override fun onAdLoadSucceed() {
        // A missing price counts as 0. Long.toInt keeps only the low 32 bits, so prices beyond the
        // Int range wrap.
        adLoader.setCpm((adLoader.interstitialManager?.price ?:0L).toInt())
        AdLogger.log(adLoader.simpleName + "___onAdLoadSucceed" + if (ProgressState.isShowPrice()) "___cpm=" + adLoader.getCpm() + "___" else "", loadAd)
        adLoader.loadCallBack?.invoke(Pair.create<Boolean, BaseAdLoader>(true, adLoader))
    }

    override fun onAdLoadFailed(adError: AdError?) {
        AdLogger.log(
            adLoader.simpleName + "___onAdLoadFailed___code=" + adError?.errorCode + ",msg=" + adError?.errorMessage, loadAd
        )
        // A null error code becomes the string "null".
        adLoader.setAdError(com.teltalor.sdk.loadAd.model.AdError((adError?.errorCode).toString(), adError?.errorMessage))
        adLoader.loadCallBack?.invoke(Pair.create<Boolean, BaseAdLoader>(false, adLoader))

    }

    override fun onAdClicked() {
        AdLogger.log(adLoader.simpleName + "___onAdClicked", loadAd)
        adLoader.getAdListener()?.onClick()
    }

    override fun onAdClosed() {
        AdLogger.log(adLoader.simpleName + "___onAdClosed", loadAd)
        adLoader.getAdListener()?.onAdClose()
        // Every close also sends onRewardVerify, so listeners receive it even without any reward
        // event.
        adLoader.getAdListener()?.onRewardVerify()
    }

    override fun onAdExposeFailed(adError: AdError?) {
        AdLogger.log(
            adLoader.simpleName + "___onAdExposeFailed___code=" + adError?.errorCode + ",msg=" + adError?.errorMessage,
            loadAd
        )
        adLoader.getAdListener()?.let { AdErrorReporter.showFail(StringBuilder("onAdExposeFailed___code=").append(adError?.errorCode).append(",msg="), adError?.errorMessage, it) }
    }

    override fun onAdExposed() {
        AdLogger.log(adLoader.simpleName + "___onAdExposed", loadAd)
        adLoader.getAdListener()?.onShow()
    }
}
