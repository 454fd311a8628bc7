/*
 * Loads and shows a Evvitra reward video within the bidding flow, as EvvitraInterstitialLoader
 * does for interstitials: EvvitraRewardVideoListener2 reports the load through the load callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraRewardVideoLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var mEvvitraRewardVideoAd: EvvitraRewardVideoAd? = null

    fun getAdTag(): String = "loadRewardVideo___Evvitra"
    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    fun getEvvitraRewardVideoAd(): EvvitraRewardVideoAd? = mEvvitraRewardVideoAd

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val config = EvvitraSlotConfig.Builder().setSlotID(loadAd.codeId).setSize(1080f, 1920f).setTolerateTime(5f).setImageScale(1).build()
        mEvvitraRewardVideoAd = EvvitraRewardVideoAd(context, config)
        mEvvitraRewardVideoAd?.setEvvitraRewardVideoListener(EvvitraRewardVideoListener2(this, loadAd))
        mEvvitraRewardVideoAd?.loadAd()
    }

    override fun isReady(): Boolean = mEvvitraRewardVideoAd?.isAdValid == true

    override fun show() {
        mEvvitraRewardVideoAd?.showAd(showActivity)
    }

    override fun reportLoss(loseBinding: BinddingData) {
        mEvvitraRewardVideoAd?.notifyWinPriceFailure(getBidPrice(loseBinding), EvvitraVideoHolder.toBidderSource(loseBinding), EvvitraLossReason.OtherReason)
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        mEvvitraRewardVideoAd?.notifyWinPrice(getBidPrice(loseBinding), EvvitraVideoHolder.toBidderSource(loseBinding))
    }

    override fun release() {
        mEvvitraRewardVideoAd?.destroy()
        mEvvitraRewardVideoAd = null
    }
}
