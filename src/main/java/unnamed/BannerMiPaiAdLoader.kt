/*
 * Loads a banner express ad through PtgAdSdk and places its view in the host ViewGroup. loadAd
 * stores the context and LoadAd, builds a slot from codeId and passes a
 * NativeExpressAdLoadListener that holds this loader. show, isReady, the bid notices and release
 * all act on ptgNativeExpressAd, and each does nothing while it is null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.PtgAdSdk
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd
import com.obdavio.adsdk.lib.model.AdBidLossReason
import com.obdavio.adsdk.lib.model.AdSlot

class BannerMiPaiAdLoader(
    private var loadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit,
) : BaseAdLoader() {

    private var context: Context? = null

    /**
     * banner加载对象*
     */
    private var ptgNativeExpressAd: PtgNativeExpressAd? = null
    internal val simpleName = "loadBanner___Fanwei"

    override fun isReady(): Boolean {
        AdLog.logBidding(simpleName + "___isReady=" + ptgNativeExpressAd?.isReady, loadAd)
        return ptgNativeExpressAd != null && ptgNativeExpressAd?.isReady == true && ptgNativeExpressAd != null
    }

    override fun show() {
        val viewGroup: ViewGroup? = this.viewGroup
        // With no ViewGroup, show does nothing at all.
        if (viewGroup != null) {
            val adView: View? = ptgNativeExpressAd?.expressAdView
            if (adView == null) return
            // Clearing the container first leaves this banner as its only child, even on repeated
            // shows.
            viewGroup.removeAllViews()
            viewGroup.addView(adView)
        }
    }

    override fun reportLoss(data: BinddingData) {
        val lossInfo = AdBidLossReason()
        // The loss code is "1001" when the winning source is this same MiPai SDK. Otherwise,
        // including when mAdLoad or adSource is null, it is "1002".
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            lossInfo.lossCode = "1001"
        } else {
            lossInfo.lossCode = "1002"
        }
        // Maps the winner's source to a network id. CSJ and GroMore share "101", and a null or
        // unlisted code gives "-1". For example, a TYPE_KS winner sends "104".
        val winCode = data.mAdLoad?.adSource?.code
        if (winCode == SdkEnum.TYPE_CSJ.code || winCode == SdkEnum.TYPE_CSJ_GroMore.code) {
            lossInfo.winAdnId = "101"
        } else if (winCode == SdkEnum.TYPE_GDT.code) {
            lossInfo.winAdnId = "102"
        } else if (winCode == SdkEnum.TYPE_BD.code) {
            lossInfo.winAdnId = "103"
        } else if (winCode == SdkEnum.TYPE_KS.code) {
            lossInfo.winAdnId = "104"
        } else if (winCode == SdkEnum.TYPE_SigMob.code) {
            lossInfo.winAdnId = "110"
        } else {
            lossInfo.winAdnId = "-1"
        }
        // The winning price is taken from the winner's bid data through getBidPrice.
        lossInfo.winPrice = getBidPrice(data)

        ptgNativeExpressAd?.notifyBidLoss(lossInfo)
    }

    fun loadAd(
        context: Context,
        loadAd: LoadAd,
    ) {
        this.context = context
        this.loadAd = loadAd
        val adSlot: AdSlot = AdSlot.Builder()
            .setPtgSlotId(loadAd.codeId)
            .build()
        PtgAdSdk.get().loadBannerExpressAd(
            context, adSlot,
            NativeExpressAdLoadListener(this, loadAd)
        )

    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        // Sends the prices of both bid entries, with data first and data1 second.
        ptgNativeExpressAd?.notifyBidWin(getBidPrice(data), getBidPrice(data1))
    }

    override fun release() {
        ptgNativeExpressAd?.destroy()
        ptgNativeExpressAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader?>) -> Unit = loadCallBack

    val loadCallback: ((Pair<Boolean, BaseAdLoader?>) -> Unit)? get() = loadCallBack

    fun updateEcpm(price: Int) {
        ecpm = price
    }

    companion object {
        fun getTag(loader: BannerMiPaiAdLoader): String = loader.simpleName

        fun getAd(loader: BannerMiPaiAdLoader): PtgNativeExpressAd? = loader.ptgNativeExpressAd

        fun setAd(loader: BannerMiPaiAdLoader, ad: PtgNativeExpressAd?) {
            loader.ptgNativeExpressAd = ad
        }
    }
}
