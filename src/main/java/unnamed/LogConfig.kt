package unnamed

import com.teltalor.sdk.loadAd.model.LoadAd

/** Whether prices appear in the bidding log; the flag is ProgressState's. */
object LogConfig {
    @JvmStatic
    fun isShowPrice(): Boolean = ProgressState.isShowPrice()
}

/** Logs a bidding step of a load. */
fun logBidding(message: String, ad: LoadAd?) = AdLogger.logBidding(message, ad)
