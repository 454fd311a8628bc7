package unnamed

import com.teltalor.sdk.loadAd.model.LoadAd

/** Whether prices appear in the bidding log; the flag is ProgressState's. */
object LogConfig {
    @JvmStatic
    fun isShowPrice(): Boolean = ProgressState.isShowPrice()
}

/** Whether cpm values appear in the log; the flag is ProgressState's. */
object AdSettings {
    @JvmStatic
    fun isShowCpm(): Boolean = ProgressState.isShowPrice()
}

/** Logs a bidding step of a load. */
fun logBidding(message: String, ad: LoadAd?) = AdLogger.logBidding(message, ad)
