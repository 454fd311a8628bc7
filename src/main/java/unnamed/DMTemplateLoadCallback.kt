/*
 * The Domob interstitial load listener that DMInterstitialAd hands the SDK: a loaded template
 * becomes the loader's ad (its bid price as ecpm) and is rendered; a rendered ad makes the
 * loader's callback get true, a load or render failure false. Show, click and close go on to the
 * loader's AdActionListener.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DMTemplateLoadCallback(private val loader: DMInterstitialAd, private val loadAd: LoadAd) : DMLoadTemplateAdListener {
    override fun onSuccess(ad: DMTemplateAd) {
        AdLogger.log(loader.simpleName + "___onSuccess___price=" + ad.bidPrice, loadAd)
        loader.mInterstitialAd = ad
        loader.ecpm = ad.bidPrice.toInt()
        ad.setTemplateAdListener(object : DMTemplateAd.AdInteractionListener {
            override fun onRenderSuccess() {
                AdLogger.log(loader.simpleName + "___onRenderSuccess", loadAd)
                loader.getLoadCallBack()(Pair(true, loader))
            }

            override fun onRenderFail(code: Int, msg: String?) = onFailed(code, msg)
            override fun onAdShow() { loader.adListener?.onShow() }
            override fun onAdClick() { loader.adListener?.onClick() }
            override fun onAdClose() { loader.adListener?.onAdClose() }
        })
        ad.startRender()
    }

    override fun onFailed(code: Int, message: String?) {
        AdLogger.log(loader.simpleName + "___onFailed___code=$code msg=$message", loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.getLoadCallBack()(Pair(false, loader))
    }
}
