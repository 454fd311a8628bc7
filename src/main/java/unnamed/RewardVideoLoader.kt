/*
 * Loads a BeiZi rewarded video for one placement and serves it to the bidding layer. load() must
 * run first, because every later call goes through the held RewardedVideoAd with a safe call and
 * does nothing while it is null. The SDK's events go to a RewardVideoListener3 built with this
 * loader, which can report the outcome through getLoadCallBack(). reportWin and reportLoss send
 * auction results to the SDK, and release() destroys the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.RewardedVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

/**
 * 激励视频广告加载
 */
class RewardVideoLoader(
    private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    private var mContext: Activity? = null
    private var mRewardedVideoAd: RewardedVideoAd? = null
    internal val videoAd: RewardedVideoAd? get() = mRewardedVideoAd
    internal var simpleName = "loadRewardVideo___BeiZi"
    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mRewardedVideoAd?.isValid}", getLoadAd())
        // This is true only when an ad object exists and the SDK reports it valid.
        return mRewardedVideoAd != null && mRewardedVideoAd!!.isValid && null != mRewardedVideoAd
    }

    override fun show() {
        // If no show activity is available, nothing is shown.
        getShowActivity()?.let {
            mRewardedVideoAd?.showAd(it)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        setLoadAd(loadAd)
        mRewardedVideoAd = RewardedVideoAd(
            context,
            loadAd.codeId,
            RewardVideoListener3(this, loadAd),
            5000,
            1
        )
        mRewardedVideoAd?.loadAd()
    }

    override fun reportLoss(data: BinddingData) {
        // This maps the rival's ad source to the SDK's network id. CSJ and GroMore share one id,
        // and any other or null source gets the fallback code.
        val sdkADN = when (data.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code ->
                "1013"
            SdkEnum.TYPE_GDT.code ->
                "1012"
            SdkEnum.TYPE_KS.code ->
                "1019"
            SdkEnum.TYPE_BD.code ->
                "1018"
            else -> "9999"
        }
        val map: MutableMap<String, String> = HashMap()
        map["winPrice"] = getBidPrice(data).toString()
        map["adnId"] = sdkADN
        // The loss reason is always the same fixed code, whatever the rival.
        map["lossReason"] = "999"
        mRewardedVideoAd?.sendLossNotificationWithInfo(map)
    }

    override fun reportWin(winData: BinddingData, lossData: BinddingData) {
        val sdkADN = when (lossData.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code ->
                "1013"
            SdkEnum.TYPE_GDT.code ->
                "1012"
            SdkEnum.TYPE_KS.code ->
                "1019"
            SdkEnum.TYPE_BD.code ->
                "1018"
            else -> "9999"
        }
        val map: MutableMap<String, String> = HashMap()
        map["winPrice"] = getBidPrice(winData).toString()
        map["adnId"] = sdkADN // 上报失败的参竞方cp id
        // The rival's price is reported as the highest losing price, next to this ad's winning
        // price.
        map["highestLossPrice"] = getBidPrice(lossData).toString()
        mRewardedVideoAd?.sendWinNotificationWithInfo(map)
    }

    override fun release() {
        // 释放激励视频广告资源
        mRewardedVideoAd?.destroy()
        // Clearing the field makes isReady() return false after release.
        mRewardedVideoAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
}
