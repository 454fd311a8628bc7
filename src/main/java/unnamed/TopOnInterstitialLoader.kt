/*
 * Loads and shows a TopOn ATInterstitial behind the BaseAdLoader contract, and reports bidding
 * outcomes back to the ad's ADX handler. load must be called with an Activity before anything
 * else. It creates the interstitial, hooks up an AnythinkInterstitialListener with this loader,
 * and starts the request. Win and loss reports work only while checkAdStatus yields top-ad info
 * with a handler. Otherwise they silently do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.interstitial.api.ATInterstitial
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnInterstitialLoader(
    /**
     * 广告请求回调
     */
    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)
) :
    BaseAdLoader() {

    var interstitial: ATInterstitial? = null

    private var mContext: Activity? = null

    val simpleName: String = "loadInterstitial___TopOn"

    override fun isReady(): Boolean {
        AdLogger.logBidding(
            "${simpleName}___isReady=${interstitial?.isAdReady()}",
            loadAd
        )
        // The result is false when the interstitial is null or not yet loaded.
        return interstitial?.isAdReady == true && interstitial != null
    }

    override fun show() {
        interstitial?.show(showActivity)
    }

    fun load(context: Context, loadAd: LoadAd) {

        // The context is cast without a check, so passing a non-Activity context throws
        // ClassCastException.
        mContext = context as Activity

        this.loadAd = loadAd

        interstitial = ATInterstitial(context, loadAd.codeId)

        interstitial?.setAdListener(AnythinkInterstitialListener(this, loadAd))

        interstitial?.load()
    }

    override fun release() {
        // Only the reference is dropped. The interstitial gets no destroy call.
        interstitial = null
    }

    override fun reportLoss(data: BinddingData) {
        val info: ATAdStatusInfo? = interstitial?.checkAdStatus()
        if (info != null) {
            val atTopAdInfo = info.getATTopAdInfo()
            if (atTopAdInfo != null) {
                val taiChiMap: MutableMap<String, Any> = HashMap()
                taiChiMap["bidding_name"] = data.mAdLoad?.adSource?.name?:""
                // The bid price is divided by the USD-to-RMB rate when that rate is positive. A
                // bid of 72 at a rate of 7.2 becomes 10, and a rate of 0 leaves the price as is.
                atTopAdInfo.adxHandler?.notifyLose(
                    IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                    getBidPrice(data).let { val rate = ATSDKUtils.getUsdChangeToRmbRate(); if (rate > 0.0) it/rate else it },
                    taiChiMap
                )
            }
        }
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        val info: ATAdStatusInfo? = interstitial?.checkAdStatus()
        if (info != null) {
            val atTopAdInfo = info.getATTopAdInfo()
            if (atTopAdInfo != null) {
                val taiChiMap: MutableMap<String, Any> = HashMap()
                // Both the second price and the bidder name come from data1, using the same rate
                // conversion as the loss report. A missing source name becomes an empty string.
                taiChiMap["second_price"] = getBidPrice(data1).let { val rate = ATSDKUtils.getUsdChangeToRmbRate(); if (rate > 0.0) it/rate else it }
                taiChiMap["bidding_name"] = data1.mAdLoad?.adSource?.name?:""
                atTopAdInfo.adxHandler?.notifyWin(taiChiMap)
            }
        }
    }
}
