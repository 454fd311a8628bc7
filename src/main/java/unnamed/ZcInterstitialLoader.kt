/*
 * Loads and shows an interstitial through SAAdManager within the bidding flow. load() creates the
 * ad, attaches an SAInterstitialCallback that reports through loadCallBack, and starts loading.
 * reportWin and reportLoss pass a flag and a price to doBiding, and release() destroys the ad and
 * clears the reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdInterstitial
import com.teltalor.zhongcheng.sa.api.SAAdManager

class ZcInterstitialLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {

    private var mContext: Activity? = null
    internal var mInterstitialAD: SAAdInterstitial? = null
    internal val simpleName = "loadInterstitial___ZC"

    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
        get() = mLoadCallBack

    override
    fun isReady(): Boolean {
        // Returns true as soon as load() has created the ad object, whether or not a load result
        // has come back.
        return mInterstitialAD != null
    }

    override
    fun show() {
        // Does nothing when showActivity is null.
        showActivity?.let {
            mInterstitialAD?.show(it)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        this.loadAd = loadAd
        mInterstitialAD = SAAdManager.createInterstitialAd(mContext, loadAd.codeId)
        mInterstitialAD?.setADListener(SAInterstitialCallback(this, loadAd))
        mInterstitialAD?.load()
    }

    override
    fun reportLoss(loseBinding: BinddingData) {
        // A loss and a win both send the price from loseBinding.
        mInterstitialAD?.doBiding(false, getBidPrice(loseBinding))
    }

    override
    fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        mInterstitialAD?.doBiding(true, getBidPrice(loseBinding))
    }

    override
    fun release() {
        mInterstitialAD?.destroy()
        mInterstitialAD = null
    }
}
