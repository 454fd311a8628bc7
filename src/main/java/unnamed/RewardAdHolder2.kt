/*
 * Wraps a PtgAdSdk reward video ad so that it can take part in bidding. loadRewardVideo stores the
 * context and LoadAd, builds an AdSlot and starts the load with a RewardVideoListener that is
 * given this holder. The ad itself is stored only through the companion setter, so isReady, show,
 * reportWin, reportLoss and release all do nothing until that setter has run. release destroys the
 * ad and clears it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.PtgAdSdk
import com.obdavio.adsdk.lib.interf.PtgRewardVideoAd
import com.obdavio.adsdk.lib.model.AdBidLossReason
import com.obdavio.adsdk.lib.model.AdSlot

internal class RewardAdHolder2(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    internal val simpleName = "loadRewardVideo___Fanwei"
    private var mPtgRewardVideoAd: PtgRewardVideoAd? = null
    var ptgRewardVideoAd: PtgRewardVideoAd?
        get() = mPtgRewardVideoAd
        set(value) { mPtgRewardVideoAd = value }
    private var mContext: Context? = null

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mPtgRewardVideoAd?.isReady}", loadAd)
        // Returns false while no ad is stored, otherwise the SDK's own readiness flag.
        return mPtgRewardVideoAd?.let {
            it.isReady && mPtgRewardVideoAd != null
        } ?: false
    }

    override fun show() {
        // Needs both showActivity from the base class and a stored ad; if either is null, nothing
        // is shown.
        showActivity?.let { mPtgRewardVideoAd?.showRewardVideoAd(it) }

    }

    override fun reportLoss(data: BinddingData) {
        val bean = AdBidLossReason()
        val adCode = data.mAdLoad?.adSource?.code
        // The loss code depends only on whether the winning source is TYPE_MiPaiSDK: it is "1001"
        // for that source and "1002" for any other or a null source.
        if (adCode == SdkEnum.TYPE_MiPaiSDK.code) {
            bean.lossCode = "1001"
        } else {
            bean.lossCode = "1002"
        }
        // Maps the winning source to winAdnId; for example, a GDT winner gives "102", and an
        // unknown or null source code gives "-1".
        if (adCode == SdkEnum.TYPE_CSJ.code || adCode == SdkEnum.TYPE_CSJ_GroMore.code) {
            bean.winAdnId = "101"
        } else if (adCode == SdkEnum.TYPE_GDT.code) {
            bean.winAdnId = "102"
        } else if (adCode == SdkEnum.TYPE_BD.code) {
            bean.winAdnId = "103"
        } else if (adCode == SdkEnum.TYPE_KS.code) {
            bean.winAdnId = "104"
        } else if (adCode == SdkEnum.TYPE_SigMob.code) {
            bean.winAdnId = "110"
        } else {
            bean.winAdnId = "-1"
        }
        // The win price sent with the loss notice is the winner's bid price, as returned by
        // getBidPrice.
        bean.winPrice = getBidPrice(data)
        mPtgRewardVideoAd?.notifyBidLoss(bean)
    }

    /**
     * 加载激励视频
     */
    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        val slot: AdSlot = AdSlot.Builder()
                .setPtgSlotId(loadAd.codeId)
                .setUserID(loadAd.userId)
                .setMediaExtra(getEncryptedRewardInfo(context))
                .build()
        // The listener gets this holder and the LoadAd, so its callbacks can act on this instance.
        PtgAdSdk.get().loadRewardVideoAd(context, slot, RewardVideoListener(this, loadAd))
    }


    override fun reportWin(data: BinddingData, data1: BinddingData) {
        // Passes getBidPrice of data first and of data1 second, in that order.
        mPtgRewardVideoAd?.notifyBidWin(getBidPrice(data), getBidPrice(data1))
    }

    override fun release() {
        mPtgRewardVideoAd?.destroy()
        // Cleared after destroy so that later calls on this holder become no-ops.
        mPtgRewardVideoAd = null
    }

    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? get() = mLoadCallBack

    companion object {
        fun getPtgRewardVideoAd(holder: RewardAdHolder2): PtgRewardVideoAd? = holder.mPtgRewardVideoAd

        @JvmStatic
        fun getSimpleName(holder: RewardAdHolder2): String = holder.simpleName

        fun setPtgRewardVideoAd(holder: RewardAdHolder2, ad: PtgRewardVideoAd?) {
            holder.mPtgRewardVideoAd = ad
        }
    }
}
