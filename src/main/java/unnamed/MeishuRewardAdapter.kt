/*
 * Loads and shows one Meishu reward video inside the bidding flow. loadAd builds a single-ad slot
 * sized to the screen and starts a RewardVideoEventLoader. Its MeishuRewardListener later stores
 * the loaded ad through the companion setter and reports back through the stored callback.
 * isReady, show and the win/loss reports all act on that stored ad, so they do nothing until the
 * listener has set it; release destroys the loader and drops the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuRewardAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var mIRewardVideoAd: RewardVideoAd? = null
    private var mRewardVideoEventLoader: RewardVideoEventLoader? = null
    private var mContext: Activity? = null
    internal var simpleName = "loadRewardVideo___Ms"

    override fun show() {
        mIRewardVideoAd?.showAd(getShowActivity())
    }

    override fun isReady(): Boolean {
        // Readiness means only that the listener has stored an ad; no other state of the ad is
        // checked.
        return mIRewardVideoAd  != null
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        val map = hashMapOf<String, Any>()
        // Both bid prices go into the map under the two keys passed to the helper before the win
        // notification is sent.
        BiddingPriceHelper.putBiddingResults(
            winBinding, map, "expectCostPrice", loseBinding, "highestLossPrice"
        )
        mIRewardVideoAd?.sendWinNotification(map)
    }

    override fun reportLoss(loseBinding: BinddingData) {
        // The loss report carries the price taken from loseBinding plus two fixed numeric values.
        mIRewardVideoAd?.sendLossNotification(hashMapOf<String, Any>().apply {
            put("winPrice", getBidPrice(loseBinding))
            put("lossReason", 10001)
            put("adnId", 2)
        })
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when a non-Activity context is passed.
        mContext = context as Activity
        setLoadAd(loadAd)
        val mAdSlot = MsAdSlot.Builder().setPid(loadAd.codeId ?: "") // 广告位ID
            .setFetchCount(1) // 拉取广告个数
            .setWidth(AdLogger.getScreenWidthPx(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false) // 是否隐藏跳过按钮
            .build() //构造广告请求参数AdSlot
        // Kept so release can destroy it; the listener it gets holds this adapter and the LoadAd.
        mRewardVideoEventLoader =
            RewardVideoEventLoader(context, mAdSlot, MeishuRewardListener(this, loadAd)).apply {
                loadAd()
            }
        Log.e("请求美数广告", "开始请求")

    }

    override fun release() {
        mRewardVideoEventLoader?.destroy()
        mRewardVideoEventLoader = null
        mIRewardVideoAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    // Accessors used by the load listener
    companion object {
        @JvmStatic
        fun getRewardVideoAd(adapter: MeishuRewardAdapter): RewardVideoAd? = adapter.mIRewardVideoAd

        @JvmStatic
        fun getSimpleName(adapter: MeishuRewardAdapter): String = adapter.simpleName

        @JvmStatic
        fun setRewardVideoAd(adapter: MeishuRewardAdapter, rewardVideoAd: RewardVideoAd?) {
            adapter.mIRewardVideoAd = rewardVideoAd
        }
    }
}
