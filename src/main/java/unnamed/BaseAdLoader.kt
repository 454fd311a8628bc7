/*
 * Base class for the ad loaders: it holds the error, eCPM, listeners, display container and
 * rendered views that concrete loaders fill in, and declares the isReady, show, reportWin,
 * reportLoss and release lifecycle. Loaders set loadAd before anything else, because
 * getEncryptedRewardInfo reads it to build reward data. getBidPrice turns a bidding record into
 * the price that the SDK bidding notifications send.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.utils.AesCbcEncryptor

/**
 * 广告加载及展示基类
 */
abstract class BaseAdLoader {
    /**
     * 错误信息
     */
    @get:JvmName("adErrorValue") @set:JvmName("adErrorValue")
    var adError: AdError? = null

    /**
     * 请求耗时的计时起点
     */
    private var requestTimeConsuming: Long = System.currentTimeMillis()

    /**
     * 获取距上次计时的耗时，并重新开始计时
     */
    fun takeElapsedTime(): Long {
        // The start time is taken at construction, so the first call measures from creation; for
        // example, created at 1000 ms and called at 1350 ms, it returns 350 and restarts timing at
        // 1350.
        return if (requestTimeConsuming == 0L) {
            0
        } else {
            val elapsed = System.currentTimeMillis() - requestTimeConsuming
            requestTimeConsuming = System.currentTimeMillis()
            elapsed
        }
    }

    /**
     * 广告 eCPM
     */
    @get:JvmName("ecpmValue") @set:JvmName("ecpmValue")
    var ecpm: Int = 0

    /**
     * 广告交互监听
     */
    @get:JvmName("adListenerValue") @set:JvmName("adListenerValue")
    var adListener: AdActionListener? = null

    /**
     * 广告Load
     */
    @get:JvmName("loadAdValue") @set:JvmName("loadAdValue")
    var loadAd: LoadAd? = null

    /**
     * 视频广告监听器
     */
    var videoListener: VideoContentCallback? = null

    /**
     * 广告展示容器
     */
    @get:JvmName("viewGroupValue")
    var viewGroup: ViewGroup? = null

    /**
     * 信息流广告监听
     */
    @get:JvmName("feedListenerValue")
    var feedListener: AdFeedListener? = null

    /**
     * Draw 广告监听
     */
    @get:JvmName("drawListenerValue")
    var drawListener: AdDrawListener? = null

    /**
     * 模板渲染后的广告布局信息
     */
    @get:JvmName("nativeAdViewsValue")
    val nativeAdViews: MutableList<NativeAdView> = mutableListOf()

    /**
     * 展示页面信息
     */
    @get:JvmName("showActivityValue")
    var showActivity: Activity? = null

    /**
     * 释放广告
     */
    abstract fun release()

    /**
     * 竞价成功后，返回其他三方调用
     */
    abstract fun reportWin(winBinding: BinddingData, loseBinding: BinddingData)

    /**
     * 竞价失败后，返回其他三方调用
     */
    abstract fun reportLoss(loseBinding: BinddingData)

    /**
     * 广告是否已就绪
     */
    abstract fun isReady(): Boolean

    /**
     * 展示广告
     */
    abstract fun show()

    /**
     * The names that the bidding flow and the loaders use for the members above: getter-style
     * calls (the properties' own JVM accessors carry a "Value" suffix, so both spellings compile,
     * from Kotlin and from Java) and older names of the same state.
     */
    fun getLoadAd(): LoadAd? = loadAd
    fun setLoadAd(ad: LoadAd?) { loadAd = ad }
    fun getEcpm(): Int = ecpm
    fun setEcpm(value: Int) { ecpm = value }
    fun getAdError(): AdError? = adError
    fun setAdError(error: AdError?) { adError = error }
    fun getAdListener(): AdActionListener? = adListener
    fun setAdListener(listener: AdActionListener?) { adListener = listener }
    fun getViewGroup(): ViewGroup? = viewGroup
    fun getFeedListener(): AdFeedListener? = feedListener
    fun getDrawListener(): AdDrawListener? = drawListener
    fun getNativeAdViews(): MutableList<NativeAdView> = nativeAdViews
    fun getShowActivity(): Activity? = showActivity

    @get:JvmName("priceValue") @set:JvmName("priceValue")
    var price: Int
        get() = ecpm
        set(value) { ecpm = value }
    fun getPrice(): Int = ecpm
    fun setPrice(price: Int) { ecpm = price }

