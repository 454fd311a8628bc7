/*
 * Forwards UnifiedInterstitialADListener events to its GdtInterstitialAd owner, logging each one.
 * onADReceive and onNoAD settle the load: they set ecpm or adError, record loadSuccess and call
 * the owner's load callback. Clicks, opening, closing and render failure go to the owner's
 * mAdListener when it is set. Exposure, leaving the app, render success and video caching are only
 * logged.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

internal class GdtInterstitialListener(private val `$owner`: GdtInterstitialAd,
    private val `$targetAdEntity`: LoadAd
) : UnifiedInterstitialADListener
{
    override fun onADClicked()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onADClicked"), `$targetAdEntity`)
        val mAdListener = `$owner`.adListener
        if (mAdListener != null) {
            mAdListener.onClick()
        }
    }
    override fun onADClosed()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onADClosed"), `$targetAdEntity`)
        val mAdListener = `$owner`.adListener
        if (mAdListener != null) {
            mAdListener.onAdClose()
        }
        // Closing also fires onRewardVerify on the same listener, right after onAdClose, when a
        // listener is set.
        val mAdListener2 = `$owner`.adListener
        if (mAdListener2 != null) {
            mAdListener2.onRewardVerify()
        }
    }
    override fun onADExposure()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onADExposure"), `$targetAdEntity`)
    }
    override fun onADLeftApplication()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onADLeftApplication"), `$targetAdEntity`)
    }
    override fun onADOpened()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onADOpened"), `$targetAdEntity`)
        val mAdListener = `$owner`.adListener
        if (mAdListener != null) {
            mAdListener.onShow()
        }
    }
    override fun onADReceive()
    {
        // With bindingType 3, a non-positive ECPM falls back to loadAd.targetPrice, or 0 if that
        // is null; with any other type it becomes 0. For example, ECPM -1 with targetPrice 500
        // gives 500 under bindingType 3 and 0 otherwise, while ECPM 800 gives 800 in both cases.
        if (`$owner`.loadAd != null && `$owner`.loadAd!!.bindingType == 3) {
            if (`$owner`.mUnifiedInterstitialAD != null && `$owner`.mUnifiedInterstitialAD!!.getECPM() > 0 ) {
                `$owner`.ecpm=(`$owner`.mUnifiedInterstitialAD?.getECPM() ?: 0)
            }else {
                `$owner`.ecpm=(`$owner`.loadAd?.targetPrice ?: 0)
            }
        }  else {
            if (`$owner`.mUnifiedInterstitialAD != null && `$owner`.mUnifiedInterstitialAD!!.getECPM() > 0 ) {
                `$owner`.ecpm=(`$owner`.mUnifiedInterstitialAD?.getECPM() ?: 0)
            } else {
                `$owner`.ecpm=0
            }
        }

        AdLogger.logBidding(((`$owner`.simpleName + "___onADReceive") +
        (if (ProgressState.isShowPrice()) "___cpm=${`$owner`.ecpm}___" else "")), `$targetAdEntity`
    )
        // ecpm and loadSuccess are set before the callback so it sees their final values.
        `$owner`.isLoadSuccess=(true)
        val loadCallBack = `$owner`.mLoadCallBack
        if (loadCallBack != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(true, `$owner`)
            loadCallBack.invoke(pair)
        }
    }
    override fun onNoAD(error: AdError?)
    {
        AdLogger.logBidding(
            (`$owner`.simpleName + "___onNoAD__errorCode=") +
                (if (error != null) error.getErrorCode() else null) + "__errorMsg=" +
                (if (error != null) error.getErrorMsg() else null),
            `$targetAdEntity`
        )
        // A null error gives an AdError whose code is the text null and whose message is null. It
        // is stored before the failure callback runs.
        `$owner`.adError=
            com.teltalor.sdk.loadAd.model.AdError((if (error != null) error.errorCode else null).toString(),(if (error != null) error.errorMsg else null))

        `$owner`.isLoadSuccess=(false)
        val loadCallBack = `$owner`.mLoadCallBack
        if (loadCallBack != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(false, `$owner`)
            loadCallBack.invoke(pair)
        }
    }
    override fun onRenderFail()
    {
        AdLogger.logBidding(((`$owner`.simpleName + "___onRenderFail") + (
        ErrorCodeEnum.get((20006))?.content ?: "")),
    `$targetAdEntity`)
        // Render failure reaches only onShowFail, with a message built from ErrorCodeEnum code
        // 20006, or an empty string if that code has no entry. The load callback is not touched.
        val mAdListener = `$owner`.adListener
        if (mAdListener != null) {
            mAdListener.onShowFail(("onRenderFail=" + ((
            ErrorCodeEnum.get((20006))?.content ?: ""))))
        }
    }
    override fun onRenderSuccess()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onRenderSuccess"), `$targetAdEntity`)
    }
    override fun onVideoCached()
    {
        AdLogger.logBidding((`$owner`.simpleName + "___onVideoCached"), `$targetAdEntity`)
    }
}
