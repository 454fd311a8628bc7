/*
 * Loads and shows a GDT reward video for one LoadAd, and reports bidding outcomes back to the GDT
 * SDK. loadRewardVideo must run first, because it stores loadAd and builds rewardVideoAd. isReady,
 * show, reportWin and reportLoss read rewardVideoAd through safe calls, so once release clears it
 * they do nothing or return false. Load results arrive through the GdtRewardVideoListener built
 * here.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.google.gson.Gson
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtRewardVideoAd(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    val simpleName: String = "loadRewardVideo___GDT"
    private lateinit var mContext: Activity
    var rewardVideoAd: RewardVideoAD? = null
    var isLoadSuccess: Boolean? = false

    fun loadRewardVideo(
        context: Context,
        loadAd: LoadAd,
    ) {
        this.loadAd = loadAd
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mContext = context as Activity
        // The last constructor argument is true unless videoMuted is exactly 1, so a videoMuted of
        // 0 or null both give true.
        rewardVideoAd = RewardVideoAD(
            mContext,
            loadAd.codeId,
            GdtRewardVideoListener(this, loadAd),
            this.loadAd?.videoMuted != 1
        )
        rewardVideoAd?.loadAD()
        val options: ServerSideVerificationOptions = ServerSideVerificationOptions.Builder()
            .setUserId(loadAd.userId)
            .setCustomData(getEncryptedRewardInfo(context))
            .build()
        rewardVideoAd?.setServerSideVerificationOptions(options)
    }

    override fun isReady(): Boolean {
        AdLogger.log("${simpleName}___isReady=${rewardVideoAd?.isValid}", loadAd)
        // Elvis binds tighter than &&, so this reads (isValid ?: false) && rewardVideoAd != null,
        // and a released ad gives false.
        return rewardVideoAd?.isValid ?: false && rewardVideoAd != null
    }

    override fun show() {
        rewardVideoAd?.showAD(showActivity)
    }

    override fun release() {
        rewardVideoAd = null
    }

    override fun reportWin(data: BinddingData, price: BinddingData) {
        val winData = HashMap<String, Any>()
        BiddingPriceHelper.putBiddingResults(data, winData, "expectCostPrice", price, "highestLossPrice")
        rewardVideoAd?.sendWinNotification(winData)
    }

    override fun reportLoss(data: BinddingData) {
        val lossData = HashMap<String, Any>()
        val winPrice = getBidPrice(data)
        lossData["winPrice"] = winPrice
        // Loss reason depends on whether this ad finished loading
        if (isLoadSuccess == true) {
            lossData["lossReason"] = 1
        } else {
            lossData["lossReason"] = 2
        }

        // adnId depends on the winning ad's source and binding type
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data.mAdLoad?.bindingType == 1) {
                lossData["adnId"] = 2
            } else {
                lossData["adnId"] = 1
            }
        } else {
            lossData["adnId"] = 4
        }
        rewardVideoAd?.sendLossNotification(lossData)
        AdLogger.log("${simpleName}___onBiddingFail: ${Gson().toJson(lossData)}", loadAd)
    }
}
