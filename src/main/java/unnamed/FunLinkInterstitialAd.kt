/*
 * Wraps a third-party interstitial ad as a BaseAdLoader. load builds the SDK interstitial for the
 * slot's codeId, attaches an FLInterstitialListener bound to this loader and loadAd, and starts
 * the request. Readiness, display, bid win or loss reports and teardown all go through the single
 * mflInterstitial field, so they do nothing until load has run and again after release.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLInterstitial
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *
 * 趣联
 */
class FunLinkInterstitialAd(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var mflInterstitial: FLInterstitial? = null
    private lateinit var mContext: Activity
    var simpleName = "loadInterstitial___FunLink"

    fun getMflInterstitial() = mflInterstitial

    fun getLoadCallBack() = mLoadCallBack

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mflInterstitial?.isReady}", loadAd)
        return mflInterstitial?.isReady == true && mflInterstitial != null
    }

    override fun show() {
        mflInterstitial?.show()
    }

    override fun reportLoss(data: BinddingData) {
        mflInterstitial?.biddingResultUpload(false, getBidPrice(data), 0)

    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if a Context that is not an Activity is passed.
        mContext = context as Activity
        this.loadAd = loadAd
        mflInterstitial = FLInterstitial.Builder(mContext)
            .setKey(loadAd.codeId)
            .setInterstitialListener(FLInterstitialListener(this, loadAd))
            .build()
        mflInterstitial?.requestInterstitial()
    }

    override fun reportWin(data: BinddingData, secBidPrice: BinddingData) {
        mflInterstitial?.biddingResultUpload(true, getBidPrice(data), getBidPrice(secBidPrice))

    }

    override fun release() {
        mflInterstitial?.destroy()
        mflInterstitial = null
    }

}
