/*
 * Bridges a banner SDK's callbacks to the loader that created this listener, logging each event
 * against the load request and turning it into loader state or a loader callback. A load failure
 * or a render failure stores an AdError on the loader and reports false through loadCallback. Only
 * a render success reports true, so a successful load alone just records the price and reports it
 * back to the banner ad. Exposure, close and click go to the loader's adActionListener, and a show
 * failure goes to AdErrorReporter with that listener.
 */
package unnamed

import android.util.Pair

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.banner.EvvitraBannerListener
import cn.evvitra.ad.inland.core.config.EvvitraAdError

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraBannerLoadListener(
    private val loader: EvvitraBannerAdLoader,
    private val loadAd: LoadAd
) : EvvitraBannerListener {
    /**
     * The SDK error may be null; the code is then converted with toString on a null value, giving
     * the text "null" and a null message.
     */
    override fun onAdLoadFailure(error: EvvitraAdError?) {
        AdLogger.log(
            "${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdLoadFailure___code=${error?.code},message=${error?.desc}",
            loadAd
        )
        loader.adError = AdError(error?.code.toString(), error?.desc)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onAdLoadSuccess(price: Double) {
        // The Double price is truncated toward zero, e.g. 12.9 becomes ecpm 12.
        loader.ecpm = price.toInt()
        AdLogger.log(
            "${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdLoadSuccess${if (ProgressState.isShowPrice()) "___cpm=${loader.getCpm()}___" else ""}",
            loadAd
        )
        // Sends the loaded price back to the banner ad as the winning price; nothing is sent when
        // getBannerAd returns null.
        EvvitraBannerAdLoader.getBannerAd(loader)?.notifyWinPrice(price, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderSuccess() {
        AdLogger.log("${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdRenderSuccess", loadAd)
        // Success is reported here rather than in onAdLoadSuccess, so the caller sees true only
        // after the banner has rendered.
        loader.loadCallback?.invoke(Pair.create(true, loader))

    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        AdLogger.log(
            "${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdRenderFailure___code=${error?.code},message=${error?.desc}",
            loadAd
        )
        loader.adError = AdError(error?.code.toString(), error?.desc)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onAdExposure() {
        AdLogger.log("${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdExposure", loadAd)
        loader.adActionListener?.onShow()
    }

    override fun onAdClose() {
        AdLogger.log("${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdClose", loadAd)
        loader.adActionListener?.onAdClose()
    }

    override fun onAdClick() {
        AdLogger.log("${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdClick", loadAd)
        loader.adActionListener?.onClick()
    }

    override fun onAdShowFailure(error: EvvitraAdError?) {
        AdLogger.log(
            "${EvvitraBannerAdLoader.getSimpleName(loader)}___onAdShowFailure___code=${error?.code},message=${error?.desc}",
            loadAd
        )
        // Nothing is reported when no action listener is attached.
        loader.adActionListener?.let {
            AdErrorReporter.report(StringBuilder("onAdShowFailure___code=").append(error?.code).append(",message="),error?.desc,it)
        }
    }
}
