/*
 * Loads and shows a ZC (Stars) reward video within the bidding flow: load() creates the ad through
 * SAAdManager with a StarsRewardVideoListener, which reports through the load callback and passes
 * the show's events to the ad listener. The bid results go to doBiding.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.teltalor.zhongcheng.sa.api.SAAdRewardVideo

class ZcRewardVideoLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var mRewardVideoAd: SAAdRewardVideo? = null

    fun getAdTag() = "loadRewardVideo___ZC"

    fun getLoadCallBack() = mLoadCallBack

    fun getRewardVideoAd() = mRewardVideoAd

    override fun isReady() = mRewardVideoAd != null

    override fun show() {
        showActivity?.let { mRewardVideoAd?.show(it) }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mRewardVideoAd = SAAdManager.createRewardVideoAd(context as Activity, loadAd.codeId)
        mRewardVideoAd?.setADListener(StarsRewardVideoListener(this, loadAd))
        mRewardVideoAd?.load()
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        mRewardVideoAd?.doBiding(true, getBidPrice(loseBinding))
    }

    override fun reportLoss(loseBinding: BinddingData) {
        mRewardVideoAd?.doBiding(false, getBidPrice(loseBinding))
    }

    override fun release() {
        mRewardVideoAd?.destroy()
        mRewardVideoAd = null
    }
}
