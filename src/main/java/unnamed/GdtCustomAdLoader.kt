/*
 * Loads one GDT native unified ad and hands it to a renderer for splash, interaction or banner
 * display. loadFeedAd stores the context and LoadAd, then asks NativeUnifiedAD for a single ad,
 * whose results arrive through a NativeAdListener that receives this loader. The ad data, renderer
 * and views are internal, so other code in the module can set them. isReady and show depend on
 * those fields, the bidding outcome goes back to GDT on the same ad data through reportWin or
 * reportLoss, and release destroys that data.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View

import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

import java.util.HashMap

class GdtCustomAdLoader(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :BaseAdLoader(){
    internal var isLoadSuccess:Boolean?=false
    internal var simpleName = "loadFeedAd___CustomAd___GDT"
    internal var mNativeUnifiedADData: NativeUnifiedADData? = null
    internal var mLoadGDTCustomAdView: NativeAdRenderer? = null
    internal var customSplashView: AdContainerView? = null

    internal var customInteractionView: View? = null
    internal var customBannerView: View? = null
    private var mAdManager: NativeUnifiedAD? = null//原生广告管理器控制器
    private var mContext: Context? = null
    /**
     * True only when ad data exists and GDT still reports it valid.
     */
    override fun isReady(): Boolean {
        return if (null==mNativeUnifiedADData)
            false
        else mNativeUnifiedADData!!.isValid

    }

    /**
     * Returns silently without a show activity or a renderer.
     */
    override fun show() {
        val activity = showActivity ?: return
        val renderer = mLoadGDTCustomAdView ?: return
        val ad = loadAd
        // targetPositionType falls back to 0 without loadAd; the view is null for any position
        // type other than splash, interaction or banner.
        val targetPositionType = ad?.targetPositionType ?: 0
        val adView = when {
            loadAd?.targetPositionType == PostionEnum.TYPE_splash.code -> customSplashView
            loadAd?.targetPositionType == PostionEnum.TYPE_interaction.code -> customInteractionView
            loadAd?.targetPositionType == PostionEnum.TYPE_banner.code -> {
                customBannerView
            }
            else -> null
        }
        renderer.showAd(
            activity,
            targetPositionType,
            adView,
            viewGroup
        )
    }

    /**
     * Reports the loss on the loaded ad data. For example, a loaded ad that lost to a GDT bid with
     * bindingType 1 sends lossReason 1 and adnId 2; a GDT bid with any other bindingType gives
     * adnId 1, and any other source gives 4.
     */
    override fun reportLoss(data: BinddingData) {
        val params: MutableMap<String, Any> = HashMap()
        // 获胜价格(竞胜方出价)
        params["winPrice"] = getBidPrice(data)
        // 1:广告内容相关原因(含广告相关资质) 2:价格原因
        if (isLoadSuccess==true) {
            params["lossReason"] = 1
        } else {
            params["lossReason"] = 2
        }
        // 竞胜方的广告平台标识
        val adSource = data.mAdLoad?.adSource
        if (adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data.mAdLoad?.bindingType == 1) {
                params["adnId"] = 2
            } else {
                params["adnId"] = 1
            }
        } else {
            params["adnId"] = 4
        }
        mNativeUnifiedADData?.sendLossNotification(params)
    }

    /**
     * Fills expectCostPrice from the first binding and highestLossPrice from the second, then
     * sends them with the win notification.
     */
    override fun reportWin(data: BinddingData, data1: BinddingData) {
        //上报竞胜信息
        val winParams = HashMap<String, Any>()
        // 竞胜时出价与当次被竞胜的最高出价
        BiddingPriceHelper.putBiddingResults(data,winParams,"expectCostPrice",data1,"highestLossPrice")
        mNativeUnifiedADData?.sendWinNotification(winParams)
    }

    /**
     * 加载自渲染广告
     *
     * @param loadAd
     */
    fun loadFeedAd(
        context: Context,
        loadAd: LoadAd
    ) {
        // Stored before the request so show and the listener can use the same LoadAd; a missing
        // codeId is passed as an empty string.
        mContext=context
        this.loadAd = loadAd
        val codeId = loadAd.codeId ?: ""
        //广点通原生广告对广告数据的回调事件通过 NativeADUnifiedListener 接口进行通知
        mAdManager = NativeUnifiedAD(
            context,
            codeId,
            NativeAdListener(this, loadAd, context)
        )
        //请求 1 条广告
        mAdManager!!.loadData(1)
    }

    /**
     * Only the ad data and views are cleared; the renderer and ad manager stay set.
     */
    override fun release() {
        mNativeUnifiedADData?.destroy()
        mNativeUnifiedADData = null
        customInteractionView = null
        customSplashView = null
        customBannerView = null
    }

}
