/*
 * Receives interstitial events from the SDK for a WMInterstitialAdapter and forwards them. A
 * successful request or a no-fill finishes loading through mLoadCallBack, while close, click,
 * exposure and download failures go to the adapter's adListener. onAdRequest is the success
 * signal, so ecpm is copied before the callback fires.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.common.Ilistener.XAdInterstitialListener

class WmInterstitialListener(private val adapter: WMInterstitialAdapter, private val loadAd: LoadAd) :
    XAdInterstitialListener {


    override fun onAdClose() {
        AdLogger.logBidding("${adapter.simpleName}___onAdClose", loadAd)
        // Closing the ad reports onAdClose and then onRewardVerify to the listener, in that order.
        adapter.adListener?.onAdClose()
        adapter.adListener?.onRewardVerify()

    }

    override fun onClick() {
        AdLogger.logBidding("${adapter.simpleName}___onClick", loadAd)
        adapter.adListener?.onClick()
    }

    override fun onAdRequest() {
        AdLogger.logBidding("${adapter.simpleName}___onAdRequest", loadAd)
        // The value falls back to 0 when either the ad object or its ecpm is null, so bidding
        // always reads a number.
        adapter.ecpm = adapter.wmAdInterstitialAd?.ecpm ?: 0
        adapter.mLoadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onExposure() {
        AdLogger.logBidding("${adapter.simpleName}___onExposure", loadAd)
        adapter.adListener?.onShow()
    }

    override fun onExposureFailed(error: String?) {
        AdLogger.logBidding("${adapter.simpleName}___onExposureFailed___fail=$error", loadAd)
        adapter.adListener?.onShowFail("onExposureFailed___error=$error")
    }

    override fun onNoAd(error: String?) {
        AdLogger.logBidding("${adapter.simpleName}___onNoAd___error=$error", loadAd)
        // The error is stored on the adapter before the false result is delivered, so the callback
        // can read it.
        adapter.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
            error
        )
        adapter.mLoadCallBack?.invoke(Pair.create(false, adapter))
    }


    override fun onAdDownloadFail(error: String?) {
        AdLogger.logBidding("${adapter.simpleName}___onAdDownloadFail___fail=$error", loadAd)
        adapter.adListener?.onShowFail("onAdDownloadFail___error=$error")
    }

    override fun onAdDownloadSuccess() {
        AdLogger.logBidding("${adapter.simpleName}___onAdDownloadSuccess", loadAd)
    }

}
