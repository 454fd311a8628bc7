/*
 * Wraps a MagicRewardAd behind the BaseAdAdapter interface. load must run first. It stores the
 * LoadAd and builds the ad with the screen size and a config map. It then starts loading with a
 * MagicLoadListener. isReady, show, reportLoss and destroy all act on the stored ad, and destroy
 * clears it.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.teltalor.magic.mgc.ad.reward.MagicRewardAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

import java.util.HashMap

class MagicRewardAdapter(internal val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdAdapter() {

    internal var simpleName = "loadRewardVideo___Magic"

    private var mContext: Context? = null

    internal var mMagicRewardAd: MagicRewardAd? = null

    /**
     * Returns false when the ad data has timed out or no ad exists yet.
     */
    override fun isReady(): Boolean {
        AdLog.log("${this.simpleName}___isReady=${mMagicRewardAd?.isDataTimeout}", loadAd)
        if (mMagicRewardAd?.isDataTimeout == true) {
            return false
        }
        return mMagicRewardAd != null
    }

    override fun show() {
        // Does nothing when no ad is stored; activity comes from BaseAdAdapter.
        mMagicRewardAd?.show(activity)
    }

    fun load(
        context: Context,
        loadAd: LoadAd
    ) {
        mContext = context
        this.loadAd = loadAd
        val configData: MutableMap<String, String> = HashMap()
        configData["ExtraTolerateTimeoutKey"] = "5"
        // videoMuted 1 maps to "0", and any other value, null included, maps to "1".
        configData["ExtraVideoMuteKey"] = if (loadAd.videoMuted == 1) "0" else "1"
        // Width comes from AdLogger.getScreenWidthPx and height from the display metrics of the
        // passed context.
        mMagicRewardAd = MagicRewardAd(
            mContext,
            loadAd.codeId,
            AdLogger.getScreenWidthPx(context),
            context.resources.displayMetrics.heightPixels, configData
        )
        mMagicRewardAd?.loadAd(MagicLoadListener(this, loadAd))
    }

    override fun destroy() {
        mMagicRewardAd?.destroy()
        mMagicRewardAd = null
    }

    /**
     * Bid results are ignored; only a loss is reported, via reportLoss.
     */
    override fun onBidResult(bidResult: BinddingData, bidFail: BinddingData) {

    }

    override fun reportLoss(bidFail: BinddingData) {
        // The loss price comes from getBidPrice of the failing bid and is sent with the fixed
        // reason "101".
        mMagicRewardAd?.lossTracker(getBidPrice(bidFail), "101")
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? {
        return mLoadCallBack
    }

    companion object {
        fun getSimpleName(adapter: MagicRewardAdapter) = adapter.simpleName

        fun getRewardVideoAd(adapter: MagicRewardAdapter) = adapter.mMagicRewardAd
    }
}
