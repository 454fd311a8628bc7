/*
 * Loads and shows a rewarded video through WMAdRewardVideo. loadAd must run first: it stores the
 * context and LoadAd, builds a slot and starts loading with a RewardVideoAdListener that holds
 * this loader. isReady gates show, which runs on the UI thread against showActivity. Bid notices
 * go to the same instance, and release destroys it.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdRewardVideo
import cj.mobile.wm.common.bean.WMAdSlot
import com.talnobex.common.utils.ThreadUtils

class RewardVideoAdLoader(
    private var loadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit,
) : BaseAdLoader() {

    private var context: Context? = null

    /**
     * 激励视频加载对象实例*
     */
    private var wmAdRewardVideoAd: WMAdRewardVideo? = null
    private var simpleName = "loadRewardVideo___WM"

    override fun isReady(): Boolean {
        AdLog.logBidding(simpleName + "___isReady=" + wmAdRewardVideoAd?.isReady, loadAd)
        // True only when the instance exists and reports ready, so it is false before loadAd and
        // after release.
        return wmAdRewardVideoAd != null && wmAdRewardVideoAd?.isReady == true && wmAdRewardVideoAd != null
    }

    override fun show() {
        Log.d("MaiMengRewardVideo", "展示激励视频" + wmAdRewardVideoAd)
        ThreadUtils.runOnUIThread {
            wmAdRewardVideoAd?.show(showActivity)
        }
    }

    override fun reportLoss(data: BinddingData) {
        // The bidding data is not forwarded; the SDK receives null loss info.
        wmAdRewardVideoAd?.sendLossNotificationWithInfo(null)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        // Falls back to 1 when the context, resources or configuration is null.
        val orientation = this.context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

        val wmAdSlot: WMAdSlot? = WMAdSlot.Builder()
            .setSlotId(
                loadAd.codeId
            )
            .setOrientation(
                when (orientation) {
                    // Landscape maps to slot value 1, and everything else, including the fallback,
                    // maps to 2.
                    Configuration.ORIENTATION_LANDSCAPE -> 1
                    else -> 2
                }
            )
            .builder()
        wmAdRewardVideoAd = WMAdRewardVideo(
            wmAdSlot,
            RewardVideoAdListener(this, loadAd)
        )
        Log.d("MaiMengRewardVideo", "创建激励对象" + wmAdRewardVideoAd)
        wmAdRewardVideoAd?.load()
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        wmAdRewardVideoAd?.sendWinNotificationWithInfo(null)
    }

    override fun release() {
        wmAdRewardVideoAd?.destroy()
        // Once the reference is null, show, isReady and the bid notices become no-ops through
        // their safe calls.
        wmAdRewardVideoAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader?>) -> Unit = loadCallBack
    val loadCallback get() = loadCallBack
    val interactionCallback get() = adListener
    fun updateEcpm(price: Int) { ecpm = price }
    fun reportError(error: AdError) { adError = error }

    companion object {
        fun getTag(loader: RewardVideoAdLoader): String = loader.simpleName
        fun getVideo(loader: RewardVideoAdLoader): WMAdRewardVideo? = loader.wmAdRewardVideoAd
    }

}
