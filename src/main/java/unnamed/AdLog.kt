package unnamed

import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * The SDK's log, under the name most loaders use: each call writes through AdLogger.
 */
object AdLog {
    @JvmStatic
    @JvmOverloads
    fun log(message: String, ad: LoadAd? = null) = AdLogger.log(message, ad)

    @JvmStatic
    fun logAd(message: String, ad: LoadAd?) = AdLogger.log(message, ad)

    @JvmStatic
    fun logBidding(message: String, ad: LoadAd?) = AdLogger.logBidding(message, ad)

    @JvmStatic
    fun logDebug(message: String) = AdLogger.logDebug(message)

    @JvmStatic
    fun logError(message: String) = AdLogger.logError(message)

    @JvmStatic
    fun logWarn(message: String) = AdLogger.logWarn(message)
}
