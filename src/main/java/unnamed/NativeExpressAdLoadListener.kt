/*
 * Handles the load result of a native express ad for a BannerMiPaiAdLoader. An error is logged and
 * reported to the loader's loadCallback as false. A loaded ad is stored on the loader, its ecpm is
 * recorded, it is given an interaction listener, and then it is rendered.
 */
package unnamed

import android.util.Pair

import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd
import com.obdavio.adsdk.lib.model.AdError
import com.obdavio.adsdk.lib.provider.PtgAdNative

class NativeExpressAdLoadListener(
    private val loader: BannerMiPaiAdLoader,
    private val loadAd: LoadAd?
) : PtgAdNative.NativeExpressAdListener {
    override fun onError(error: AdError?) {
        AdLog.log(
            (BannerMiPaiAdLoader.getTag(loader)) + "___onError___code=" + error?.errorCode + ",message=" + error?.message,
            loadAd
        )
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onNativeExpressAdLoad(ads: PtgNativeExpressAd) {
        BannerMiPaiAdLoader.setAd(loader, ads)
        // A missing ad counts as 0, and the Long ecpm is narrowed to Int.
        loader.updateEcpm((BannerMiPaiAdLoader.getAd(loader)?.ecpm ?: 0L).toInt())

        AdLog.log(
            (BannerMiPaiAdLoader.getTag(loader)) + "___onNativeExpressAdLoad" + (if (AdSettings.isShowCpm()) "___cpm=" + loader.getCpm() + "___" else ""),
            loadAd
        )
        // Both calls read back the ad just stored by setAd, and the interaction listener is
        // attached before render() is called.
        BannerMiPaiAdLoader.getAd(loader)?.setExpressInteractionListener(ExpressInteractionListener(loader, loadAd))
        BannerMiPaiAdLoader.getAd(loader)?.render()
    }
}
