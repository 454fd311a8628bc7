/*
 * Loads a banner through BannerAdEventLoader, with MeishuBannerLoadListener handling the results,
 * and shows mIBannerAd inside viewGroup after clearing it. isReady is true once mIBannerAd is
 * non-null; show, reportWin and reportLoss act on it and do nothing while it is null. loadAd needs
 * an Activity context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.banner.BannerAdEventLoader
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuAdHolder(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit): BaseAdLoader() {

    private var simpleName = "loadBanner___Ms"

    /**
     * Kept so that release can destroy the pending load.
     */
    private var mBannerAdEventLoader: BannerAdEventLoader? = null

    private var mIBannerAd: IBannerAd? = null

    private var mContext: Activity? = null

    internal var bannerAd: IBannerAd?
        get() = mIBannerAd
        set(value) { mIBannerAd = value }

    val loadCallBack get() = mLoadCallBack

    fun getLogTag() = simpleName

    companion object {
        @JvmStatic fun getLogTag(holder: MeishuAdHolder) = holder.simpleName
    }

    override fun isReady(): Boolean {
        return mIBannerAd != null
    }

    override fun show() {
        viewGroup?.let { bannerAdContainer ->
            bannerAdContainer.removeAllViews()
            mIBannerAd?.showAd(bannerAdContainer)
        }
    }

    override fun reportLoss(binddingData: BinddingData) {
        val lossParams: MutableMap<String, Any> = HashMap()
        lossParams["winPrice"] = getBidPrice(binddingData)
        lossParams["lossReason"] = 10001
        lossParams["adnId"] = 2
        // The loss map always carries the fixed values lossReason 10001 and adnId 2, whoever the
        // winner is.
        mIBannerAd?.sendLossNotification(lossParams)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException if context is not an Activity.
        mContext = context as Activity
        this.loadAd = loadAd
        // A null codeId becomes an empty pid, and a missing width or height becomes 0; the ad
        // renders automatically and shows a close button.
        val adSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setAutoRender(true)
            .setWidth(loadAd.width ?: 0)
            .setHeight(loadAd.height ?: 0)
            .setCloseButtonVisible(true)
            .build()
        mBannerAdEventLoader = BannerAdEventLoader(mContext, adSlot,MeishuBannerLoadListener(this,loadAd))
        mBannerAdEventLoader?.loadAd()
    }

    override fun reportWin(mBinddingData: BinddingData, binddingData: BinddingData) {
        val winParams: HashMap<String, Any> = HashMap()
        // The two bids are passed to BiddingPriceHelper with the keys expectCostPrice and
        // highestLossPrice before the map is sent.
        BiddingPriceHelper.putBiddingResults(mBinddingData, winParams, "expectCostPrice", binddingData, "highestLossPrice")
        mIBannerAd?.sendWinNotification(winParams)
    }

    /**
     * Destroys the loader and drops both references, so isReady turns false and later show and
     * report calls do nothing.
     */
    override fun release() {
        mBannerAdEventLoader?.destroy()
        mBannerAdEventLoader = null
        mIBannerAd = null
    }

}
