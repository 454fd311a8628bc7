/*
 * Forwards UnifiedInterstitialADListener events to its GdtInterstitialAd owner, logging each one.
 * onADReceive and onNoAD settle the load: they set ecpm or adError, record loadSuccess and call
 * the owner's load callback. Clicks, opening, closing and render failure go to the owner's
 * adListener when it is set. Exposure, leaving the app, render success and video caching are only
 * logged.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

internal class GdtInterstitialListener(private val interstitialAd: GdtInterstitialAd,
    private val loadAd: LoadAd
) : UnifiedInterstitialADListener
{
    override fun onADClicked()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onADClicked"), loadAd)
        val actionListener = interstitialAd.adListener
        if (actionListener != null) {
            actionListener.onClick()
        }
    }
    override fun onADClosed()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onADClosed"), loadAd)
        val actionListener = interstitialAd.adListener
        if (actionListener != null) {
            actionListener.onAdClose()
        }
        // Closing also fires onRewardVerify on the same listener, right after onAdClose, when a
        // listener is set.
        val actionListener2 = interstitialAd.adListener
        if (actionListener2 != null) {
            actionListener2.onRewardVerify()
        }
    }
    override fun onADExposure()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onADExposure"), loadAd)
    }
    override fun onADLeftApplication()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onADLeftApplication"), loadAd)
    }
    override fun onADOpened()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onADOpened"), loadAd)
        val actionListener = interstitialAd.adListener
        if (actionListener != null) {
            actionListener.onShow()
        }
    }
    override fun onADReceive()
    {
        // With bindingType 3, a non-positive ECPM falls back to loadAd.targetPrice, or 0 if that
        // is null; with any other type it becomes 0. For example, ECPM -1 with targetPrice 500
        // gives 500 under bindingType 3 and 0 otherwise, while ECPM 800 gives 800 in both cases.
        if (interstitialAd.loadAd != null && interstitialAd.loadAd!!.bindingType == 3) {
            if (interstitialAd.mUnifiedInterstitialAD != null && interstitialAd.mUnifiedInterstitialAD!!.getECPM() > 0 ) {
                interstitialAd.ecpm=(interstitialAd.mUnifiedInterstitialAD?.getECPM() ?: 0)
            }else {
                interstitialAd.ecpm=(interstitialAd.loadAd?.targetPrice ?: 0)
            }
        }  else {
            if (interstitialAd.mUnifiedInterstitialAD != null && interstitialAd.mUnifiedInterstitialAD!!.getECPM() > 0 ) {
                interstitialAd.ecpm=(interstitialAd.mUnifiedInterstitialAD?.getECPM() ?: 0)
            } else {
                interstitialAd.ecpm=0
            }
        }

        AdLogger.logBidding(((interstitialAd.simpleName + "___onADReceive") +
        (if (ProgressState.isShowPrice()) "___cpm=${interstitialAd.ecpm}___" else "")), loadAd
    )
        // ecpm and loadSuccess are set before the callback so it sees their final values.
        interstitialAd.isLoadSuccess=(true)
        val loadCallBack = interstitialAd.mLoadCallBack
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create<Boolean, BaseAdLoader>(true, interstitialAd))
        }
    }
    override fun onNoAD(error: AdError?)
    {
        AdLogger.logBidding(
            (interstitialAd.simpleName + "___onNoAD__errorCode=") +
                error?.getErrorCode() + "__errorMsg=" +
                error?.getErrorMsg(),
            loadAd
        )
        // A null error gives an AdError whose code is the text null and whose message is null. It
        // is stored before the failure callback runs.
        interstitialAd.adError=
            com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(),error?.errorMsg)

        interstitialAd.isLoadSuccess=(false)
        val loadCallBack = interstitialAd.mLoadCallBack
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create<Boolean, BaseAdLoader>(false, interstitialAd))
        }
    }
    override fun onRenderFail()
    {
        AdLogger.logBidding(((interstitialAd.simpleName + "___onRenderFail") + (
        ErrorCodeEnum.get((20006))?.content ?: "")),
    loadAd)
        // Render failure reaches only onShowFail, with a message built from ErrorCodeEnum code
        // 20006, or an empty string if that code has no entry. The load callback is not touched.
        val actionListener = interstitialAd.adListener
        if (actionListener != null) {
            actionListener.onShowFail(("onRenderFail=" + ((
            ErrorCodeEnum.get((20006))?.content ?: ""))))
        }
    }
    override fun onRenderSuccess()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onRenderSuccess"), loadAd)
    }
    override fun onVideoCached()
    {
        AdLogger.logBidding((interstitialAd.simpleName + "___onVideoCached"), loadAd)
    }
}
