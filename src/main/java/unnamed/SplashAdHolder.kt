/*
 * Loads a splash ad through PtgAdSdk and hands a SplashLoadListener holding this holder and the
 * LoadAd to the SDK. Everything else acts on mPtgSplashAd: show puts it into the inherited
 * viewGroup, isReady checks it, the bid reports notify it and release destroys it. This class
 * never sets that field except to clear it, so until it is assigned from outside, those methods do
 * nothing or report not ready.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.PtgAdSdk
import com.obdavio.adsdk.lib.interf.PtgSplashAd
import com.obdavio.adsdk.lib.model.AdBidLossReason
import com.obdavio.adsdk.lib.model.AdSlot

class SplashAdHolder(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    var simpleName: String? = "loadSplash___Fanwei"


    var mPtgSplashAd: PtgSplashAd? = null

    private var mContext: Context? = null

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        // The accepted express view size is the full screen width and height in dp, as read by
        // AdLogger.
        val adSlot: AdSlot = AdSlot.Builder()
            .setPtgSlotId(loadAd.codeId)
            .setExpressViewAcceptedDpSize(
                AdLogger.getScreenWidthDp(context),
                AdLogger.getScreenHeightDp(context)
            )
            .build()


        PtgAdSdk.get().loadSplashAd(context, adSlot, SplashLoadListener2(this, loadAd))
    }


    override fun show() {

        // Nothing is shown while viewGroup is null; otherwise its existing children are removed
        // first so the splash is the only content.
        viewGroup?.let {
            it.removeAllViews()
            mPtgSplashAd?.showAd(it)
        }
    }


    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=" + mPtgSplashAd?.isReady, loadAd)
        // Returns false when there is no ad or the SDK reports it as not ready.
        return if (mPtgSplashAd == null || !mPtgSplashAd!!.isReady || mPtgSplashAd == null) false else true
    }


    override fun reportLoss(data: BinddingData) {
        val bidLossReason = AdBidLossReason()
        // lossCode is "1001" only when the winning source is TYPE_MiPaiSDK, and "1002" for every
        // other winner, including a null source.
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            bidLossReason.lossCode = "1001"
        } else {
            bidLossReason.lossCode = "1002"
        }

        // Maps the winner's source to a winAdnId; for example a GDT winner gives "102", and an
        // unknown or null source gives "-1".
        when (data.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code,
            SdkEnum.TYPE_CSJ_GroMore.code -> bidLossReason.winAdnId = "101"

            SdkEnum.TYPE_GDT.code -> bidLossReason.winAdnId = "102"
            SdkEnum.TYPE_BD.code -> bidLossReason.winAdnId = "103"
            SdkEnum.TYPE_KS.code -> bidLossReason.winAdnId = "104"
            SdkEnum.TYPE_SigMob.code -> bidLossReason.winAdnId = "110"
            else -> bidLossReason.winAdnId = "-1"
        }
        val bidPrice = getBidPrice(data)
        bidLossReason.winPrice = bidPrice
        mPtgSplashAd?.notifyBidLoss(bidLossReason)
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        // The price of data is passed first and the price of data1 second.
        mPtgSplashAd?.notifyBidWin(
            getBidPrice(data), getBidPrice(data1)
        )
    }


    override fun release() {
        mPtgSplashAd?.destroy()
        mPtgSplashAd = null
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    companion object {
        @JvmStatic
        fun getTag(holder: SplashAdHolder): String? = holder.simpleName

        fun getSimpleName(holder: SplashAdHolder): String? = holder.simpleName

        fun getSplashAd(holder: SplashAdHolder): PtgSplashAd? = holder.mPtgSplashAd

        fun setSplashAd(holder: SplashAdHolder, ad: PtgSplashAd?) {
            holder.mPtgSplashAd = ad
        }
    }
}
