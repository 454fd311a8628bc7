package unnamed

import android.util.Pair
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 广点通Banner广告监听
 */
internal class GdtBannerAdListener(
    private val adapter: BannerAdAdapter,
    private val loadAd: LoadAd
) : UnifiedBannerADListener {
    /**
     * The isAdReceived guard makes a repeated onADReceive report the load only once. onNoAD clears
     * the flag again.
     */
    override fun onADReceive() {
        if (adapter.isAdReceived != true) {
            val competitionType = adapter.loadAd?.bindingType
            // bindingType为3且未返回ecpm时使用targetPrice
            val ecpm = if ((adapter.bannerView?.ecpm ?: 0) > 0)
                adapter.bannerView?.ecpm ?: 0
            else if (competitionType == 3)
                adapter.loadAd?.targetPrice ?: 0
            else
                0
            // If the banner has no positive ecpm and bindingType is not 3, ecpm ends up as 0.
            adapter.ecpm = ecpm
            AdLogger.logAd("${adapter.getLogTag()}___onADReceive${if (ProgressState.isShowPrice()) "___cpm=${adapter.cpm}___" else ""}",loadAd)
            adapter.isAdReceived = true
            adapter.loadCallBack?.invoke(Pair.create(true, adapter))
        }
    }

    override fun onNoAD(e: AdError?) {
        // The banner view is destroyed before the failure is reported, so a failed load keeps no
        // view alive.
        adapter.bannerView?.destroy()
        AdLogger.logAd("${adapter.getLogTag()}___onNoAD__errorCode=${e?.errorCode}__errorMsg=${e?.errorMsg}",loadAd)
        adapter.reportLoadError(
            com.teltalor.sdk.loadAd.model.AdError(
                "${e?.errorCode}", e?.errorMsg,
            )
        )
        adapter.isAdReceived = false
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onADExposure() {
        AdLogger.logAd("${adapter.getLogTag()}___onADExposure",loadAd)
        adapter.actionListener?.onShow()
    }

    override fun onADClicked() {
        AdLogger.logAd("${adapter.getLogTag()}___onADClicked",loadAd)
        adapter.actionListener?.onClick()
    }

    override fun onADLeftApplication() {
        AdLogger.logAd("${adapter.getLogTag()}___onADLeftApplication",loadAd)
    }

    override fun onADClosed() {
        AdLogger.logAd("${adapter.getLogTag()}___onADClosed",loadAd)
        adapter.actionListener?.onAdClose()
    }
}
