/*
 * Wraps a TapTap reward video behind the BaseAdAdapter interface. load stores the LoadAd, creates
 * a TapAdNative from TapAdManager and requests a reward video with a TapLoadListener.
 * mTapRewardVideoAd is internal and is never assigned in this class. isReady and show therefore
 * depend on it being set from outside.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TapRewardAdapter(internal val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdAdapter() {

    internal var simpleName = "loadRewardVideo___TapTap"

    private var mContext: Context? = null

    internal var mTapRewardVideoAd: TapRewardVideoAd? = null

    private var mTapAdNative: TapAdNative? = null

    override fun isReady(): Boolean {
        AdLog.log("${this.simpleName}___isReady=${mTapRewardVideoAd?.isValid}", loadAd)
        // Ready only when an ad exists and reports itself valid.
        return mTapRewardVideoAd != null && mTapRewardVideoAd!!.isValid() && mTapRewardVideoAd != null
    }

    override fun show() {
        // Nothing is shown unless both an activity and an ad are present.
        activity?.let { mTapRewardVideoAd?.showRewardVideoAd(it) }
    }

    fun load(
        context: Context,
        loadAd: LoadAd
    ) {
        mContext = context
        this.loadAd = loadAd
        mTapAdNative = TapAdManager.get().createAdNative(context)
        // A null codeId becomes space id 0, while a non-numeric codeId throws
        // NumberFormatException from toLong.
        val adsRequest = AdRequest.Builder()
            .withSpaceId((loadAd.codeId ?: "0").toLong())
            .withExtra1(getEncryptedRewardInfo(context))
            .withUserId(loadAd.userId)
            .build()



        mTapAdNative?.loadRewardVideoAd(adsRequest, TapLoadListener(this, loadAd))
    }

    override fun destroy() {
        // The ad is disposed before the reference is cleared, so a later isReady returns false.
        mTapRewardVideoAd?.dispose()
        mTapRewardVideoAd = null
    }

    /**
     * Bid results and losses are not reported to the SDK.
     */
    override fun onBidResult(bidResult: BinddingData, bidFail: BinddingData) {

    }

    override fun reportLoss(bidFail: BinddingData) {
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? {
        return mLoadCallBack
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: TapRewardAdapter) = adapter.simpleName
    }
}
