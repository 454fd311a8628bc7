/*
 * Adapts a splash SDK's UBiXSplashAdListener to UbixSplashAdLoader. onAdLoadSucceed only records
 * the price from the loader's splash manager. Success is reported through loadCallback in
 * onAdResponseSucceed, and onAdLoadFailed stores an AdError and reports failure. Exposure, click,
 * skip and close go to the adActionListener, and an exposure failure goes to AdFailureReporter
 * with that listener.
 */
package unnamed

import android.util.Pair

import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.splash.UBiXSplashAdListener

class UbixSplashLoadListener(
    private val loader: UbixSplashAdLoader,
    private val loadAd: LoadAd
) : UBiXSplashAdListener {
    override fun onAdLoadSucceed() {
        // A null manager or price gives ecpm 0, and the Long is narrowed to Int.
        loader.ecpm = (UbixSplashAdLoader.getSplashManager(loader)?.price ?: 0L).toInt()
        AdLogger.log(
            "${UbixSplashAdLoader.getSimpleName(loader)}___onAdLoadSucceed${if (ProgressState.isShowPrice()) "___cpm=${loader.getCpm()}___" else ""}",
            loadAd
        )
    }

    override fun onAdResponseSucceed() {
        AdLogger.log("${UbixSplashAdLoader.getSimpleName(loader)}___onAdResponseSucceed", loadAd)
        // loadCallback fires here, so ecpm is already set only if the SDK has called
        // onAdLoadSucceed before this.
        loader.loadCallback?.invoke(Pair.create(true, loader))

    }

    override fun onAdLoadFailed(error: AdError?) {
        AdLogger.log(
            "${UbixSplashAdLoader.getSimpleName(loader)}___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}",
            loadAd
        )
        // The name is fully qualified because this file imports the SDK's AdError under the same
        // simple name.
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.errorMessage)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onAdExposeFailed(error: AdError?) {
        AdLogger.log(
            "${UbixSplashAdLoader.getSimpleName(loader)}___onAdExposeFailed___code=${error?.errorCode},msg=${error?.errorMessage}",
            loadAd
        )
        loader.adActionListener?.let {
            AdFailureReporter.notifyShowFail(StringBuilder("onAdExposeFailed___code=").append(error?.errorCode).append(",msg="),error?.errorMessage,it)
        }

    }

    override fun onAdClicked() {
        AdLogger.log("${UbixSplashAdLoader.getSimpleName(loader)}___onAdClicked", loadAd)
        loader.adActionListener?.onClick()
    }

    override fun onAdSkipped() {
        AdLogger.log("${UbixSplashAdLoader.getSimpleName(loader)}___onAdSkipped", loadAd)
        // A skip counts as a close and also triggers onRewardVerify, the same pair of calls
        // onAdClosed makes.
        loader.adActionListener?.onAdClose()
        loader.adActionListener?.onRewardVerify()
    }

    override fun onAdExposed() {
        AdLogger.log("${UbixSplashAdLoader.getSimpleName(loader)}___onAdExposed", loadAd)
        loader.adActionListener?.onShow()
    }

    override fun onAdClosed() {
        AdLogger.log("${UbixSplashAdLoader.getSimpleName(loader)}___onAdClosed", loadAd)
        loader.adActionListener?.onAdClose()
        loader.adActionListener?.onRewardVerify()
    }
}
