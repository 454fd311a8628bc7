package unnamed

import android.app.Activity
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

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

    /** The LoadAd that this adapter's logs are tagged with. */
    val logTag: LoadAd? get() = loadAd

    val activity: Activity? get() = showActivity

    /** What a show hands the SDK: the activity to show over. */
    val showParams: Activity? get() = showActivity

    fun putBiddingResults(data: BinddingData, results: HashMap<*, *>, field: String, second: BinddingData, secondField: String) =
        BiddingPriceHelper.putBiddingResults(data, results, field, second, secondField)
}
