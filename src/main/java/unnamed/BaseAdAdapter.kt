package unnamed

import android.app.Activity
import com.teltalor.sdk.loadAd.model.BinddingData

/**
 * The base of the adapters that name their bid notices sendWin/sendLoss and their release
 * destroy: BaseAdLoader's lifecycle under those names, so the dispatcher and the auction handle
 * them as any loader.
 */
abstract class BaseAdAdapter : BaseAdLoader() {
    open fun sendWin(data: BinddingData, highPrice: BinddingData) {
        onBidResult(data, highPrice)
        notifyWin(data, highPrice)
    }

    open fun onBidResult(bidResult: BinddingData, bidFail: BinddingData) {}

    /** The win notice under its other name. */
    open fun notifyWin(data: BinddingData?, highPrice: BinddingData?) {}

    open fun sendLoss(data: BinddingData) = notifyLoss(data)

    /** The loss notice under its other name. */
    open fun notifyLoss(data: BinddingData?) {}

    /** The bid price of a bidding record. */
    fun getPrice(data: BinddingData?): Int = getBidPrice(data)

    open fun destroy() {}

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) = sendWin(winBinding, loseBinding)

    override fun reportLoss(loseBinding: BinddingData) = sendLoss(loseBinding)

    override fun release() = destroy()

    val activity: Activity? get() = showActivity

    fun putBiddingResults(data: BinddingData, results: HashMap<*, *>, field: String, second: BinddingData, secondField: String) =
        BiddingPriceHelper.putBiddingResults(data, results, field, second, secondField)
}
