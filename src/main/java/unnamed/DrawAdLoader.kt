/*
 * Loads a draw-style ad through DrawAdEventLoader and reports bidding outcomes to the IDrawAd held
 * in mDrawAd. loadDrawAd builds the slot and passes results to MsDrawAdLoadListener. isReady,
 * notifyWin and notifyLoss only reach the SDK once mDrawAd holds an ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.draw.DrawAdEventLoader
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DrawAdLoader(
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit,
) : AdBase() {
    internal var mDrawAd: IDrawAd? = null
    private var adList: List<RecyclerAdData>? = null
    private var mDrawAdEventLoader: DrawAdEventLoader? = null
    private var mContext: Activity? = null
    internal var simpleName = "loadDrawAd___Ms"

    internal var drawAd: IDrawAd?
        get() = mDrawAd
        set(value) { mDrawAd = value }

    /**
     * Ready only once mDrawAd holds an ad.
     */
    override fun isReady() = mDrawAd != null

    override fun show() {}

    fun getAdDrawListener() = drawListener

    companion object {
        @JvmStatic fun getSimpleName(loader: DrawAdLoader) = loader.simpleName
    }

    fun supportsBidding(): Boolean {
        return true
    }

    override fun notifyWin(highest: BinddingData, second: BinddingData) {
        val params = HashMap<String, Any>()
        // The highest and second bids are written under expectCostPrice and highestLossPrice.
        BiddingPriceHelper.putBiddingResults(highest, params, "expectCostPrice", second, "highestLossPrice")
        mDrawAd?.sendWinNotification(params)
    }

    override fun notifyLoss(highest: BinddingData) {
        val params = HashMap<String, Any>()
        params["winPrice"] = getBidPrice(highest)
        params["lossReason"] = 10001
        params["adnId"] = 2
        mDrawAd?.sendLossNotification(params)
    }

    fun loadDrawAd(context: Context, loadAd: LoadAd) {

        // context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        mContext = context as Activity
        setLoadAd(loadAd)
        val pid = loadAd.codeId

        // A null codeId becomes an empty pid, and the slot asks the SDK to render automatically.
        val slot: MsAdSlot = MsAdSlot.Builder()
            .setPid(pid ?: "")
            .setAutoRender(true)
            .build()

        mDrawAdEventLoader = DrawAdEventLoader(
            context, slot,
            MsDrawAdLoadListener(this, loadAd)
        )
        mDrawAdEventLoader?.loadAd()
    }

    override fun destroy() {
        // The loader is nulled after destroy, so a second call does nothing.
        if (mDrawAdEventLoader != null) {
            mDrawAdEventLoader?.destroy()
            mDrawAdEventLoader = null
        }
    }

    fun onEmptyCallback() {
    }
}
