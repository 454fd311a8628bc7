/*
 * Requests UBiX native express feed ads and reports the combined render outcome. loadAd needs an
 * Activity context: it creates the manager, derives an AdSize from the LoadAd and starts loading
 * with a UbixFeedAdListener holding this loader. onNativeAdRendered waits until the base class's
 * view list matches the rendered list in size, then drops entries without views and invokes
 * loadCallBack. isReady always returns true and show does nothing, while bid notices and release
 * iterate adNativeList.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager

class UbixFeedAdHolder(
    private var loadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit,
) : BaseAdLoader() {

    private var context: Activity? = null

    /**
     * feed流加载对象*
     */
    private var nativeExpressAd: UBiXNativeExpressManager? = null
    private var simpleName = "loadFeed___UBiX"
    private var adNativeList: MutableList<NativeExpressAd> = mutableListOf()

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun reportLoss(data: BinddingData) {
        val lossInfo = UBiXAdLossInfo()
        // The loss reason is fixed at "103"; the win price and the winning platform come from the
        // bid data.
        lossInfo.lossReason = "103"
        lossInfo.winPrice = getBidPrice(data).toLong()
        // 胜出渠道平台
        val code = data.mAdLoad?.adSource?.code
        // Maps the winner's source code to a platform name, and a null or unlisted code gives
        // "other".
        if (code == SdkEnum.TYPE_CSJ.code) {
            lossInfo.winPlatform = "chuanshanjia"
        } else if (code == SdkEnum.TYPE_CSJ_GroMore.code) {
            lossInfo.winPlatform = "gromore"
        } else if (code == SdkEnum.TYPE_GDT.code) {
            lossInfo.winPlatform = "youlianghui"
        } else if (code == SdkEnum.TYPE_BD.code) {
            lossInfo.winPlatform = "baiqingteng"
        } else if (code == SdkEnum.TYPE_KS.code) {
            lossInfo.winPlatform = "kuaishou"
        } else if (code == SdkEnum.TYPE_TianXuanDK.code) {
            lossInfo.winPlatform = "UBiX"
        } else {
            lossInfo.winPlatform = "other"
        }
        for (adNative: NativeExpressAd? in adNativeList) {
            if (adNative != null) {
                adNative.lossNotice(lossInfo)
            }
        }
    }

    fun loadAd(
        context: Context,
        loadAd: LoadAd,
    ) {
        // Throws ClassCastException when the context is not an Activity.
        this.context = context as Activity
        setLoadAd(loadAd)
        nativeExpressAd = UBiXAdManager.createNativeExpressAd()
        val width = loadAd.width
        val height = loadAd.height

        // A null width becomes 0, a negative width becomes -1 and any other width passes through.
        // For example, width -5 gives AdSize(-1, -2), while width 300 with a null height gives
        // AdSize(300, 0).
        val acceptedWidth: Int = if (width == null) {
            0
        } else {
            if (width < 0) {
                -1
            } else {
                width
            }
        }
        // 宽度为负时高度传 -2，否则使用配置的高度
        val acceptedHeight: Int = if (width != null && width < 0) {
            -2
        } else {
            height ?: 0
        }

        val adSize = AdSize(
            acceptedWidth,
            acceptedHeight
        )
        // Both calls are skipped if createNativeExpressAd returned null.
        nativeExpressAd?.loadNativeExpressAd(
            context,
            loadAd.codeId,
            adSize,
            UbixFeedAdListener(this, loadAd)
        )
        nativeExpressAd?.loadAd()
    }

    /**
     * 渲染结果全部返回后，剔除无视图的条目并回调加载结果
     */
    fun onNativeAdRendered(list: List<*>?) {
        // A null list is ignored. A size mismatch returns without any callback, so nothing fires
        // until the counts match; for example, 3 rendered against 2 views waits.
        if (list != null) {
            if (getNativeAdViewList().size == list.size) {
                getNativeAdViewList().removeAll { it.view == null }
                // When no entry keeps a view, error 30004 is recorded through getAdError before
                // loadCallBack reports false.
                if (!getNativeAdViewList().isNullOrEmpty()) {
                    loadCallBack.invoke(Pair.create(true, this))
                } else {
                    setAdError(
                        AdError(
                            ErrorCodeEnum.get(30004)?.code.toString(),
                            "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content
                        )
                    )
                    AdLog.logBidding(simpleName + "___onNativeAdReceived__暂无广告填充", getLoadAd())
                    loadCallBack.invoke(Pair.create(false, this))
                }
            }
        }
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        for (adNative: NativeExpressAd? in adNativeList) {
            if (adNative != null) {
                // Only the second entry's price, data1, is sent in the win notice.
                adNative.winNotice(getBidPrice(data1))
            }
        }
    }

    override fun release() {
        for (adNative: NativeExpressAd in adNativeList) {
            adNative.destroy()
        }
        // Clearing the list and the manager makes later bid notices no-ops.
        adNativeList.clear()
        nativeExpressAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader?>) -> Unit = loadCallBack

    fun getNativeAdViewList() = nativeAdViews

    fun getAdViewList() = nativeAdViews

    companion object {
        @JvmStatic fun getSimpleName(holder: UbixFeedAdHolder) = holder.simpleName
        @JvmStatic fun getAdDrawList(holder: UbixFeedAdHolder) = holder.adNativeList
        @JvmStatic fun onAdViewLoaded(holder: UbixFeedAdHolder, list: List<*>?) = holder.onNativeAdRendered(list)
    }
}
