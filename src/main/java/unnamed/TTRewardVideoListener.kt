/*
 * Receives results from the ByteDance TTAdNative reward video load and reports them to a
 * RewardVideoAdHolder. A load or an error ends by invoking the holder's loadCallBack with a Pair
 * of a success flag and the holder. An error stores an AdError beforehand. The cache notifications
 * are only logged.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class TTRewardVideoListener(
    private val holder: RewardVideoAdHolder,
    private val loadAd: LoadAd
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, msg: String?) {
        AdLogger.logBidding(
            RewardVideoAdHolder.getSimpleName(holder) + "___onError" + "___code=" + code + ",msg=" + msg,
            loadAd
        )
        // The SDK's error code is stored as text, for example 40001 becomes "40001".
        holder.adError = AdError(code.toString(), msg)
        with(holder) {
            mLoadCallBack.invoke(Pair.create(false, holder))
        }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        // The ad is stored before the callback so that whoever receives the callback can show it
        // through the holder.
        holder.mTTRewardVideoAd = ad
        AdLogger.logBidding(
            RewardVideoAdHolder.getSimpleName(holder) + "___onRewardVideoAdLoad",
            loadAd
        )
        with(holder) {
            mLoadCallBack.invoke(Pair.create(true, holder))
        }
    }

    /**
     * Neither cache overload changes the holder or invokes the callback. Success was already
     * signalled when the ad loaded.
     */
    override fun onRewardVideoCached() {
        AdLogger.logBidding(
            RewardVideoAdHolder.getSimpleName(holder) + "___onRewardVideoCached",
            loadAd
        )
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        AdLogger.logBidding(
            RewardVideoAdHolder.getSimpleName(holder) + "___onRewardVideoCached",
            loadAd
        )
    }
}
