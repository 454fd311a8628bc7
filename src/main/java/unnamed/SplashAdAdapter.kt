/*
 * Adapts a milavex SplashAd to BaseAdAdapter. load builds a screen-sized AdRequest from the LoadAd
 * and starts loading with a SplashAdCallback, show draws into the inherited viewGroup, and
 * notifyWin and notifyLoss send bid outcomes tagged Tosin_AD. The companion accessors and
 * loadCallBack let other code read the tag, the ad and the load callback.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.SplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class SplashAdAdapter(
    private val mLoadCallBack: (Pair<Boolean, BaseAdAdapter>) -> Unit
) : BaseAdAdapter() {

    var simpleName = "loadSplash___Milavex"
    private var mContext: Context? = null
    var mSplashAd: SplashAd? = null
    override fun isReady(): Boolean {
        AdLog.logBidding("${simpleName}___isReady=${mSplashAd?.isReady() ?: false}", getLoadAd())
        // Ready needs both a SplashAd and its own isReady; with no ad the log above reports false.
        return mSplashAd != null && mSplashAd?.isReady() == true
    }

    override fun show() {
        mSplashAd?.showAd(viewGroup)
    }

    fun load(context: Context, loadAd: LoadAd) {
        setLoadAd(loadAd)
        mContext = context
        // Width comes from AdLogger and height from the display metrics, both in pixels; the ext
        // option map is empty.
        val api = AdRequest.Builder().setCodeId(loadAd.getCodeId()).setWidth(AdLogger.getScreenWidthPx(context)).setHeight(context.resources.displayMetrics.heightPixels).setExtOption(HashMap()).build()
        mSplashAd = SplashAd(api, SplashAdCallback(this, loadAd), 5000L)
        mSplashAd?.loadAd()
    }

    override fun notifyLoss(binddingData: BinddingData?) {
        val extraMap = HashMap<String, Any>()
        extraMap.put("winPrice", getPrice(binddingData)) // 竞价后，赢得该次竞价的价格
        extraMap.put("thirdMediation", "Tosin_AD") // 第三方竞胜渠道名称
        mSplashAd?.sendLossNotification(extraMap)
    }

    override fun notifyWin(binddingData: BinddingData?, binddingData2: BinddingData?) {
        val extraMap = HashMap<String, Any>()
        // binddingData is passed with the key expectCostPrice and binddingData2 with
        // highestLossPrice.
        BiddingPriceHelper.putBiddingResults(binddingData, extraMap, "expectCostPrice", binddingData2, "highestLossPrice")
        extraMap.put("thirdMediation", "Tosin_AD")
        mSplashAd?.sendWinNotification(extraMap)
    }

    override fun destroy() {
        // Clearing mSplashAd makes isReady return false and show do nothing afterwards.
        mSplashAd?.destroyAd()
        mSplashAd = null
    }

    val loadCallBack: (Pair<Boolean, BaseAdAdapter>) -> Unit
        get() = mLoadCallBack

    companion object {
        fun getSimpleName(adapter: SplashAdAdapter) = adapter.simpleName
        fun getSplashAd(adapter: SplashAdAdapter) = adapter.mSplashAd
    }
}
