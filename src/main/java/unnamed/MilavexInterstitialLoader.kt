/*
 * Loads, shows and bids an interstitial through the Milavex SDK. load creates the InterstitialAd
 * with an MilavexInterstitialListener that reports back through loadCallBack. show then displays
 * the ad on showActivity, which callers must set first, and reportWin or reportLoss sends the
 * auction outcome to the SDK.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.InterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 插屏广告加载器
 *
 * @param loadCallBack 加载结果回调，Pair 的第一个值表示是否加载成功，第二个值为加载器本身
 */
class MilavexInterstitialLoader(
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    internal var interstitialAd: InterstitialAd? = null
    internal val simpleName: String = "loadInterstitial___Milavex"
    private var activity: Activity? = null

    override fun isReady(): Boolean {
        AdLog.logBidding("${simpleName}___isReady=${interstitialAd?.isReady()}", loadAd)
        val result = interstitialAd?.isReady() ?: false
        // Ready only when an ad object exists and the SDK says it is ready; after release this is
        // always false.
        return result && interstitialAd != null
    }

    override fun show() {
        interstitialAd?.showAd(showActivity)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The context must be an Activity; any other Context throws ClassCastException here,
        // before any request is made.
        activity = context as Activity
        val adRequest: AdRequest = AdRequest.Builder()
            .setCodeId(loadAd.codeId)
            .build()
        interstitialAd =
            InterstitialAd(adRequest, MilavexInterstitialListener(this, loadAd))
        interstitialAd?.loadAd()
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        val params = HashMap<String, Any>()
        BiddingPriceHelper.putBiddingResults(winBinding, params, "expectCostPrice", loseBinding, "highestLossPrice")
        params["thirdMediation"] = "Example_AD"
        interstitialAd?.sendWinNotification(params)
    }

    override fun reportLoss(loseBinding: BinddingData) {
        val params = HashMap<String, Any>()
        // The loss notice carries the price that getBidPrice takes from loseBinding.
        params["winPrice"] = getBidPrice(loseBinding)
        params["thirdMediation"] = "Example_AD"
        interstitialAd?.sendLossNotification(params)
    }

    override fun release() {
        interstitialAd?.destroyAd()
        interstitialAd = null
    }
}
