/*
 * Receives an interaction ad's load result. It stores the ad and its price on the loader, attaches
 * a PtgInteractionListener for later events, and reports success or failure through
 * loader.loadCallback.
 */
package unnamed

import android.util.Pair

import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.interf.PtgInteractionAd
import com.obdavio.adsdk.lib.model.AdError
import com.obdavio.adsdk.lib.provider.PtgAdNative

class InteractionExpressLoadListener(
    private val loader: InteractionAdLoader,
    private val loadAd: LoadAd
) : PtgAdNative.InteractionExpressAdListener{
    override fun onError(errorInfo: AdError?) {
        AdLogger.log(
            "${InteractionAdLoader.getSimpleName(loader)}___onError___code=${errorInfo?.errorCode},message=${errorInfo?.message}",
            loadAd
        )
        // The error code and message reach only the log line; the loader's stored ad and error are
        // left as they were.
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onInteractionAdLoad(interactionAd: PtgInteractionAd?) {
        loader.interactionAd = interactionAd
        // A null ad or price gives ecpm 0, and the Long is narrowed to Int.
        loader.ecpm = (loader.interactionAd?.ecpm ?: 0L).toInt()
        AdLogger.log(
            "${InteractionAdLoader.getSimpleName(loader)}___onInteractionAdLoad${if (ProgressState.isShowPrice()) "___cpm=${loader.getCpm()}___"  else ""}",
            loadAd
        )
        // The event listener is attached before the success callback, so it is in place when the
        // caller gets the loader.
        loader.interactionAd?.setAdInteractionListener(PtgInteractionListener(loader, loadAd))
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }
}
