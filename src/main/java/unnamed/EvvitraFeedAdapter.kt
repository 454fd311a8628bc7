/*
 * Loads one Evvitra feed ad for a LoadAd and takes part in bidding for it. load builds the slot
 * config, creates the EvvitraFeedAd and hands it an EvvitraFeedLoadListener, which receives this
 * adapter and the LoadAd. reportWin and reportLoss forward the bidding outcome to the same ad
 * object. release destroys the ad and drops the ad and view references; after that isReady is
 * false and the report calls do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.feed.EvvitraFeedAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Feed adapter for Evvitra. Load results go through mLoadCallBack, which getLoadCallBack hands to
 * the listener.
 */
class EvvitraFeedAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {

    /**
     * Set by load and cleared by release. While it is null, reportWin and reportLoss do nothing
     * and isReady returns false.
     */
    internal var evvitraFeedAd: EvvitraFeedAd? = null

    /**
     * Written through setFeedView and cleared on release.
     */
    internal var feedView: View? = null

    private var mContext: Activity? = null

    internal var simpleName: String = "loadFeed___Evvitra"

    companion object {
        @JvmStatic
        fun getFeedView(adapter: EvvitraFeedAdapter): View? = adapter.feedView

        @JvmStatic
        fun getEvvitraFeedAd(adapter: EvvitraFeedAdapter): EvvitraFeedAd? = adapter.evvitraFeedAd

        @JvmStatic
        fun getSimpleName(adapter: EvvitraFeedAdapter): String = adapter.simpleName

        @JvmStatic
        fun setFeedView(adapter: EvvitraFeedAdapter, feedView: View?) {
            adapter.feedView = feedView
        }

        /**
         * Maps the other bidder's source code to Evvitra's enum. CSJ and GroMore share one value;
         * unknown or null sources map to OtherReason.
         */
        @JvmStatic
        fun toBidderSource(data: BinddingData): EvvitraBidderSource {
            return when (data.mAdLoad?.adSource?.code) {
                // 穿山甲
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> EvvitraBidderSource.ChuanShanJia
                // 广点通
                SdkEnum.TYPE_GDT.code -> EvvitraBidderSource.YouLiangHui
                // 百度
                SdkEnum.TYPE_BD.code -> EvvitraBidderSource.BaiDu
                // 快手
                SdkEnum.TYPE_KS.code -> EvvitraBidderSource.KuaiShou
                // sigmob
                SdkEnum.TYPE_SigMob.code -> EvvitraBidderSource.Sigmob
                // 其他
                else -> EvvitraBidderSource.OtherReason
            }
        }
    }

    // 广告对象竞价成功回调接口
    override fun reportWin(bestAdInfo: BinddingData, bestBiddAdInfo: BinddingData) {
        // The price and source reported are those of bestBiddAdInfo, not bestAdInfo.
        evvitraFeedAd?.notifyWinPrice(
            getBidPrice(bestBiddAdInfo),
            toBidderSource(bestBiddAdInfo)
        )
    }

    // 广告对象竞价失败回调接口
    override fun reportLoss(lossAdInfo: BinddingData) {
        // The loss reason is always OtherReason, whichever bidder won.
        evvitraFeedAd?.notifyWinPriceFailure(
            getBidPrice(lossAdInfo),
            toBidderSource(lossAdInfo),
            EvvitraLossReason.OtherReason
        )
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException unless the context is an Activity.
        this.mContext = context as Activity
        this.setLoadAd(loadAd)
        // A missing width or height becomes 0f.
        val request: EvvitraSlotConfig = EvvitraSlotConfig.Builder().setSlotID(
            loadAd.codeId
        ).setSize(
            loadAd.width?.toFloat() ?: 0f,
            loadAd.height?.toFloat() ?: 0f
        ).setTolerateTime(5f)
            .setImageScale(1).build()

        evvitraFeedAd = EvvitraFeedAd(context, request)
        evvitraFeedAd?.setEvvitraFeedListener(EvvitraFeedLoadListener(this,loadAd))
        // The listener is attached before loadAd, so no load callback can arrive before it is in
        // place.
        evvitraFeedAd?.loadAd()
    }

    override fun release() {
        evvitraFeedAd?.destroy()
        evvitraFeedAd = null
        feedView = null
    }

    fun onExposure() {
    }

    fun isBiddingSupported(): Boolean {
        return true
    }

    val loadCallBack get() = mLoadCallBack

    override fun isReady(): Boolean = evvitraFeedAd?.isAdValid == true

    override fun show() {
    }

}
