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

class FlBannerListener(private val `$owner`: FunLinkBannerAd,
    private val `$adEntity`: LoadAd
) : AdViewBannerListener
{
    override fun onAdClick(clickInfo: String?)
    {
        logBidding((`$owner`.simpleName + "___onAdClick"), `$adEntity`)
        val mAdListener = `$owner`.mAdListener
        if (mAdListener != null) {
            mAdListener.onClick()
        }
    }
    override fun onAdExposure()
    {
        logBidding((`$owner`.simpleName + "___onAdExposure"), `$adEntity`)
        val mAdListener = `$owner`.mAdListener
        if (mAdListener != null) {
            mAdListener.onShow()
        }
    }
    override fun onAdFailed(error: FLError?)
    {
        logBidding(
        (((`$owner`.simpleName + "___onAdFailed___code=") + (if (error != null) error.code else null)) +
        (",message=" + (if (error != null) error.msg else null))), `$adEntity`
    )

        // adError is set before the failure callback. With a null error both parts are null, and
        // toString turns the code into the text null.
        `$owner`.adError =AdError((if (error != null) error.code else null).toString(),(if (error != null) error.msg else null))
        val loadCallBack = `$owner`.getLoadCallBack()
        if (loadCallBack != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(false, `$owner`)
            loadCallBack.invoke(pair)
        }
    }
    override fun onClosed()
    {
        logBidding((`$owner`.simpleName + "___onAdClosed"), `$adEntity`)
        val mAdListener = `$owner`.mAdListener
        if (mAdListener != null) {
            mAdListener.onAdClose()
        }
    }
    override fun onReceived(view: View?)
    {
        // The view and ecpm are stored before the success callback so that it can read them. A
        // missing banner gives ecpm 0, and the price appears in the log only when isShowPrice() is
        // true.
        `$owner`.bannerView = view
        `$owner`.ecpm=(`$owner`.banner?.ecpm ?: 0)
        logBidding(((`$owner`.simpleName + "___onAdReady") +
        (if (isShowPrice()) "___cpm=${`$owner`.ecpm}___" else "")), `$adEntity`
    )
        val loadCallBack = `$owner`.getLoadCallBack()
        if (loadCallBack != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(true, `$owner`)
            loadCallBack.invoke(pair)
        }
    }
}
