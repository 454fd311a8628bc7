/*
 * Requests a mixed native feed ad from the ad SDK and hands the result to a NativeFeedLoadListener
 * built around this wrapper. Bidding reports go through nativeAd, so they do nothing until
 * nativeAd has been assigned.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.AdParams
import com.fl.saas.adx.api.FLSDK
import com.fl.saas.adx.api.mixNative.NativeAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdWrapper(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var nativeAd: NativeAd? = null
    var context: Activity? = null
    var simpleName = "loadFeed___FunLink"
    val activity: Activity? get() = context

    /**
     * 加载flink
     */
    fun loadFeedAd(activity: Context, loadAd: LoadAd) {
        // The cast requires an Activity; any other Context throws ClassCastException here, before
        // any request is made.
        context = activity as Activity
        this.loadAd = loadAd//设置加载对象状态
        val builder = AdParams.Builder(loadAd.codeId)
            .setExpressWidth((loadAd.width ?: 0).toFloat()).build()
        FLSDK.loadMixNative(
            activity, builder,
            NativeFeedLoadListener(this, loadAd, activity)
        )
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun reportLoss(winData: BinddingData) {
        // A loss report sends the winner's price and 0 as the second price.
        nativeAd?.biddingResultUpload(false, getBidPrice(winData), 0)
    }

    override fun reportWin(winData: BinddingData, losData: BinddingData) {
        nativeAd?.biddingResultUpload(true, getBidPrice(winData), getBidPrice(losData))
    }

    override fun show() {
    }

    override fun release() {

    }

    companion object {
        @JvmStatic
        fun getSimpleName(wrapper: FeedAdWrapper) = wrapper.simpleName
    }

}
