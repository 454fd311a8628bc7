/*
 * Loads one Meishu interstitial sized to the full screen and wraps it as a BaseAdLoader. loadAd
 * creates an InterstitialAdEventLoader whose MsInterstitialAdListener receives this instance.
 * mInterstitialAd is internal, and readiness, show and the bid notifications all act on whatever
 * ad is stored there, doing nothing while it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuAdWrapper(val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {
    private var mContext: Activity? = null
    private var mInterstitialLoader: InterstitialAdEventLoader? = null
    val simpleName = "loadInterstitial___Ms"
    internal var mInterstitialAd: InterstitialAd? = null
    override fun show() {
        mInterstitialAd?.showAd(showActivity)
    }

    override fun reportLoss(data: BinddingData) {
        val binderData = HashMap<String, Any>()
        binderData["winPrice"] = getBidPrice(data)
        // Every loss sends lossReason 10001 and adnId 2 whatever the losing bid's source, so only
        // winPrice varies.
        binderData["lossReason"] = 10001
        binderData["adnId"] = 2
        mInterstitialAd?.sendLossNotification(binderData)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException unless the Context is an Activity.
        mContext = context as Activity
        setLoadAd(loadAd)
        val msAdSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")//代码位ID
            .setFetchCount(1)
            .setWidth(AdLogger.getScreenWidthPx(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false)
            .build()
        mInterstitialLoader = InterstitialAdEventLoader(
            mContext, msAdSlot, MeishuInterstitialLoadListener(
                this, loadAd
            )
        )
        mInterstitialLoader?.loadAd()
    }

    override fun isReady(): Boolean {
        return mInterstitialAd != null
    }

    override fun reportWin(bindingData: BinddingData, highBidding: BinddingData) {
        val binderData = HashMap<String, Any>()
        BiddingPriceHelper.putBiddingResults(
            bindingData, binderData, "expectCostPrice", highBidding,
            "highestLossPrice"
        )
        mInterstitialAd?.sendWinNotification(binderData)

    }

    override fun release() {
        // Destroying the loader and dropping the ad makes isReady false until loadAd runs again.
        mInterstitialLoader?.destroy()
        mInterstitialLoader = null
        mInterstitialAd = null
    }

    fun getLoadCallBack() = mLoadCallBack

    companion object {
        @JvmStatic fun getSimpleName(wrapper: MeishuAdWrapper) = wrapper.simpleName
        @JvmStatic fun getInterstitialAd(wrapper: MeishuAdWrapper) = wrapper.mInterstitialAd
        @JvmStatic fun setInterstitialAd(wrapper: MeishuAdWrapper, ad: InterstitialAd?) { wrapper.mInterstitialAd = ad }
    }


}
