/*
 * Loads and shows a Evvitra interstitial ad within the bidding flow. load() creates the ad with a
 * fixed slot config and attaches a EvvitraInterstitialCallback, which reports the result through
 * loadCallBack. show() then needs showActivity, set on the base class. After the auction,
 * reportWin or reportLoss sends a price and the competing bidder's source to Evvitra. release()
 * destroys the ad and clears the field, so any call after it does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraInterstitialLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {

    private var mContext: Activity? = null
    internal var mEvvitraInterstitialAd: EvvitraInterstitialAd? = null
    internal val adName = "loadInterstitial___Evvitra"

    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
        get() = mLoadCallBack

    override
    fun isReady(): Boolean {
        AdLogger.logBidding("${adName}___isReady=${mEvvitraInterstitialAd?.isAdValid}", loadAd)
        // isAdValid == true is already false when the ad is null, so only a loaded, still-valid ad
        // counts as ready.
        return mEvvitraInterstitialAd?.isAdValid == true && (mEvvitraInterstitialAd != null)
    }

    override
    fun show() {
        mEvvitraInterstitialAd?.showAd(showActivity)
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        this.loadAd = loadAd
        val slotConfig: EvvitraSlotConfig = EvvitraSlotConfig.Builder().setSlotID(loadAd.codeId).setSize(1080f, 1920f).setTolerateTime(5f).setImageScale(1).build()
        mEvvitraInterstitialAd = EvvitraInterstitialAd(mContext, slotConfig)
        mEvvitraInterstitialAd?.setEvvitraInterstitialListener(EvvitraInterstitialCallback(this, loadAd))
        mEvvitraInterstitialAd?.loadAd()
    }

    override
    fun reportLoss(loseBinding: BinddingData) {
        // A loss reports the price and source from loseBinding with a generic reason. A win, below,
        // uses the second argument, loseBinding.
        mEvvitraInterstitialAd?.notifyWinPriceFailure(getBidPrice(loseBinding), bidderSourceOf(loseBinding), EvvitraLossReason.OtherReason)
    }

    override
    fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        mEvvitraInterstitialAd?.notifyWinPrice(getBidPrice(loseBinding), this.bidderSourceOf(loseBinding))
    }

    override
    fun release() {
        mEvvitraInterstitialAd?.destroy()
        mEvvitraInterstitialAd = null
    }

    private fun bidderSourceOf(binddingData: BinddingData): EvvitraBidderSource {
        var kind = EvvitraBidderSource.OtherReason
        // let runs even when the code is null. A null code matches no branch and stays
        // OtherReason.
        binddingData.mAdLoad?.adSource?.code.let {
            kind = when (it) {
                // Both the CSJ and GroMore codes map to the same Evvitra bidder source.
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> EvvitraBidderSource.ChuanShanJia

                SdkEnum.TYPE_GDT.code -> EvvitraBidderSource.YouLiangHui

                SdkEnum.TYPE_BD.code -> EvvitraBidderSource.BaiDu

                SdkEnum.TYPE_KS.code -> EvvitraBidderSource.KuaiShou

                SdkEnum.TYPE_SigMob.code -> EvvitraBidderSource.Sigmob

                else -> EvvitraBidderSource.OtherReason
            }
        }
        return kind
    }
}
