/*
 * Wraps an ATBannerView from the anythink SDK as a BaseAdLoader. load creates the view with an
 * AnythinkBannerListener and starts loading. show places that view into viewGroup. Win and loss
 * are reported through the ADX handler found in the view's ad status, with prices converted to
 * dollars. release destroys the view and clears it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnBannerLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) : BaseAdLoader() {
    internal val simpleName = "loadBanner___TopOn"
    internal var bannerView: ATBannerView? = null
        private set
    private var activity: Activity? = null
    fun getSimpleName() = simpleName
    fun getBannerView() = bannerView
    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader?>) -> Unit)? = mLoadCallBack
    public override fun release() {
        // Destroying the view and then nulling it makes a repeated release do nothing.
        if (bannerView != null) {
            bannerView!!.destroy()
            bannerView = null
        }
    }

    override fun isReady(): Boolean
        = bannerView != null

    override fun show() {
        // Removing the old children first leaves the banner as the container's only child.
        viewGroup?.removeAllViews()
        viewGroup?.addView(bannerView)
    }

    override fun reportWin(mData: BinddingData, maxBinddingData: BinddingData) {
        // Win and loss are sent only when the status has top-ad info with an ADX handler;
        // otherwise nothing is reported.
        val atAdStatusInfo = bannerView?.checkAdStatus()
        if (atAdStatusInfo != null) {
            val atTopAdInfo = atAdStatusInfo.atTopAdInfo
            if (atTopAdInfo != null) {
                val localMap = HashMap<String, Any>()
                // 价格按美元兑人民币汇率换算
                val price = getBidPrice(maxBinddingData).toDouble()
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                // Example: a price of 700 at a rate of 7.0 sends 100.0, and a rate of 0 or below
                // sends the price unconverted.
                localMap["second_price"] = if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price
                // The winner's source name is sent, or an empty string when it is unknown.
                localMap["bidding_name"] = maxBinddingData.mAdLoad?.adSource?.name ?: ""
                val adxHandler = atTopAdInfo.adxHandler
                adxHandler?.notifyWin(localMap)
            }
        }
    }

    override fun reportLoss(maxBinddingData: BinddingData) {
        val atAdStatusInfo = bannerView?.checkAdStatus()
        if (atAdStatusInfo != null) {
            val atTopAdInfo = atAdStatusInfo.atTopAdInfo
            if (atTopAdInfo != null) {
                val localMap = HashMap<String, Any>()
                localMap["bidding_name"] = maxBinddingData.mAdLoad?.adSource?.name ?: ""
                val adxHandler = atTopAdInfo.adxHandler
                if (adxHandler != null) {
                    val price = getBidPrice(maxBinddingData).toDouble()
                    val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                    // The loss is reported as LOSS_TO_NORMAL, with the winner's price converted
                    // the same way as in reportWin.
                    adxHandler.notifyLose(IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL, if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price, localMap)
                }
            }
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException before any view
        // is built.
        activity = context as Activity
        this.loadAd = loadAd
        bannerView = ATBannerView(context)
        // The placement id and listener are set before loadAd, so the listener receives this
        // load's result.
        bannerView!!.setPlacementId(loadAd.codeId)
        bannerView!!.setBannerAdListener(AnythinkBannerListener(this, loadAd))
        bannerView!!.loadAd()
    }
}
