/*
 * Forwards draw ad events from the SA SDK to a SaDrawAdHolder. Show and click events go to the
 * holder's draw listener. Render results finish the load by calling the holder's load callback
 * with true or false.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.seldenix.ssp.ad.api.draw.SADrawAdInteractionListener
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DrawAdInteractionListener(
    private val holder: SaDrawAdHolder,
    private val loadAd: LoadAd
) : SADrawAdInteractionListener {
    override fun onAdShow() {
        AdLogger.logBidding("${SaDrawAdHolder.getSimpleName(holder)}___onAdShow", loadAd)
        holder.getDrawListener()?.onShow()
    }

    override fun onAdClick() {
        AdLogger.logBidding("${SaDrawAdHolder.getSimpleName(holder)}___onAdClick", loadAd)
        holder.getDrawListener()?.onClick()
    }

    override fun onRenderSuccess(view: View?) {
        AdLogger.logBidding("${SaDrawAdHolder.getSimpleName(holder)}___onRenderSuccess", loadAd)
        // The rendered view is stored first so that the NativeAdView built next can read it back
        // through getDrawAdView; a null ECPM counts as 0.
        SaDrawAdHolder.setDrawAdView(holder, view)
        holder.getNativeAdViews().add(
            NativeAdView(
                SaDrawAdHolder.getDrawAdView(holder),
                (SaDrawAdHolder.getSaDrawAd(holder)?.getECPM() ?: "0").toInt()
            )
        )
        holder.getLoadCallBack()?.invoke(Pair(true, holder))
    }

    override fun onRenderFail(code: Int, msg: String?) {
        AdLogger.logBidding(
            "${SaDrawAdHolder.getSimpleName(holder)}___onRenderFail___code=${code},message=${msg}",
            loadAd
        )
        // The error is set before the callback so that the receiver can read it.
        holder.setAdError(AdError(code.toString(), msg))
        holder.getLoadCallBack()?.invoke(Pair(false, holder))
    }

}
