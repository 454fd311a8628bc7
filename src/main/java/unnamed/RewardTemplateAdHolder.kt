/*
 * Loads and shows a Domob rewarded-video template ad as one BaseAdLoader in a bidding flow.
 * loadRewardVideo builds the request config and gives the SDK a DomobRewardCallback that wraps
 * this holder and the request. isReady, show, reportWin, reportLoss and release all act on
 * mDMTemplateAd, so each does nothing while that field is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class RewardTemplateAdHolder(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    internal var mDMTemplateAd: DMTemplateAd? = null
    private var simpleName = "loadRewardVideo___DM"
    private var mContext: Activity? = null

    override fun isReady(): Boolean {
            AdLog.logBidding(simpleName + "___isReady=" + mDMTemplateAd?.isReady, loadAd)
            // The ad is ready only when the object exists and reports itself ready; a null ad
            // means not ready.
            return mDMTemplateAd != null && mDMTemplateAd!!.isReady && mDMTemplateAd != null
    }

    override fun show() {
        mDMTemplateAd?.showRewardVideoAd(showActivity)
    }

    override fun reportWin(myBinddingData: BinddingData, secondPriceData: BinddingData) {
        // A win reports the price taken from secondPriceData, not this ad's own bid; that value
        // may be null and is passed to getBidPrice unchanged.
        mDMTemplateAd?.biddingSuccess(getBidPrice(secondPriceData).toLong())
    }

    override fun reportLoss(data: BinddingData) {
        // A loss reports the given bid's price with the SDK's unknown reason code.
        mDMTemplateAd?.biddingFailed(getBidPrice(data).toLong(), DMAdBiddingCode.UNKNOWN)
    }

    override fun release() {
        mDMTemplateAd?.destroy()
        // Clearing the field after destroy makes later calls skip the destroyed ad.
        mDMTemplateAd = null
    }

    //加载
    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        // The cast throws if the Context passed in is not an Activity.
        mContext = context as  Activity
		// loadAd is set before the load starts, so logging and callbacks can read the request.
		this.loadAd = loadAd
        val adConfig: DMAdConfig = DMAdConfig()
            .setRequestId(loadAd.appId)  // 设置请求 ID
            .setRewardTime(12) //设置激励时间
            .setThirdUserId(loadAd.userId) //设置用户
            .setExtraData(getEncryptedRewardInfo(context))
            .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, adConfig, DomobRewardCallback(this, loadAd))
    }

    companion object {
        /** The log tag, as RewardTemplateAdForwarder reads it. */
        @JvmStatic
        fun getSimpleName(holder: RewardTemplateAdHolder): String = holder.simpleName
    }
}
