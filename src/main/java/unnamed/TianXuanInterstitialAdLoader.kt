/*
 * Loads and shows a UBiX ("TianXuan") interstitial within the bidding flow: load() starts the
 * interstitial manager with a UbixInterstitialListener, which reports through loadCallBack and
 * passes the show's events to the ad listener. Bid results go to the manager's win and loss notices.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager
import com.ubix.ssp.open.manager.UBiXAdManager

class TianXuanInterstitialAdLoader(val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)?) : BaseAdLoader() {
    val simpleName = "loadInterstitial___UBiX"
    var interstitialManager: UBiXInterstitialManager? = null

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        interstitialManager = UBiXAdManager.createInterstitialAd()
        interstitialManager?.loadInterstitialAd(context as Activity, loadAd.codeId, UbixInterstitialListener(this, loadAd))
        interstitialManager?.loadAd()
    }

    override fun isReady() = interstitialManager?.isValid == true

    override fun show() {
        interstitialManager?.showInterstitialAd(showActivity)
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        interstitialManager?.winNotice(getBidPrice(loseBinding))
    }

    override fun reportLoss(loseBinding: BinddingData) {
        interstitialManager?.lossNotice(UBiXAdLossInfo().apply { winPrice = getBidPrice(loseBinding).toLong() })
    }

    override fun release() {
        interstitialManager?.destroy()
        interstitialManager = null
    }
}
