/*
 * Requests ValnoLix native express feed ads as one BaseAdLoader in a bidding flow. loadFeedAd builds
 * the slot from the LoadAd request and starts the load with a NativeExpressLoadCallback bound to
 * this loader. reportWin, reportLoss and release walk over adList, so they do nothing while it is
 * empty.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAd
import com.valnolix.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixFeedAd(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    private var expressAd: ValnoLixNativeExpressAd? = null
    var simpleName = "loadFeedAd___JuT"
    val  adList = ArrayList<com.valnolix.ads.core.nativeex.NativeExpressAd?>()
    private var mContext: Context? = null
    var adView: View? = null
    val expressAdList get() = adList
    val mLoadCallBack get() = loadCallBack
    override fun isReady(): Boolean = true

    override fun show() {
    }

    override fun reportWin(myBinddingData: BinddingData, secondPriceData: BinddingData) {
        adList.forEach {
            // Each ad is told the price from this loader's own bid data.
            it?.notifyWin(getBidPrice(myBinddingData))
        }
    }

    override fun reportLoss(data: BinddingData) {
        adList.forEach {
            // A loss is always reported with the price-filter reason and an empty string.
            it?.notifyLoss(getBidPrice(data), IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER,"")
        }
    }
    override fun release() {
        adList.forEach {
            it?.destroy()
        }
        adList.clear()
        expressAd = null
    }

    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mContext = context
        // Width falls back to 300 and height is passed as 0. Audio is muted only when videoMuted
        // is 1. At most loadCount ads are requested, 1 by default. Loading starts as soon as the
        // ad object is built.
        expressAd = com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAd(
            context,
            ValnoLixAdSlot.Builder()
                .setSlotId(loadAd.codeId)
                .setAdType(1)
                .setExpressViewAcceptedSize(loadAd.width ?: 300, 0)
                .setMuted(this.loadAd?.videoMuted == 1)
                .setMaxAdNum(loadAd.loadCount ?: 1)
                .build(),
            NativeExpressLoadCallback(this@ValnoLixFeedAd, loadAd)
        ).also { it.loadAd() }
    }
}