    @get:JvmName("cpmValue") @set:JvmName("cpmValue")
    var cpm: Int
        get() = ecpm
        set(value) { ecpm = value }
    fun getCpm(): Int = ecpm
    fun setCpm(value: Int) { ecpm = value }

    @get:JvmName("actionListenerValue")
    var actionListener: AdActionListener?
        get() = adListener
        set(value) { adListener = value }
    fun getActionListener(): AdActionListener? = adListener
    var adActionListener: AdActionListener?
        get() = adListener
        set(value) { adListener = value }
    var mAdListener: AdActionListener?
        get() = adListener
        set(value) { adListener = value }

    @get:JvmName("containerValue")
    var container: ViewGroup?
        get() = viewGroup
        set(value) { viewGroup = value }
    fun getContainer(): ViewGroup? = viewGroup
    var adContainer: ViewGroup?
        get() = viewGroup
        set(value) { viewGroup = value }

    fun getCodeId(): String? = loadAd?.codeId

    fun getCallback(): AdActionListener? = adListener

    fun getAdCallback(): AdActionListener? = adListener

    fun getAdInteractionCallback(): AdActionListener? = adListener

    fun bindWinner(winBinding: BinddingData, loseBinding: BinddingData) = reportWin(winBinding, loseBinding)

    fun bindLoser(loseBinding: BinddingData) = reportLoss(loseBinding)


    companion object {
        @JvmStatic
        fun getBidPrice(mBd: BinddingData?): Int {
            var bidPrice = 0
            if (mBd?.mAdLoad != null && mBd.mAdLoad?.bindingType == 3) {
                if (mBd.ecpm != null && mBd.ecpm!! > 0) {
                    bidPrice = mBd.ecpm!!
                    return bidPrice
                }
            }
            if (mBd?.mAdLoad != null && mBd.mAdLoad?.bindingType == 3) {
                if (mBd.ecpm == null || mBd.ecpm!! <= 0) {
                    bidPrice = mBd.mAdLoad!!.targetPrice
                    return bidPrice
                }
            }
            if (mBd?.ecpm != null) {
                bidPrice = mBd.ecpm!!
                return bidPrice
            }
            return bidPrice
        }
    }

    /**
     * 开启奖励回调时返回加密并签名的奖励信息，否则返回透传的 extraData
     */
    fun getEncryptedRewardInfo(mContext: Context): String {
        var rewardInfo: String

        // Only the value 1 selects the encrypted path; null or any other value falls through to
        // plain extraData.
        if (loadAd?.rewardCallback2 != null && loadAd?.rewardCallback2 == 1) {
            // Builds a RewardCallbackBody with null fields replaced by empty strings, serialises
            // it with Gson and encrypts it. Its sign is SHA-256 over adSpaceId, source code,
            // codeId, userId, trackId and device id concatenated in that order and followed by
            // rewardSecret, so extraData is carried in the body but not signed.
            rewardInfo = AesCbcEncryptor.getInstance().encrypt(
                Gson().toJson(
                    getRewardCallbackBody(mContext)
                )
            )
        } else {
            // Without the callback flag, the reward info is the raw extraData, or an empty string
            // when it is absent.
            rewardInfo = loadAd?.extraData ?: ""
        }
        return rewardInfo
    }

    /**
     * The reward of this ad, signed for the Tosin server: null fields become empty strings, and the
     * sign is SHA-256 over adSpaceId, source code, codeId, userId, trackId and device id followed by
     * rewardSecret.
     */
    fun getRewardCallbackBody(mContext: Context): RewardCallbackBody =
        RewardCallbackBody(
            DeviceInfoHelper.getInstance().getDeviceUniqueId(mContext),
            loadAd?.adSpaceId ?: "",
            loadAd?.adSource?.code ?: "",
            loadAd?.codeId ?: "",
            loadAd?.userId ?: "",
            loadAd?.trackId ?: "",
            loadAd?.extraData ?: "",
            sign = Sha256Util.sha256(
                (loadAd?.adSpaceId ?: "") +
                        (loadAd?.adSource?.code ?: "") +
                        (loadAd?.codeId ?: "") +
                        (loadAd?.userId ?: "") +
                        (loadAd?.trackId ?: "") +
                        DeviceInfoHelper.getInstance().getDeviceUniqueId(mContext) +
                        loadAd?.rewardSecret
            )
        )
}
