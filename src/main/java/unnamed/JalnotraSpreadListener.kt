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

internal class JalnotraSpreadListener(
    private val loader: SpreadAdLoader,
    private val loadAd: LoadAd?
) : AdViewSpreadListener {
    override fun onAdReceived() {
        // A missing ad manager or price gives an ecpm of 0; otherwise the price is truncated to
        // Int.
        loader.ecpm = SpreadAdLoader.getSpreadManagerAd(loader)?.price?.toInt() ?: 0
        AdLogger.logBidding(
            "${SpreadAdLoader.getSimpleName(loader)}___onAdReceived${if (ProgressState.isShowPrice()) "___cpm=" + loader.ecpm + "___" else ""}",
            loader.loadAd
        )
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onRenderSuccess() {
        AdLogger.logBidding(
            "${SpreadAdLoader.getSimpleName(loader)}___onRenderSuccess",
            loader.loadAd
        )
    }

    override fun onAdDisplayed() {
        AdLogger.logBidding(
            "${SpreadAdLoader.getSimpleName(loader)}___onAdDisplayed",
            loader.loadAd
        )
        loader.adListener?.onShow()
    }

    override fun onAdClicked() {
        AdLogger.logBidding(
            "${SpreadAdLoader.getSimpleName(loader)}___onAdClicked",
            loader.loadAd
        )
        loader.adListener?.onClick()
    }

    override fun onAdSpreadPrepareClosed() {
        AdLogger.logBidding(
            "${SpreadAdLoader.getSimpleName(loader)}___onAdSpreadPrepareClosed",
            loader.loadAd
        )
        // Close is followed by reward verification on the same listener.
        loader.adListener?.onAdClose()
        loader.adListener?.onRewardVerify()
    }

    override fun onAdFailedReceived(error: String?) {
        // This event is logged with the LoadAd from the constructor, while the other events use
        // the loader's own LoadAd.
        AdLogger.logBidding(
            "${SpreadAdLoader.getSimpleName(loader)}___onError___error=${error}", loadAd
        )
        // The callback supplies only text, so the code is a fixed load-failure code from
        // ErrorCodeEnum and the text becomes the message.
        loader.adError = (
            AdError(
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code
                    .toString(), error
            )
        )
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }
}
