/*
 * Receives full-screen video load results and stores the loaded ad on the FullScreenAdHolder. The
 * result goes to mLoadCallBack as a (success, holder) pair. Success is reported as soon as the ad
 * loads, and both cache callbacks do nothing. On load, the mediation manager's best ecpm and each
 * bidding entry's name and ecpm are logged.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TtFullScreenVideoListener(
        val holder: FullScreenAdHolder,
    val loadAd: LoadAd
) : TTAdNative.FullScreenVideoAdListener {
    /**
     * The error is stored on the holder before false is reported, so the callback can read it.
     */
    override fun onError(code: Int, message: String?) {
        AdLogger.logBidding("${holder.simpleName}___onError___code=${code},message=${message}", loadAd)
        holder.adError = AdError(
                "${code}",
                message
        )
        holder.mLoadCallBack?.invoke(Pair.create(false, holder))
    }

    override fun onFullScreenVideoCached() {
    }
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        AdLogger.logBidding("${holder.simpleName}___onFullScreenVideoAdLoad", loadAd)
        holder.mTTFullScreenVideoAd = ad
        AdLogger.logBidding("${holder.simpleName}____onFullScreenVideoAdLoad___bestEcpm=${holder.mTTFullScreenVideoAd?.mediationManager?.bestEcpm?.ecpm}", loadAd)
        // When the mediation manager or its bidding list is null, the loop is skipped. This only
        // affects logging.
        holder.mTTFullScreenVideoAd?.mediationManager?.multiBiddingEcpm?.forEach {
            AdLogger.logBidding("${holder.simpleName}____onFullScreenVideoAdLoad___SDkName=${it.sdkName}", loadAd)
            AdLogger.logBidding("${holder.simpleName}____onFullScreenVideoAdLoad___Ecpm=${it.ecpm}", loadAd)
        }
        // True is reported even when the ad passed in is null.
        holder.mLoadCallBack?.invoke(Pair.create(true, holder))
    }

}
