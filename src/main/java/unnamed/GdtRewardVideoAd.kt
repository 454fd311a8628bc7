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

/**
 * Loads a GDT rewarded video and forwards bidding win and loss results to it.
 */
class GdtRewardVideoAd(val mLoadCallBack: (data: Pair<Boolean, BaseAdLoader?>) -> Unit) : BaseAdLoader() {
    val simpleName: String = "loadRewardVideo___GDT"
    private lateinit var mContext: Activity
    var mYLHRewardVideoAd: RewardVideoAD? = null
    var isLoadSuccess: Boolean? = false

    fun loadRewardVideo(
        context: Context,
        loadAd: LoadAd,
    ) {
        this.adLoad = loadAd
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        mContext = context as Activity
        mYLHRewardVideoAd = RewardVideoAD(
            mContext,
            loadAd.codeId,
            GdtRewardVideoListener(this, loadAd),
            this.adLoad?.videoMuted == 1
        )
        mYLHRewardVideoAd?.loadAD()
        val options: ServerSideVerificationOptions = ServerSideVerificationOptions.Builder()
            .setUserId(loadAd.userId)
            .setCustomData(buildCustomData(context))
            .build()
        mYLHRewardVideoAd?.setServerSideVerificationOptions(options)
    }

    override fun isReady(): Boolean {
        AdLogger.log("${simpleName}___isReady=${mYLHRewardVideoAd?.isValid}", adLoad)
        return mYLHRewardVideoAd?.isValid ?: false && mYLHRewardVideoAd != null
    }

    override fun show() {
        mYLHRewardVideoAd?.showAD(showActivity())
    }

    /**
     * Only the reference is dropped, after which isReady is false and show does nothing.
     */
    override fun destroy() {
        mYLHRewardVideoAd = null
    }

    override fun sendWin(data: BinddingData?, price: BinddingData) {
        val winData = HashMap<String, Any>()
        BiddingPriceHelper.putBiddingResults(data, winData, "expectCostPrice", price, "highestLossPrice")
        mYLHRewardVideoAd?.sendWinNotification(winData)
    }

    override fun sendLoss(data: BinddingData) {
        val lossData = HashMap<String, Any>()
        val winPrice = getWinPrice(data)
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
        mYLHRewardVideoAd?.sendLossNotification(lossData)
        AdLogger.log("${simpleName}___onBiddingFail: ${Gson().toJson(lossData)}", adLoad)
    }
}
