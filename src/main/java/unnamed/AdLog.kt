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

    @JvmStatic
    fun logMessage(message: String) = AdLogger.log(message)

    @JvmStatic
    fun info(message: String) = AdLogger.log(message)
}

/** This text as a bidding log line about one ad source. */
@JvmName("logBiddingOf")
fun String.logBidding(ad: LoadAd?) = AdLogger.logBidding(this, ad)

/** This text, with the message appended, as a log line. */
fun StringBuilder.log(message: String? = null) = AdLogger.log(append(message.orEmpty()).toString())
