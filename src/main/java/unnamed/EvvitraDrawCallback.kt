/*
 * Routes Evvitra draw-ad events to its holder. Loading alone does not complete the request: load
 * success stores the price, and only a successful render hands the rendered view to the holder and
 * reports success through the load callback. A load or render failure stores the error and reports
 * failure. Exposure, click and show failure go to the draw listener.
 */
package unnamed

import android.util.Pair
import android.view.View
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.core.config.EvvitraAdError
import cn.evvitra.ad.inland.core.draw.EvvitraDrawListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class EvvitraDrawCallback(
    private val holder: EvvitraVideoHolder,
    private val loadAd: LoadAd?
) : EvvitraDrawListener {
    override fun onAdExposure() {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdExposure",
            loadAd
        )
        holder.getDrawListener()?.onShow()
    }

    override fun onAdClick() {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdClick",
            loadAd
        )
        holder.getDrawListener()?.onClick()
    }

    override fun onAdLoadSuccess(ecpm: Double) {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdLoadSuccess",
            loadAd
        )
        // The price is truncated to Int and added to the holder's current ecpm: a current 0 with
        // an ecpm of 12.7 gives 12.
        holder.setEcpm(holder.getEcpm() + ecpm.toInt())
        // The same untruncated price is sent back to the ad object as the winning price.
        holder.getEvvitraDrawAd()?.notifyWinPrice(ecpm, EvvitraBidderSource.OtherReason)
    }

    override fun onAdRenderSuccess(view: View?) {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdRenderSuccess",
            loadAd
        )
        // Clearing first leaves exactly one view, tagged with the ecpm set at load success.
        holder.getNativeAdViews().clear()
        holder.getNativeAdViews().add(NativeAdView(view, holder.getEcpm()))
        holder.getLoadCallBack()?.invoke(Pair.create(true, holder))
    }

    override fun onAdShowFailure(error: EvvitraAdError?) {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdShowFailure___code=${
                error?.code
            },message=${error?.desc}", loadAd
        )
        holder.getDrawListener()
            ?.onShowFail(
                "onAdShowFailure___code=${
                    error?.code
                },message=" + error?.desc
            )
    }

    override fun onAdRenderFailure(error: EvvitraAdError?) {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdRenderFailure___code=${
                error?.code
            },message=${error?.desc}", loadAd
        )
        // A render failure is reported the same way as a load failure, so the request ends here
        // even after load success.
        holder.setAdError(
            AdError(
                error?.code.toString(),
                error?.desc
            )
        )
        holder.getLoadCallBack()?.invoke(Pair.create(false, holder))
    }

    override fun onAdLoadFailure(error: EvvitraAdError?) {
        AdLogger.logBidding(
            "${holder.getSimpleName()}___onAdLoadFailure___code=${
                error?.code
            },message=${error?.desc}", loadAd
        )
        holder.setAdError(
            AdError(
                error?.code.toString(),
                error?.desc
            )
        )
        holder.getLoadCallBack()?.invoke(Pair.create(false, holder))
    }
}
