/*
 * Loads a splash ad through the SDK's SplashAdEventLoader and reports bidding outcomes for it.
 * load builds a single-ad slot sized to the screen's width and height, then passes in a
 * MeishuSplashLoadListener bound to this loader. Readiness, show, and win or loss notices all depend
 * on mSplashAd. release destroys the event loader and clears that field.
 */
package unnamed

import android.content.Context
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.splash.ISplashAd
import com.meishu.sdk.core.ad.splash.SplashAdEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *
 *
 * description：美数开屏广告
 */
class MeishuSplashAdLoader(private val mLoadCallBack: ResultListener?) : BaseAdLoader() {
    private var mSplashAd: ISplashAd? = null
    private var mSplashAdLoader: SplashAdEventLoader? = null
    private var mContext: Context? = null
    var simpleName = "loadSplash___Ms"


    override fun show() {
        // The ad is shown only when a container viewGroup has been set; otherwise the call does
        // nothing.
        if (viewGroup != null)
            mSplashAd!!.showAd(viewGroup)
    }


    override fun reportLoss(data: BinddingData) {
        // Loss and win notices are sent only when an ad object exists. The loss map carries the
        // winning price from getBidPrice together with fixed reason and adnId values.
        if (mSplashAd != null) {
            val ext: MutableMap<String, Any> = HashMap()
            ext["winPrice"] = getBidPrice(data)
            ext["lossReason"] = 10001
            ext["adnId"] = 2
            mSplashAd?.sendLossNotification(ext)

        }
    }


    fun load(context: Context?, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        val slot: MsAdSlot = MsAdSlot.Builder()
            .setPid(if (loadAd.codeId == null) "" else loadAd.codeId) // 美数联盟分配的posId
            .setFetchCount(1)
            .setWidth(AdLogger.getScreenWidthPx(context!!))
            .setHeight(context!!.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false)
            .build()
        mSplashAdLoader = SplashAdEventLoader(
            context,
            slot,
            MeishuSplashLoadListener(this),
            5 * 1000
        )
        mSplashAdLoader?.loadAd()
    }

    override fun reportWin(data: BinddingData, secBidPrice: BinddingData) {
        if (mSplashAd != null) {
            val ext = HashMap<String, Any>()
            BiddingPriceHelper.putBiddingResults(data, ext, "expectCostPrice", secBidPrice, "highestLossPrice")
            mSplashAd?.sendWinNotification(ext)

        }
    }

    override fun release() {
        if (mSplashAdLoader != null) {
            mSplashAdLoader?.destroy()
            mSplashAdLoader = null
        }
        mSplashAd = null
    }

    override fun isReady(): Boolean {
        return mSplashAd != null
    }



    companion object {
        @JvmStatic
        fun getSimpleName(ad: MeishuSplashAdLoader) = ad.simpleName

        @JvmStatic
        fun getLoadCallBack(ad: MeishuSplashAdLoader) = ad.mLoadCallBack

        @JvmStatic
        fun getSplashAd(ad: MeishuSplashAdLoader) = ad.mSplashAd

        @JvmStatic
        fun setSplashAd(ad: MeishuSplashAdLoader, splashAd: ISplashAd?) { ad.mSplashAd = splashAd }
    }
}
