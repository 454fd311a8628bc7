/*
 * Turns DMTemplateAd callbacks into events on its DomobFeedAd owner, logging each one. Click, show
 * and render failure go to the owner's feed listener, if one is set, together with the current
 * template view. Render success is what completes a load, through the owner's load callback.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DomobTemplateListener(private val holder: DomobTemplateAdHolder,
    private val loadAd: LoadAd
) : DMTemplateAd.AdListener
{
    override fun onAdClick()
    {
        logBidding((holder.simpleName + "___onAdClick"), loadAd)
        val feedListener = holder.getFeedListener()
        if (feedListener != null) {
            val templateView = holder.mDMTemplateAd?.getTemplateView()
            feedListener.onClick(templateView)
        }
    }
    override fun onAdShow()
    {
        logBidding((holder.simpleName + "___onAdShow"), loadAd)
        val feedListener = holder.getFeedListener()
        if (feedListener != null) {
            val templateView = holder.mDMTemplateAd?.getTemplateView()
            feedListener.onADShow(templateView)
        }
    }
    override fun onRenderFail(code: Int, msg: String?)
    {
        // A render failure reaches only the feed listener, as onShowFail with a message such as
        // onRenderFail___code=5,msg=x. The load callback is not called.
        logBidding(
        ((((holder.simpleName + "___onRenderFail___code=") + code) + ",msg=") + msg),
        loadAd
    )
        val feedListener = holder.getFeedListener()
        if (feedListener != null) {
            val templateView = holder.mDMTemplateAd?.getTemplateView()
            feedListener.onShowFail(templateView, (("onRenderFail___code=" + code) + (",msg=" + msg)))
        }
    }
    override fun onRenderSuccess()
    {
        logBidding((holder.simpleName + "___onRenderSuccess"), loadAd)
        // Clearing first keeps exactly one entry even if rendering succeeds more than once. The
        // bid price falls back to 0 when no template ad is held, so 1200 stays 1200 and a null ad
        // gives 0.
        holder.nativeAdViews.clear()
        val templateView = holder.mDMTemplateAd?.getTemplateView()
        val bidPrice = holder.mDMTemplateAd?.getBidPrice() ?: 0L
        holder.nativeAdViews.add(NativeAdView(templateView, bidPrice.toInt()))
        val loadCallBack = holder.getLoadCallBack()
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create<Boolean, BaseAdLoader>(true, holder))
        }
    }
}
