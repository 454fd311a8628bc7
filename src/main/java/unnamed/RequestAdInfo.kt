package unnamed

import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * The ad source that one dispatch asked, and how long its network took to answer, in ms.
 */
class RequestAdInfo(val loadAd: LoadAd?, val requestTimeConsuming: Long)
