/*
 * Loads and shows a ValnoLix interstitial ad as a BaseAdLoader. load builds a slot from the LoadAd,
 * creates the ad with a ValnoLixAdListener that reports back to this loader, and starts loading. The
 * listener can supply bidding data through setBiddingData. isReady, show, reportWin, reportLoss
 * and release all act on the stored ad or bidding data and do nothing before those are set.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialAd
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixAd(private var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    
    private var mContext: Context? = null
    private var mValnoLixInterstitialAd: ValnoLixInterstitialAd? = null
    private var mBiddingData: IValnoLixBiddingAdData? = null

    private val simpleName = "loadInterstitial___JuT"

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }

    override fun isReady(): Boolean {
        AdLogger.logBidding(simpleName + "___isReady=" + mValnoLixInterstitialAd?.isValid(), loadAd)
        // The ad is ready only when it exists and reports itself valid.
        return mValnoLixInterstitialAd != null && mValnoLixInterstitialAd!!.isValid() && mValnoLixInterstitialAd != null
    }

    override fun show() {
        // Nothing is shown unless both showActivity and the ad are set.
        showActivity?.let { mValnoLixInterstitialAd?.show(it) }
    }

    override fun reportLoss(losingData: BinddingData) {
        // Loss notifications send the price from losingData with reason PRICE_FILTER. They are
        // skipped until bidding data has been set.
        mBiddingData?.notifyLoss(getBidPrice(losingData).toDouble(), IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }

    /**
     * load must run before the other methods, because it sets loadAd and creates the ad they use.
     */
    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd

        // The ad is muted only when the LoadAd's videoMuted equals 1.
        val valnoLixAdSlot = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(2)
            .setMuted(this.loadAd?.videoMuted == 1)
            .build()
        mValnoLixInterstitialAd = ValnoLixInterstitialAd(context, valnoLixAdSlot, ValnoLixAdListener(this, loadAd))
        mValnoLixInterstitialAd?.loadAd()
    }

    override fun reportWin(winData: BinddingData, losingData: BinddingData) {
        // The win price comes from winData, and losingData is not used here.
        mBiddingData?.notifyWin(getBidPrice(winData).toDouble())
    }

    override fun release() {
        mValnoLixInterstitialAd?.destroy()
        // Clearing the field after destroy makes isReady return false and show do nothing.
        mValnoLixInterstitialAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(ad: ValnoLixAd): String {
            return ad.simpleName
        }

        @JvmStatic
        fun setBiddingData(ad: ValnoLixAd, biddingData: IValnoLixBiddingAdData?) {
            ad.mBiddingData = biddingData
        }
    }
}
