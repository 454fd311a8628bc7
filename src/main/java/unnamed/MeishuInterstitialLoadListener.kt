/*
 * Relays Meishu interstitial events to a MeishuAdWrapper. Load success stores the ad and its
 * price, then calls the load callback with true. Load failure stores a converted AdError and calls
 * it with false. Render success attaches MeishuInteractionCallback to the stored ad. onAdFail logs
 * the error and also reports it through AdErrorReporter when an actionListener is set.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class MeishuInterstitialLoadListener(
    private val wrapper: MeishuAdWrapper,
    private val loadAd: LoadAd
) : InterstitialAdLoadListener {
    override fun onLoadSuccess(interstitialAd: InterstitialAd?) {
        AdLogger.log("${MeishuAdWrapper.getSimpleName(wrapper)}___onLoadSuccess", loadAd)
        MeishuAdWrapper.setInterstitialAd(wrapper, interstitialAd)
        // A missing ad or price becomes 0.
        wrapper.price = interstitialAd?.data?.price ?: 0
        wrapper.getLoadCallBack()?.invoke(Pair.create(true, wrapper))
    }

    override fun onLoadFail(adError: AdError?) {
        AdLogger.log(
            "${MeishuAdWrapper.getSimpleName(wrapper)}___onLoadFail___code=${adError?.code},msg=${adError?.message}",
            loadAd
        )
        // With a null adError the code string becomes "null".
        wrapper.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.code.toString(), adError?.message)
        wrapper.getLoadCallBack()?.invoke(Pair.create(false, wrapper))
    }

    override fun onRenderSuccess(interstitialAd: InterstitialAd?) {
        AdLogger.log("${MeishuAdWrapper.getSimpleName(wrapper)}___onRenderSuccess", loadAd)
        // This uses the ad stored by onLoadSuccess, not the parameter, so if none was stored no
        // listener is attached.
        MeishuAdWrapper.getInterstitialAd(wrapper)?.setInteractionListener(MeishuInteractionCallback(wrapper, loadAd))
    }

    override fun onAdFail(interstitialAd: InterstitialAd?, adError: AdError?, code: Int) {
        AdLogger.log(
            "${MeishuAdWrapper.getSimpleName(wrapper)}___onAdFail___code=${adError?.code},msg=${adError?.message}",
            loadAd
        )
        // Without an actionListener the failure is only logged.
        wrapper.actionListener?.let {
            AdErrorReporter.report(
                StringBuilder("${MeishuAdWrapper.getSimpleName(wrapper)}___onAdFail___code=${adError?.code},msg="),
                adError?.message,
                it
            )
        }

    }
}
