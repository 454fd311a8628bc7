/*
 * Forwards AdViewBannerListener events to its FunLinkBannerAd owner, logging each one. Click,
 * exposure and close go to the owner's mAdListener when it is set. onReceived and onAdFailed end
 * the load through the owner's load callback, with true or false.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewBannerListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.ProgressState.isShowPrice

class FlBannerListener(private val bannerAd: FunLinkBannerAd,
    private val loadAd: LoadAd
) : AdViewBannerListener
{
    override fun onAdClick(clickInfo: String?)
    {
        logBidding((bannerAd.simpleName + "___onAdClick"), loadAd)
        val actionListener = bannerAd.mAdListener
        if (actionListener != null) {
            actionListener.onClick()
        }
    }
    override fun onAdExposure()
    {
        logBidding((bannerAd.simpleName + "___onAdExposure"), loadAd)
        val actionListener = bannerAd.mAdListener
        if (actionListener != null) {
            actionListener.onShow()
        }
    }
    override fun onAdFailed(error: FLError?)
    {
        logBidding(
        (((bannerAd.simpleName + "___onAdFailed___code=") + error?.code) +
        (",message=" + error?.msg)), loadAd
    )

        // adError is set before the failure callback. With a null error both parts are null, and
        // toString turns the code into the text null.
        bannerAd.adError =AdError(error?.code.toString(),error?.msg)
        val loadCallBack = bannerAd.getLoadCallBack()
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create<Boolean, BaseAdLoader>(false, bannerAd))
        }
    }
    override fun onClosed()
    {
        logBidding((bannerAd.simpleName + "___onAdClosed"), loadAd)
        val actionListener = bannerAd.mAdListener
        if (actionListener != null) {
            actionListener.onAdClose()
        }
    }
    override fun onReceived(view: View?)
    {
        // The view and ecpm are stored before the success callback so that it can read them. A
        // missing banner gives ecpm 0, and the price appears in the log only when isShowPrice() is
        // true.
        bannerAd.bannerView = view
        bannerAd.ecpm=(bannerAd.banner?.ecpm ?: 0)
        logBidding(((bannerAd.simpleName + "___onAdReady") +
        (if (isShowPrice()) "___cpm=${bannerAd.ecpm}___" else "")), loadAd
    )
        val loadCallBack = bannerAd.getLoadCallBack()
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create<Boolean, BaseAdLoader>(true, bannerAd))
        }
    }
}
