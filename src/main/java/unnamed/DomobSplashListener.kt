/*
 * Handles a Domob template splash ad in two stages, load and then render. A successful load stores
 * the ad on the DomobSplashAd, copies its bid price as ecpm and starts rendering. Only a
 * successful render reports true to loadCallBack and attaches a DomobSplashAdForwarder for later
 * splash events. A load failure stores the error and reports false, while a render failure goes to
 * the adListener as a show failure.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobSplashListener(
    private val adapter: DomobSplashAd,
    private val loadAd: LoadAd
) : DMSplashAdListener {

    override fun onLoadFail(code: Int, message: String?) {
        AdLogger.logBidding(DomobSplashAd.getSimpleName(adapter) + "___onAdLoadFailure___code=$code,message=$message", loadAd)
        adapter.setAdError(AdError(code.toString(), message))
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onLoadSuccess(ad: DMTemplateAd?) {
        DomobSplashAd.setSplashAd(adapter, ad)
        // The price is converted with toInt. With a null ad or price, ecpm keeps its earlier
        // value.
        ad?.getBidPrice()?.toInt()?.let { adapter.setEcpm(it) }
        // Rendering starts on the stored ad, so the outcome arrives through onRenderSuccess or
        // onRenderFail below.
        DomobSplashAd.getSplashAd(adapter)?.startRender()
        AdLogger.logBidding(DomobSplashAd.getSimpleName(adapter) + "___onAdLoaded" + if (ProgressState.isShowPrice()) "___cpm=${adapter.ecpm}___" else "", loadAd)
    }

    override fun onRenderFail(code: Int, message: String?) {
        AdLogger.logBidding(DomobSplashAd.getSimpleName(adapter) + "___onRenderFail___code=$code,message=$message", loadAd)
        adapter.adListener?.onShowFail("onRenderFail___code=$code,message=$message")
    }

    override fun onRenderSuccess(ad: DMTemplateAd?) {
        AdLogger.logBidding(DomobSplashAd.getSimpleName(adapter) + "___onRenderSuccess", loadAd)
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
        // The forwarder is attached only after true has been reported.
        DomobSplashAd.getSplashAd(adapter)?.setSplashAdListener(DomobSplashAdForwarder(adapter, loadAd))
    }
}
