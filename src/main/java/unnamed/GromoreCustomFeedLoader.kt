/*
 * Requests feed ads through TTAdSdk and shows them with a renderer, using a layout chosen by the
 * ad's target position. load() stores the context and LoadAd, builds an AdSlot from the LoadAd and
 * hands the outcome to FeedAdLoadListener2. show() needs both a show activity and
 * mLoadCSJCustomAdView, then passes the position type, the matching custom view and the base view
 * group to the renderer.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Gromore自定义信息流广告加载器，继承自BaseAdLoader
 */
class GromoreCustomFeedLoader(val loadCallBack: ((args: Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    internal val simpleFeedAdName = "loadFeedAd___CustomAd___Gromore"
    internal var mTTFeedAd: TTFeedAd? = null
    private var mContext: Context? = null
    internal var mLoadCSJCustomAdView: ImageAdRenderer? = null
    internal var customBannerView: View? = null
    internal var customInteractionView: View? = null
    internal var customSplashView: View? = null
    override fun isReady(): Boolean {
        return mTTFeedAd != null
    }

    override fun show() {
        val activity = getShowActivity()
        if (activity == null) return
        if (mLoadCSJCustomAdView == null) return
        // Falls back to 0 when no LoadAd is set, so the renderer always receives a number.
        val targetPositionType = getLoadAd()?.targetPositionType ?: 0
        // 按广告位类型选择自定义视图
        val adView=when(getLoadAd()?.targetPositionType){
            PostionEnum.TYPE_splash.code->customSplashView
            PostionEnum.TYPE_interaction.code->customInteractionView
            PostionEnum.TYPE_banner.code->customBannerView
            else -> null
        }

        mLoadCSJCustomAdView?.showAd(
            activity,
            targetPositionType,
            adView,
            getViewGroup()
        )
    }

    /**
     * A missing width or one below 375 is raised to 375, so 300 or null gives 375.0 while 400
     * stays 400.0. The height is always 0f, and the ad count defaults to 1 when loadCount is null.
     */
    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        setLoadAd(loadAd)
        //step1:创建TTAdNative对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        //step2:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            //设置广告位Id
            .setCodeId(loadAd.codeId)
            //是否支持DeepLink跳转
            .setSupportDeepLink(true)
            //信息流广告个数
            .setAdCount(loadAd.loadCount?:1)
            //广告的宽(最小375)，高为0
            .setExpressViewAcceptedSize((if ((loadAd.width ?: 0) >= 375) loadAd.width ?: 375 else 375).toFloat(),0f)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // The listener is given this loader, the LoadAd and the caller's context so that it can
        // handle the load outcome.
        mTTAdNative.loadFeedAd(adSlot, FeedAdLoadListener2(this,loadAd,context))
    }

    override fun release() {

    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
    }

    override fun reportLoss(data: BinddingData) {

    }
}
