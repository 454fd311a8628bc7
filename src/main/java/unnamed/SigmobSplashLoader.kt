/*
 * Wraps a Sigmob WindSplashAD as a BaseAdLoader. load builds a request from codeId, creates the ad
 * with a SigmobSplashListener and starts loading. show draws the splash into viewGroup. reportWin
 * and reportLoss send the auction outcome to the SDK as key-value maps priced in CNY. release
 * destroys the SDK ad and clears the reference, which makes isReady false.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdBiddingLossReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobSplashLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) : BaseAdLoader() {
    private val simpleName = "loadSplash___Sigmob"
    private var splashAd: WindSplashAD? = null
    fun getSimpleName() = simpleName
    fun getSplashAd() = splashAd
    private var context: Context? = null
    fun getLoadCallBack() = mLoadCallBack

    override fun isReady(): Boolean {
            // Each read of isReady logs the SDK's own ready flag, or null when no ad exists.
            logBidding(simpleName + "___isReady=" + (if (splashAd != null) splashAd!!.isReady() else null), loadAd)
            return splashAd != null && splashAd!!.isReady && splashAd != null
    }

    override fun show() {
        // viewGroup is copied to a local, so the check and the call see the same container. With
        // no container, show does nothing.
        val group = viewGroup
        if (group != null) {
            splashAd?.show(group);
        }
    }

    public override fun release() {
        // The SDK ad is destroyed before the reference is dropped. A second release finds null and
        // does nothing.
        if (splashAd != null) {
            splashAd!!.destroy()
        }
        splashAd = null
    }

    override fun reportWin(mData: BinddingData, maxBinddingData: BinddingData) {
        val biddingInfo = HashMap<String, Any>()
        // BiddingPriceHelper fills the win price from mData and the highest loss price from
        // maxBinddingData, under the keys the SDK reads.
        BiddingPriceHelper.putBiddingResults(mData, biddingInfo, "AUCTION_PRICE", maxBinddingData, "HIGHEST_LOSS_PRICE")
        // 设置货币类型
        biddingInfo["CURRENCY"] = "CNY"
        splashAd?.sendWinNotificationWithInfo(biddingInfo)
    }

    override fun reportLoss(maxBinddingData: BinddingData) {
        val biddingInfo = HashMap<String, Any>()
        // 设置最大loss_ecpm价格
        biddingInfo["AUCTION_PRICE"] = getBidPrice(maxBinddingData)
        // 设置货币类型
        biddingInfo["CURRENCY"] = "CNY"
        // 设置竞败原因
        biddingInfo["LOSS_REASON"] = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
        // 设置竞胜方
        when (maxBinddingData.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                biddingInfo["ADN_ID"] = "2"
            }

            SdkEnum.TYPE_GDT.code -> {
                biddingInfo["ADN_ID"] = "3"
            }

            SdkEnum.TYPE_KS.code -> {
                biddingInfo["ADN_ID"] = "4"
            }

            SdkEnum.TYPE_BD.code -> {
                biddingInfo["ADN_ID"] = "5"
            }

            SdkEnum.TYPE_SigMob.code -> {
                biddingInfo["ADN_ID"] = "1"
            }

            else -> {
                biddingInfo["ADN_ID"] = "10001"
            }
        }
        splashAd?.sendLossNotificationWithInfo(biddingInfo)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        val ad = this.loadAd
        if (ad == null) {
            return;
        }
        val request = WindSplashAdRequest(ad.codeId, "", null)
        request.setDisableAutoHideAd(true)
        request.setFetchDelay(5)
        // The ad object is assigned before loadAd runs, so listener callbacks already find
        // splashAd set.
        splashAd = WindSplashAD(request, SigmobSplashListener(this, loadAd))
        splashAd!!.loadAd()
    }
}
