/*
 * Requests a batch of mixed feed ads through the ad SDK's RecyclerMixAdEventLoader and reports the
 * outcome to mLoadCallBack as a Pair of success flag and this controller. loadAd must run first:
 * it stores the LoadAd, builds the slot and hands a FeedAdLoadListener, which holds this
 * controller, to the SDK loader. onAdsLoaded is the point where a result is decided, from the
 * inherited nativeAdViews list. Bidding outcomes are sent to every entry of adList, and release
 * tears down both the SDK loader and that list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdEventLoader
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedAdController(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    var simpleName: String? = "loadFeedAd___Ms"

    private var mContext: Activity? = null

    var adList: MutableList<RecyclerAdData>? = null

    private var mRecyclerMixAdEventLoader: RecyclerMixAdEventLoader? = null

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before any request is made.
        mContext = context as Activity
        this.loadAd = loadAd
        // Missing LoadAd fields fall back to a fetch count of 1, a width of 370 dp and a height of
        // 0 dp, and both sizes are converted to pixels by AdLogger.dpToPx; for example, null
        // loadCount and width ask for one ad 370 dp wide.
        val adSlot =
            MsAdSlot.Builder()
                .setPid(loadAd.codeId ?: "")
                .setFetchCount(loadAd.loadCount ?: 1)
                .setWidth(
                    AdLogger.dpToPx(
                        context,
                        loadAd.width ?: 370
                    )
                )
                .setHeight(
                    AdLogger.dpToPx(
                        context,
                        loadAd.height ?: 0
                    )
                )
                .setIsVideoAutoPlay(true)
                .build()
        // The loader is kept in a field so release can destroy it later.
        mRecyclerMixAdEventLoader = RecyclerMixAdEventLoader(
            context,
            adSlot,
            FeedLoadListener(this, loadAd, context)
        )
        mRecyclerMixAdEventLoader?.loadAd()
    }

    // Reports the load result once the counts match, after dropping entries without a view.
    fun onAdsLoaded(adContainer: List<*>?) {
        if (adContainer == null) {
            return
        }
        // Returns without any callback while the counts differ, for example three entries in
        // nativeAdViews against two in adContainer, so the result is only reported once they are
        // equal.
        if (nativeAdViews.size != adContainer.size) {
            return
        }
        nativeAdViews.removeAll { it.view == null }
        // When no entry with a view is left, adError is set from ErrorCodeEnum code 30004 and the
        // callback gets false; otherwise it gets true and adError is left as it was.
        if (nativeAdViews.isNullOrEmpty()) {
            adError = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content
            )
            AdLogger.logBidding(
                "${simpleName}___onNativeAdReceived__暂无广告填充",
                loadAd
            )
            mLoadCallBack?.invoke(Pair.create(false, this))
        } else {
            mLoadCallBack?.invoke(Pair.create(true, this))
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {}

    override fun reportLoss(data: BinddingData) {
        var map = HashMap<String, Any>()
        // 1. 竞胜价格
        map.put("winPrice", getBidPrice(data))
        //2. 丢弃原因
        map.put("lossReason", 10001)
        //3. 竞胜方渠道ID
        map.put("adnId", 2)
        // The same map goes to every loaded ad, and nothing is sent when adList is null.
        adList?.forEach {
            it.sendLossNotification(map)
        }
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {

        val reportBiddingResultMap: HashMap<String, Any> = HashMap<String, Any>()
        // Passes data paired with the key expectCostPrice and data1 with highestLossPrice, filling
        // one map that is then sent to every ad in adList.
        BiddingPriceHelper.putBiddingResults(
            data,
            reportBiddingResultMap,
            "expectCostPrice",
            data1,
            "highestLossPrice"
        )
        adList?.forEach {
            it.sendWinNotification(reportBiddingResultMap)
        }

    }

    /**
     * The SDK loader is destroyed before the reference is dropped, and adList is emptied and
     * nulled, so a later reportWin or reportLoss sends nothing.
     */
    override fun release() {
        mRecyclerMixAdEventLoader?.destroy()
        mRecyclerMixAdEventLoader = null
        adList?.clear()
        adList = null
    }

    fun getLoadCallBack() = mLoadCallBack

    fun getAdViews() = nativeAdViews

    companion object {
        @JvmStatic fun getSimpleName(controller: FeedAdController) = controller.simpleName
        @JvmStatic fun getTag(controller: FeedAdController) = controller.simpleName
        @JvmStatic fun getAdList(controller: FeedAdController) = controller.adList
        @JvmStatic fun setAdList(controller: FeedAdController, list: List<RecyclerAdData>?) { controller.adList = list?.toMutableList() }
        @JvmStatic fun tryFinish(controller: FeedAdController, list: List<*>?) = controller.onAdsLoaded(list)
        @JvmStatic fun tryComplete(controller: FeedAdController, list: List<*>?) = controller.onAdsLoaded(list)
    }
}
