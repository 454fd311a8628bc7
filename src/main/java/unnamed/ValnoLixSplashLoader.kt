/*
 * Loads a ValnoLixSplashAd sized to the full screen and shows it inside viewGroup after clearing that
 * container. loadAd must run before show, and ValnoLixSplashAdListener receives the load callbacks.
 * release destroys the ad, so later show calls do nothing. Win and loss reports go through
 * mBiddingData.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.splash.ValnoLixSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixSplashLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit): BaseAdLoader() {

    private var simpleName = "loadSplash___JuT"

    fun getLogTag(): String = simpleName

    private var mContext: Context? = null

    private var mValnoLixSplashAd: ValnoLixSplashAd? = null

    /**
     * Bidding handle for win and loss notices; both reports are skipped while it is null.
     */
    internal var mBiddingData: IValnoLixBiddingAdData? = null

    override fun isReady(): Boolean {
        AdLogger.logBidding(simpleName+"___isReady="+mValnoLixSplashAd?.isValid,loadAd)
        return mValnoLixSplashAd!=null &&mValnoLixSplashAd?.isValid==true&& mValnoLixSplashAd!=null
    }

    override fun show() {
        viewGroup?.let { viewGroup ->
            viewGroup.removeAllViews()
            mValnoLixSplashAd?.show(viewGroup)
        }
    }

    override fun reportLoss(binddingData: BinddingData) {
        // Passes the winning bid price with the PRICE_FILTER reason and an empty message.
        mBiddingData?.notifyLoss(getBidPrice(binddingData), IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        // Width comes from AdLogger.getScreenWidthPx and height from displayMetrics.heightPixels;
        // the ad is muted only when videoMuted is 1.
        val mValnoLixAdSlot: ValnoLixAdSlot = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(5)
            .setWidth(AdLogger.getScreenWidthPx(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setMuted(this.loadAd?.videoMuted==1)
            .build()
        mValnoLixSplashAd = ValnoLixSplashAd(context, mValnoLixAdSlot, ValnoLixSplashAdListener(this,loadAd))
        mValnoLixSplashAd?.loadAd()
    }

    override fun reportWin(mBinddingData: BinddingData, binddingData: BinddingData) {
        mBiddingData?.notifyWin(getBidPrice(mBinddingData))
    }

    override fun release() {
        mValnoLixSplashAd?.destroy()
        mValnoLixSplashAd = null
    }

}
