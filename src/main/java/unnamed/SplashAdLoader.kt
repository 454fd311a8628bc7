/*
 * TopOn's splash ad as a loader of the bidding flow: load asks TopOn's ATSplashAd for the code id
 * and TopOnSplashListener reports the outcome and the ad's events; show draws it into viewGroup;
 * the bidding outcome goes to the top ad's ADX handler, prices converted to dollars.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.splashad.api.ATSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var splashAd: ATSplashAd? = null
    private val simpleName = "loadSplash___TopOn"

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        splashAd = ATSplashAd(context, loadAd.codeId, TopOnSplashListener(this, loadAd))
        splashAd?.loadAd()
    }

    override fun isReady(): Boolean = splashAd?.isAdReady == true

    override fun show() {
        splashAd?.show(showActivity, viewGroup)
    }

    private fun usd(price: Int): Double = ATSDKUtils.getUsdChangeToRmbRate().let { if (it > 0.0) price / it else price.toDouble() }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        splashAd?.checkAdStatus()?.atTopAdInfo?.adxHandler?.notifyWin(hashMapOf<String, Any>(
            "second_price" to usd(getBidPrice(loseBinding)), "bidding_name" to (loseBinding.mAdLoad?.adSource?.name ?: "")))
    }

    override fun reportLoss(loseBinding: BinddingData) {
        splashAd?.checkAdStatus()?.atTopAdInfo?.adxHandler?.notifyLose(IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
            usd(getBidPrice(loseBinding)), hashMapOf<String, Any>("bidding_name" to (loseBinding.mAdLoad?.adSource?.name ?: "")))
    }

    override fun release() {
        splashAd = null
    }

    companion object {
        @JvmStatic
        fun getSplashAd(loader: SplashAdLoader): ATSplashAd? = loader.splashAd

        @JvmStatic
        fun getSimpleName(loader: SplashAdLoader): String = loader.simpleName
    }
}
