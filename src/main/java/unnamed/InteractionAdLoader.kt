/*
 * Wraps one PtgAdSdk interstitial express ad for the bidding flow. loadAd records the context and
 * LoadAd, builds an AdSlot from codeId and passes the SDK an InteractionExpressLoadListener bound
 * to this loader. isReady, show, reportWin, reportLoss and release all act on the held
 * mPtgInteractionAd through safe calls, so each does nothing while that field is null. reportLoss
 * turns the winning BinddingData into the loss code, winner ADN id and price that the SDK expects.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.PtgAdSdk
import com.obdavio.adsdk.lib.interf.PtgInteractionAd
import com.obdavio.adsdk.lib.model.AdBidLossReason
import com.obdavio.adsdk.lib.model.AdSlot

class InteractionAdLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {
    private var mContext: Context? = null

    private var mPtgInteractionAd: PtgInteractionAd? = null
    var interactionAd: PtgInteractionAd?
        get() = mPtgInteractionAd
        set(value) { mPtgInteractionAd = value }
    val loadCallback: ((Pair<Boolean, BaseAdLoader?>) -> Unit)? get() = mLoadCallBack

    private val simpleName = "loadInterstitial___Fanwei"

    override fun isReady(): Boolean {
        AdLog.logBidding(
            "${simpleName}___isReady=${mPtgInteractionAd?.isReady()}",
            loadAd
        )
        // Returns false whenever no ad is held; in that case the log line above prints null.
        return mPtgInteractionAd?.isReady() == true && mPtgInteractionAd != null
    }

    override fun show() {
        val activity = showActivity
        // Showing needs the inherited showActivity; when it is null the call is skipped without
        // any signal.
        if (activity != null)
            mPtgInteractionAd?.showInteractionAd(activity)
    }

    override fun reportLoss(data: BinddingData) {
        val bidLossReason = AdBidLossReason()
        // Only the loss code depends on whether the winner is TYPE_MiPaiSDK. For example, a
        // TYPE_GDT winner gives lossCode 1002 and winAdnId 102.
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            bidLossReason.lossCode = "1001"
        } else {
            bidLossReason.lossCode = "1002"
        }
        // Map the winning source to the ADN id expected by the bidder
        when (data.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code -> {
                bidLossReason.winAdnId = "101"
            }

            SdkEnum.TYPE_GDT.code -> {
                bidLossReason.winAdnId = "102"
            }

            SdkEnum.TYPE_BD.code -> {
                bidLossReason.winAdnId = "103"
            }

            SdkEnum.TYPE_KS.code -> {
                bidLossReason.winAdnId = "104"
            }

            SdkEnum.TYPE_SigMob.code -> {
                bidLossReason.winAdnId = "110"
            }

            else -> {
                // Any source code not listed above is reported as -1.
                bidLossReason.winAdnId = "-1"
            }
        }
        // The price reported is the winner's, read from the same BinddingData as its source.
        bidLossReason.winPrice = getBidPrice(data)
        mPtgInteractionAd?.notifyBidLoss(bidLossReason)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        // Only codeId is set on the slot.
        val adSlot = AdSlot.Builder().setPtgSlotId(loadAd.codeId).build()
        PtgAdSdk.get().loadInteractionExpressAd(
            context,
            adSlot,
            InteractionExpressLoadListener(this, loadAd)
        )
    }

    override fun reportWin(winData: BinddingData, lossDate: BinddingData) {
        // The winning price is passed first and the losing price second.
        mPtgInteractionAd?.notifyBidWin(getBidPrice(winData), getBidPrice(lossDate))
    }

    override fun release() {
        mPtgInteractionAd?.destroy()
        // Clearing the field makes isReady false and turns later show and bid reports into no-ops.
        mPtgInteractionAd = null
    }

    companion object {
        fun getSimpleName(loader: InteractionAdLoader): String = loader.simpleName

        @JvmStatic
        fun getLogTag(loader: InteractionAdLoader): String = loader.simpleName
    }
}
