/*
 * Handles load callbacks for one rewarded video from the imported SDK and reports them through the
 * adapter's mLoadCallBack. An error stores an AdError and reports false. Once the video is cached,
 * the ad is stored on the adapter, its price becomes ecpm, a TapRewardVideoListener is attached
 * for playback events, and true is reported. The plain load callback is ignored, so success waits
 * for caching.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TapLoadListener(
    private val adapter: TapRewardAdapter,
    private val loadAd: LoadAd
) : TapAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String?) {
        AdLogger.logBidding(
            "${TapRewardAdapter.getSimpleName(adapter)}___onSplashAdLoadFail___code=$code,message=${message}",
            loadAd
        )
        adapter.adError = AdError(code.toString(), message)
        if (adapter.mLoadCallBack != null) {
            adapter.mLoadCallBack?.invoke(Pair.create(false, adapter))
        }
    }

    override fun onRewardVideoAdLoad(ad: TapRewardVideoAd?) {}

    override fun onRewardVideoCached(ad: TapRewardVideoAd?) {
        // The cpm is logged before the cached ad's price is copied, so the log shows the ecpm
        // value from before this load.
        AdLogger.logBidding(
            "${TapRewardAdapter.getSimpleName(adapter)}___onRewardVideoCached${if (ProgressState.isShowPrice) "___cpm=${adapter.ecpm}___" else ""}",
            loadAd
        )
        adapter.mTapRewardVideoAd = ad
        // A missing ad or price gives 0.
        adapter.ecpm = adapter.mTapRewardVideoAd?.price?.toInt() ?: 0
        adapter.mTapRewardVideoAd
            ?.setRewardAdInteractionListener(TapRewardVideoListener(adapter, loadAd))
        if (adapter.mLoadCallBack != null) {
            adapter.mLoadCallBack?.invoke(Pair.create(true, adapter))
        }
    }
}
