package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdNativeExpress
import cj.mobile.wm.common.bean.WMAdSlot

/**
 * Wraps a Talnobex express feed ad as a BaseAdLoader. loadAd builds a slot from the LoadAd's code
 * id and size. It then constructs the WMAdNativeExpress with a TalnobexNativeExpressListener for
 * this loader and the LoadAd. Bidding reports, release and the public adView all work on that
 * instance.
 */
class TalnobexFeedAd(private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader(){

    val simpleName = "loadFeed___WM"

    private var mContext: Context? = null
    var mWMAdFeedAd: WMAdNativeExpress? = null
    val wmAdFeedAd get() = mWMAdFeedAd

    var adView: View? = null

    override fun show() {
    }

    fun loadAd(context: Context, ad: LoadAd) {
        mContext = context
        this.loadAd = ad

        // A null width or height becomes 0, and fractional sizes are truncated by toInt.
        val adSlot = WMAdSlot.Builder().setSlotId(ad.codeId).setAdSize(ad.width?.toInt() ?: 0, ad.height?.toInt() ?: 0).builder()
        mWMAdFeedAd = WMAdNativeExpress(adSlot, TalnobexNativeExpressListener(this, ad))
    }

    override fun isReady(): Boolean {
        // Always reports ready, whatever the load state.
        return true
    }

    override fun reportWin(winData: BinddingData, loseData: BinddingData) {
        // Win and loss notifications are sent with null info, so no price reaches the SDK.
        mWMAdFeedAd?.sendWinNotificationWithInfo(null)
    }

    override fun reportLoss(loseData: BinddingData) {
        mWMAdFeedAd?.sendLossNotificationWithInfo(null)
    }

    override fun release() {
        mWMAdFeedAd?.destroy()
        mWMAdFeedAd = null
        // The express ad is destroyed and dropped, and adView is cleared with it.
        adView = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }
}
