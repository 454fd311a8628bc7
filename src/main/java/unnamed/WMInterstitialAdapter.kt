/*
 * Wraps one WM interstitial: requestAd builds a slot sized to the screen, then stores the new
 * WMAdInterstitial and loads it with WmInterstitialListener. The other overrides act on that
 * stored object through safe calls until release destroys and clears it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdInterstitial
import cj.mobile.wm.common.bean.WMAdSlot

/**
 * WM 插屏 (Interstitial) 广告适配封装类
 */
class WMInterstitialAdapter(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var wmAdInterstitialAd: WMAdInterstitial? = null
    val simpleName: String = "loadInterstitial___WM"

    private var context: Context? = null

    /**
     * 判断插屏广告是否已可展示
     */
    override fun isReady(): Boolean {
        AdLog.logBidding((simpleName + "___isReady=" + (if (wmAdInterstitialAd == null) null else wmAdInterstitialAd!!.isReady())), this.loadAd)
        // True only when the object exists and the SDK itself reports it ready.
        return wmAdInterstitialAd != null && wmAdInterstitialAd!!.isReady() && wmAdInterstitialAd != null
    }

    /**
     * 展示插屏广告
     */
    override fun show() {
        wmAdInterstitialAd?.show(showActivity)
    }

    /**
     * 竞价失败通知
     */
    override fun reportLoss(data: BinddingData) {
        // Bid data is not passed on; the SDK is notified with null info, as reportWin also does.
        wmAdInterstitialAd?.sendLossNotificationWithInfo(null)
    }

    /**
     * 请求加载插屏广告
     */
    fun requestAd(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd

        val builder = WMAdSlot.Builder()
            .setSlotId(loadAd.getCodeId()) // 广告位 ID
            .setMuted(if (this.loadAd?.getVideoMuted() == 1) true else false) // 是否静音

        // 以屏幕宽高作为广告尺寸
        builder.setAdSize(AdLogger.getScreenWidthPx(context), context.getResources().getDisplayMetrics().heightPixels)

        // 创建插屏广告并开始加载
        wmAdInterstitialAd = WMAdInterstitial(builder.builder(), WmInterstitialListener(this, loadAd))
        wmAdInterstitialAd?.load()
    }

    /**
     * 竞价胜出通知
     */
    override fun reportWin(data: BinddingData, data1: BinddingData) {
        wmAdInterstitialAd?.sendWinNotificationWithInfo(null)
    }

    /**
     * 销毁并释放广告对象
     */
    override fun release() {
        if (wmAdInterstitialAd != null) {
            wmAdInterstitialAd?.destroy()
            // Clearing the field after destroy makes isReady false and turns later show or notify
            // calls into no-ops.
            wmAdInterstitialAd = null
        }
    }
}
