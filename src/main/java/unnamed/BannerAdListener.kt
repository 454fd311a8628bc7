/*
 * Translates banner SDK events into BannerAd state and listener calls, logging each event first.
 * Click, close and display go to adListener. A received ad records ecpm and reports true through
 * loadCallBack. A failed load stores adError and reports false.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewBannerListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdListener(
    private val banner: BannerAd,
    private val loadAd: LoadAd
) : AdViewBannerListener {

    override fun onAdClicked() {
        AdLogger.logBidding("${banner.simpleName}___onAdClicked", banner.loadAd)
        banner.adListener?.onClick()
    }

    override fun onAdClosed() {
        AdLogger.logBidding("${banner.simpleName}___onAdClosed", banner.loadAd)
        banner.adListener?.onAdClose()
    }

    override fun onAdDisplayed() {
        AdLogger.logBidding("${banner.simpleName}___onAdDisplayed", banner.loadAd)
        banner.adListener?.onShow()
    }

    override fun onAdFailedReceived(error: String?) {
        // This log uses the constructor's loadAd, while the other events log banner.loadAd.
        AdLogger.logBidding("${banner.simpleName}___onAdFailedReceived___error=$error", loadAd)
        // The error code is always TYPE_ALLPision_LOAD_FAIL_ERROR whatever the SDK reports. The
        // SDK's text is kept only as the message.
        banner.adError = AdError(
            "${ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code}",
            error
        )
        banner.mLoadCallBack?.invoke(Pair.create(false, banner))
    }

    override fun onAdReceived() {
        // A missing manager or price gives an ecpm of 0.
        banner.ecpm = banner.mBannerManagerAd?.price?.toInt()?:0
        // The price is added to the log only while ProgressState.isShowPrice is set.
        AdLogger.logBidding(
            "${banner.simpleName}___onAdReceived${if (ProgressState.isShowPrice()) {
                "___cpm=${banner.ecpm}___"
            } else {
                ""
            }}",
            banner.loadAd
        )
        banner.mLoadCallBack?.invoke(Pair.create(true, banner))
    }
}
