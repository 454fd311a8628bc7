/*
 * Wraps one Kuaishou rewarded video for the bidding flow: requestAd stores loadAd and context,
 * then starts an async load with KsRewardVideoListener. isReady, show, reportWin and reportLoss
 * all act on ksRewardVideoAd, which this class only ever clears, and the safe calls do nothing
 * while it is null.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 快手 (Kuaishou) 激励视频广告适配加载器
 * 负责封装快手 SDK 的加载、展示及竞价结果回传
 */
class KsRewardAdHolder(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var ksRewardVideoAd: KsRewardVideoAd? = null
    val simpleName: String = "loadRewardVideo___Ks"

    private var context: Context? = null

    /**
     * 展示激励视频广告，按当前屏幕方向决定横竖屏播放
     */
    override fun show() {
        // 1. 判断当前设备是横屏还是竖屏状态
        val orientation = (showActivity?.getResources()?.getConfiguration()?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
        // Falls back to portrait when showActivity or its configuration is missing, so only an
        // explicit landscape configuration plays landscape.
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        // 2. 配置视频播放参数器，设置是否展示横屏视频
        val videoConfig = KsVideoPlayConfig.Builder()
            .showLandscape(isLandscape) /* true：展示横屏视频，false：展示竖屏视频 */
            .build()

        // 3. 调用快手 SDK 展示广告
        ksRewardVideoAd?.showRewardVideoAd(showActivity, videoConfig)
    }

    /**
     * 竞价失败上报
     */
    override fun reportLoss(data: BinddingData) {
        val reason: AdExposureFailedReason?
        // 记录胜出方的出价
        reason = AdExposureFailedReason()
        reason.winEcpm = getBidPrice(data)
        // 标记胜出广告所属的 ADN
        if (data!!.mAdLoad?.adSource?.getCode() == SdkEnum.TYPE_KS.getCode()) reason.adnType = 1
        else {
            reason.adnType = 2
            // 按胜出方的广告来源填写 ADN 名称
            val code = data.mAdLoad?.adSource?.getCode()
            reason.adnName = (
                if (code == SdkEnum.TYPE_CSJ.getCode() || code == SdkEnum.TYPE_CSJ_GroMore.getCode()) "chuanshanjia"
                else if (code == SdkEnum.TYPE_GDT.getCode()) "guangdiantong"
                else if (code == SdkEnum.TYPE_BD.getCode()) "baidu"
                else "other"
            )
        }
        // 上报曝光失败，失败原因码为 2
        ksRewardVideoAd?.reportAdExposureFailed(2, reason)
    }

    /**
     * 发起快手激励视频获取请求
     */
    fun requestAd(context: Context, loadAd: LoadAd) {
        AdLog.logBidding("开始请求快手", loadAd)
        this.loadAd = loadAd
        this.context = context

        // 奖励回调透传的用户 ID 与额外数据
        val extraDataMap = HashMap<String, String?>()
        // A missing user ID is sent as an empty string rather than left out.
        extraDataMap.put("thirdUserId", if (loadAd.getUserId() == null) "" else loadAd.getUserId())
        extraDataMap.put("extraData", getEncryptedRewardInfo(context))

        // 构建广告请求 Scene，广告位 ID 为空时使用 "0"
        val rewardPosId = if (loadAd.getCodeId() == null) "0" else loadAd.getCodeId()
        // A missing or non-numeric ID becomes scene 0, which the SDK fails as an invalid slot.
        val scene = KsScene.Builder(rewardPosId!!.toLongOrNull() ?: 0)
            .rewardCallbackExtraData(extraDataMap) // 奖励回调透传数据
            .build()

        // 异步加载，结果由 KsRewardVideoListener 回调
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, KsRewardVideoListener(this, loadAd))
    }

    /**
     * 竞价胜出上报
     */
    override fun reportWin(data: BinddingData, data1: BinddingData) {
        // 上报本广告出价与次高出价
        ksRewardVideoAd?.setBidEcpm(getBidPrice(data), getBidPrice(data1))
    }

    /**
     * 释放广告对象
     */
    override fun release() {
        if (ksRewardVideoAd != null) ksRewardVideoAd = null
    }

    /**
     * 广告对象存在即视为准备完成
     */
    override fun isReady(): Boolean {
        // Readiness only checks the reference; the SDK is not asked whether the video can still
        // play.
        if (ksRewardVideoAd == null) return false
        return true
    }
}
