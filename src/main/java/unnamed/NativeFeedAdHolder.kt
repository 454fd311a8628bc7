/*
 * Loads MilaVex native feed ads for a feed position. MilaVexFeedListener fills nativeAdViews with
 * each ad's feed view and price, keeps the ads here and reports the load through the load
 * callback; MilavexNativeEventListener passes each ad's events to the feed listener.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.NativeAdData
import com.milavex.sdk.api.NativeUnifiedAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeFeedAdHolder(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private val simpleName = "loadFeed___Milavex"
    private var mNativeAd: NativeUnifiedAd? = null
    private var mFeedAds: MutableList<NativeAdData>? = null

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    fun getAdFeedListener() = feedListener

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val request = AdRequest.Builder().setCodeId(loadAd.codeId).setWidth(loadAd.width ?: 0).setHeight(loadAd.height ?: 0).build()
        mNativeAd = NativeUnifiedAd(request, MilaVexFeedListener(this, loadAd))
        mNativeAd?.loadAd()
    }

    override fun isReady(): Boolean = !mFeedAds.isNullOrEmpty()

    override fun show() {
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        val params = HashMap<String, Any>()
        BiddingPriceHelper.putBiddingResults(winBinding, params, "expectCostPrice", loseBinding, "highestLossPrice")
        params["thirdMediation"] = "Example_AD"
        mFeedAds?.forEach { it.sendWinNotification(params) }
    }

    override fun reportLoss(loseBinding: BinddingData) {
        val params = HashMap<String, Any>()
        params["winPrice"] = getBidPrice(loseBinding)
        params["thirdMediation"] = "Example_AD"
        mFeedAds?.forEach { it.sendLossNotification(params) }
    }

    override fun release() {
        mFeedAds?.forEach { it.destroy() }
        mFeedAds = null
        mNativeAd?.destroyAd()
        mNativeAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: NativeFeedAdHolder): String = loader.simpleName

        @JvmStatic
        fun setFeedAds(loader: NativeFeedAdHolder, ads: MutableList<NativeAdData>) {
            loader.mFeedAds = ads
        }
    }
}
