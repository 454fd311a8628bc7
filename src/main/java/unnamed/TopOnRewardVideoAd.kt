/*
 * Wraps a TopOn rewarded video ad as a BaseAdLoader that takes part in bidding. load creates the
 * ATRewardVideoAd, attaches user id and reward data as local extras, and registers
 * AnyThinkRewardVideoCallback, which gets this loader and can reach its result callback through
 * getLoadCallBack and the ad through the companion accessors. After bidding, reportWin or
 * reportLoss pass the outcome to the ADX handler of the top cached ad. show and isReady act on the
 * same ad until release drops it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnRewardVideoAd(
    val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit,
) : BaseAdLoader() {
    private var mRewardVideoAd: ATRewardVideoAd? = null
    private var mContext: Activity? = null
    private val simpleName = "loadRewardVideo___TopOn"
    fun load(context: Context, info: LoadAd) {
        // Precondition: context must be an Activity, or this cast throws ClassCastException before
        // any ad is created.
        mContext = context as Activity
        loadAd = info
        mRewardVideoAd = ATRewardVideoAd(context, info.codeId)
        val serverData: MutableMap<String, Any> = HashMap()
        // A missing user id is sent as an empty string, so the extras map never holds null.
        serverData["user_id"] = info.userId ?: ""
        serverData["user_custom_data"] = getEncryptedRewardInfo(context)
        mRewardVideoAd?.setLocalExtra(serverData)
        mRewardVideoAd?.setAdListener(AnyThinkRewardVideoCallback(this, info))
        mRewardVideoAd?.load()
    }

    override fun show() {
        mRewardVideoAd?.show(showActivity)
    }

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mRewardVideoAd?.isAdReady()}", loadAd)
        return mRewardVideoAd?.isAdReady() == true && mRewardVideoAd != null
    }


    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }

    override fun reportWin(info: BinddingData, winBinddingData: BinddingData) {
        val mATAdStatusInfo = mRewardVideoAd?.checkAdStatus()
        val mATTopAdInfo = mATAdStatusInfo?.getATTopAdInfo()
        // Nothing is reported when no ad was loaded or the SDK has no top ad info, so a call
        // before load or after release does nothing.
        if (mATAdStatusInfo != null && mATTopAdInfo != null) {
            val json: MutableMap<String, Any> = HashMap()
            val price = getBidPrice(winBinddingData)
            val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            // Price converted to USD when a valid exchange rate is available
            json["second_price"] = if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price
            json["bidding_name"] = winBinddingData.mAdLoad?.adSource?.name ?: ""
            val adxHandler = mATTopAdInfo.adxHandler
            adxHandler?.notifyWin(json)
        }
    }

    override fun reportLoss(info: BinddingData) {
        val mATAdStatusInfo = mRewardVideoAd?.checkAdStatus()
        val mATTopAdInfo = mATAdStatusInfo?.getATTopAdInfo()
        if (mATAdStatusInfo != null && mATTopAdInfo != null) {
            val json: MutableMap<String, Any> = HashMap()
            json["bidding_name"] = info.mAdLoad?.adSource?.name ?: ""
            val adxHandler = mATTopAdInfo.adxHandler
            adxHandler?.notifyLose(
                IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                getBidPrice(info).let { price ->
                    val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                    // This is the same conversion as in reportWin: a bid of 70 at a rate of 7.0 is
                    // sent as 10.0, while a rate of 0 or below leaves 70 unchanged.
                    if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price
                },
                json
            )
        }
    }

    override fun release() {
        // This only drops the reference; afterwards show, isReady, reportWin and reportLoss all do
        // nothing.
        mRewardVideoAd = null
    }

    companion object {
        @JvmStatic
        fun getRewardVideoAd(loader: TopOnRewardVideoAd): ATRewardVideoAd? {
            return loader.mRewardVideoAd
        }

        @JvmStatic
        fun getSimpleName(loader: TopOnRewardVideoAd): String {
            return loader.simpleName
        }
    }
}
