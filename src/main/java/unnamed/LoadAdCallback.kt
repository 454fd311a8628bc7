package unnamed

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData

/**
 * The outcome of one position that AdLoader dispatched: the request, the ad's eCPM, the error
 * (null when it loaded) and the ad.
 */
interface LoadAdCallback {
    fun backAd(requestInfo: RequestAdInfo?, cpm: Int, error: AdError?, adInfo: AdInfoData)
}
