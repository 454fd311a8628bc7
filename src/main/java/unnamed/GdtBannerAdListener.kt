/*
 * Relays GDT unified banner callbacks to a BannerAdAdapter. A received ad sets the adapter's ecpm
 * and success flag and reports true through mLoadCallBack. A failure destroys the banner, stores
 * the error and reports false. Exposure, click and close are forwarded to the adapter's
 * adListener.
 */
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
     * The isLoadSuccess guard makes a repeated onADReceive report the load only once. onNoAD clears
     * the flag again.
     */
    override fun onADReceive() {
        if (adapter.isLoadSuccess != true) {
            val competitionType = adapter.loadAd?.bindingType
            // bindingType为3且未返回ecpm时使用targetPrice
            val ecpm = if ((adapter.mUnifiedBannerAd?.ecpm ?: 0) > 0)
                adapter.mUnifiedBannerAd?.ecpm ?: 0
            else if (competitionType == 3)
                adapter.loadAd?.targetPrice ?: 0
            else
                0
            adapter.ecpm = ecpm
            // The price is added to the log only when ProgressState.isShowPrice() is true.
            AdLogger.log("${adapter.simpleName}___onADReceive${if (ProgressState.isShowPrice()) "___cpm=${adapter.ecpm}___" else ""}",loadAd)
            adapter.isLoadSuccess = true
            adapter.mLoadCallBack?.invoke(Pair.create(true, adapter))
        }
    }

    override fun onNoAD(e: AdError?) {
        // The banner is destroyed first, so the failure callback gets an adapter whose banner has
        // already been torn down.
        adapter.mUnifiedBannerAd?.destroy()
        AdLogger.log("${adapter.simpleName}___onNoAD__errorCode=${e?.errorCode}__errorMsg=${e?.errorMsg}",loadAd)
        adapter.adError = (
            com.teltalor.sdk.loadAd.model.AdError(
                "${e?.errorCode}", e?.errorMsg,
            )
        )
        adapter.isLoadSuccess = false
        adapter.mLoadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onADExposure() {
        AdLogger.log("${adapter.simpleName}___onADExposure",loadAd)
        adapter.adListener?.onShow()
    }

    override fun onADClicked() {
        AdLogger.log("${adapter.simpleName}___onADClicked",loadAd)
        adapter.adListener?.onClick()
    }

    /**
     * Leaving the app is only logged; the adapter's listener is not told.
     */
    override fun onADLeftApplication() {
        AdLogger.log("${adapter.simpleName}___onADLeftApplication",loadAd)
    }

    override fun onADClosed() {
        AdLogger.log("${adapter.simpleName}___onADClosed",loadAd)
        adapter.adListener?.onAdClose()
    }
}
