/*
 * Turns Jalnotra splash callbacks into loader updates. Receiving an ad sets the ecpm and reports
 * success through the load callback, while a failure stores an error and reports failure. Display,
 * click and close events go to the ad listener, and render success is only logged.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewSpreadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JalnotraSpreadListener(
    private val loader: SpreadAdLoader,
    private val loadAd: LoadAd?
) : AdViewSpreadListener {
    override fun onAdReceived() {
        // A missing ad manager or price gives an ecpm of 0; otherwise the price is truncated to
        // Int.
        loader.setEcpm(loader.getSpreadManagerAd()?.price?.toInt() ?: 0)
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onAdReceived${if (ProgressState.isShowPrice()) "___cpm=" + loader.getEcpm() + "___" else ""}",
            loader.getLoadAd()
        )
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onRenderSuccess() {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onRenderSuccess",
            loader.getLoadAd()
        )
    }

    override fun onAdDisplayed() {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onAdDisplayed",
            loader.getLoadAd()
        )
        loader.getAdListener()?.onShow()
    }

    override fun onAdClicked() {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onAdClicked",
            loader.getLoadAd()
        )
        loader.getAdListener()?.onClick()
    }

    override fun onAdSpreadPrepareClosed() {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onAdSpreadPrepareClosed",
            loader.getLoadAd()
        )
        // Close is followed by reward verification on the same listener.
        loader.getAdListener()?.onAdClose()
        loader.getAdListener()?.onRewardVerify()
    }

    override fun onAdFailedReceived(error: String?) {
        // This event is logged with the LoadAd from the constructor, while the other events use
        // the loader's own LoadAd.
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onError___error=${error}", loadAd
        )
        // The callback supplies only text, so the code is a fixed load-failure code from
        // ErrorCodeEnum and the text becomes the message.
        loader.setAdError(
            AdError(
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()
                    .toString(), error
            )
        )
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }
}
