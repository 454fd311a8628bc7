/*
 * Loads CSJ/GroMore express draw (full-screen video feed) ads. TtDrawFeedAdListener keeps the
 * express ads in adDrawList and renders each; DrawFeedRenderListener adds each rendered (or failed)
 * view to the ad views, and once every ad has reported, onMediaViewLoaded drops the failed ones and
 * reports the load: success while any view is left, otherwise no fill (30004). The views are the
 * ads, so show does nothing; CSJ takes no bid notices here, as for its feed ads.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class CsjDrawAdLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private val simpleName = "loadDrawAd___Csj"
    private val adDrawList = mutableListOf<TTDrawFeedAd>()

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    fun getAdViewList(): MutableList<NativeAdView> = nativeAdViews

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val metrics = context.resources.displayMetrics
        val adSlot = AdSlot.Builder()
            .setCodeId(loadAd.codeId)
            .setAdCount(loadAd.loadCount ?: 1)
            .setExpressViewAcceptedSize(AdLogger.getScreenWidthDp(context), metrics.heightPixels / metrics.density)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadExpressDrawFeedAd(adSlot, TtDrawFeedAdListener(this, loadAd))
    }

    override fun isReady(): Boolean = true

    override fun show() = Unit

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
    }

    override fun reportLoss(loseBinding: BinddingData) {
    }

    override fun release() {
        adDrawList.forEach { it.destroy() }
        adDrawList.clear()
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: CsjDrawAdLoader): String = loader.simpleName

        @JvmStatic
        fun getAdDrawList(loader: CsjDrawAdLoader): MutableList<TTDrawFeedAd> = loader.adDrawList

        @JvmStatic
        fun onMediaViewLoaded(loader: CsjDrawAdLoader, ads: List<*>) {
            if (loader.nativeAdViews.size != ads.size) return
            loader.nativeAdViews.removeAll { it.view == null }
            if (loader.nativeAdViews.isNotEmpty()) {
                loader.mLoadCallBack(Pair.create(true, loader))
            } else {
                loader.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onDrawAdLoad___${ErrorCodeEnum.get(30004)?.content}")
                loader.mLoadCallBack(Pair.create(false, loader))
            }
        }
    }
}
