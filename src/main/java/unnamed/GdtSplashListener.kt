/*
 * Turns Tencent GDT splash SDK callbacks into state on a SplashAdWrapper and calls to its listener
 * and load callback. Load results arrive through onADLoaded or onNoAD. Each sets isLoadSuccess and
 * then invokes loadCallBack with a true or false pair carrying the wrapper. Display events go to
 * adListener, and every callback is logged with loadAd.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class GdtSplashListener internal constructor(
    private val wrapper: SplashAdWrapper,
    private val loadAd: LoadAd
) : SplashADListener {
    /**
     * Dismissal reports onAdClose first and then onRewardVerify to the same listener.
     */
    override fun onADDismissed() {
        AdLogger.log("${wrapper.simpleName}___onADDismissed", loadAd)
        wrapper.adListener?.apply {
            onAdClose()
        }
        wrapper.adListener?.apply {
            onRewardVerify()
        }
    }

    override fun onNoAD(adError: AdError?) {
        AdLogger.log(
            "${wrapper.simpleName}___onNoAD__errorCode=${adError?.errorCode}__errorMsg=${adError?.errorMsg}",
            loadAd
        )
        // A null adError gives the string "null" as the code, because toString is called on a
        // nullable Int.
        wrapper.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.errorMsg)
        wrapper.isLoadSuccess = false
        wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
    }

    override fun onADPresent() {
        AdLogger.log("${wrapper.simpleName}__onADPresent", loadAd)
        wrapper.adListener?.apply {
            onShow()
        }
    }

    override fun onADClicked() {
        AdLogger.log("${wrapper.simpleName}__onADClicked", loadAd)
        wrapper.adListener?.apply {
            onClick()
        }
    }

    override fun onADTick(lifetime: Long) {
        AdLogger.log("${wrapper.simpleName}__onADTick__${lifetime}", loadAd)
    }

    override fun onADExposure() {
        AdLogger.log("${wrapper.simpleName}__onADExposure", loadAd)
    }

    override fun onADLoaded(mSpareDuration: Long) {
        // binding type 3 falls back to the target price when the ad reports no ecpm
        wrapper.ecpm = if (wrapper.loadAd?.bindingType == 3) {
            // Example: with bindingType 3, an ecpm of 0 and a targetPrice of 500, ecpm becomes
            // 500. Any other bindingType gives 0 in that case, and a positive SDK ecpm is always
            // used unchanged.
            if ((wrapper.splashAD?.ecpm ?: 0) > 0) (wrapper.splashAD?.ecpm ?: 0) else (wrapper.loadAd?.targetPrice
                ?: 0)
        } else {
            if ((wrapper.splashAD?.ecpm ?: 0) > 0) (wrapper.splashAD?.ecpm ?: 0) else 0
        }
        AdLogger.log(
            "${wrapper.simpleName}__onADLoaded${if (ProgressState.isShowPrice()) "___cpm=${wrapper.ecpm}___" else ""}",
            loadAd
        )
        wrapper.isLoadSuccess = true
        wrapper.loadCallBack?.invoke(Pair.create(true, wrapper))
    }

}
