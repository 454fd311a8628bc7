/*
 * Loads, shows and reports bidding results for a splash ad through EvvitraSplashAd. load() stores
 * the context and LoadAd, builds a slot config with fixed values, creates the ad, attaches
 * EvvitraSplashAdListener and starts the request, and the listener reports back to this loader.
 * show() later draws the ad into the base class's view group. reportWin and reportLoss pass a
 * price and bidder source taken from BinddingData, and release() destroys the ad and clears the
 * field, after which isReady() returns false.
 */
package unnamed

import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 开屏广告加载器实现类，继承自BaseAdLoader
 */
class EvvitraSplashLoader(
    val mLoadCallBack: ((args: Pair<Boolean, BaseAdLoader>) -> Unit)
) : BaseAdLoader() {

    internal val simpleName = "loadSplash___Evvitra"
    internal var evvitraSplashAd: EvvitraSplashAd? = null
    private var mContext: Context? = null // 或Activity

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    /**
     * Maps the competing source's code to a EvvitraBidderSource. A missing mAdLoad, a missing
     * adSource or an unknown code all fall to OtherReason, and both CSJ codes map to the same
     * value.
     */
    fun toBidderSource(data: BinddingData): EvvitraBidderSource {
        val source = data.mAdLoad?.adSource
        return when (source?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> EvvitraBidderSource.ChuanShanJia
            SdkEnum.TYPE_GDT.code -> EvvitraBidderSource.YouLiangHui
            SdkEnum.TYPE_BD.code -> EvvitraBidderSource.BaiDu
            SdkEnum.TYPE_KS.code -> EvvitraBidderSource.KuaiShou
            SdkEnum.TYPE_SigMob.code -> EvvitraBidderSource.Sigmob
            else -> EvvitraBidderSource.OtherReason
        }
    }

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${evvitraSplashAd?.isAdValid}",getLoadAd())
        // True only when an ad object exists and reports itself valid, so it is false before
        // load() and after release().
        return (evvitraSplashAd?.isAdValid == true) && (evvitraSplashAd != null)
    }

    override fun show() {
        val viewGroup = getViewGroup()
        // Without a view group nothing is shown and no error is reported.
        if (viewGroup == null) return
        evvitraSplashAd?.showAd(mContext, viewGroup)
    }

    /**
     * 加载广告的核心方法
     * @param context 上下文
     * @param loadAd 广告加载参数实体
     */
    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        setLoadAd(loadAd)

        val config = EvvitraSlotConfig.Builder()
            .setSlotID(loadAd.codeId) //广告位id
            .setSize(1080f, 1920f)
            .setTolerateTime(5f)
            .setImageScale(1)
            .build()
        //核心类 开屏广告
        evvitraSplashAd = EvvitraSplashAd(mContext, config)
        //开屏广告监听事件
        evvitraSplashAd?.setEvvitraSplashListener(EvvitraSplashAdListener(this,loadAd))
        //加载开屏广告
        evvitraSplashAd?.loadAd()
    }

    override fun reportLoss(data: BinddingData) {
        evvitraSplashAd?.notifyWinPriceFailure(getBidPrice(data), toBidderSource(data), EvvitraLossReason.OtherReason)//没有竞胜，竞败上报
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        evvitraSplashAd?.notifyWinPrice(getBidPrice(data1), toBidderSource(data1))//具备竞胜，竞胜上报
    }

    override fun release() {
        evvitraSplashAd?.destroy()
        evvitraSplashAd=null
    }
}
