/*
 * Wraps an SAAdSplash splash ad. load() creates it through SAAdManager with the slot id, attaches
 * SaSplashAdListener and starts loading, show() draws it into the base view group, and bidding
 * outcomes go to doBiding with true or false plus the price.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.teltalor.zhongcheng.sa.api.SAAdSplash

/**
 * 开屏广告加载器实现类，继承自BaseAdLoader
 */
class SaSplashLoader(
    val mLoadCallBack: ((args: Pair<Boolean, BaseAdLoader>) -> Unit)
) : BaseAdLoader() {
    internal val simpleName = "loadSplash___ZC"
    private var mSplashAd: SAAdSplash? = null
    internal val splashAd: SAAdSplash? get() = mSplashAd
    fun getLoadCallBack() = mLoadCallBack
    private var mContext: Activity? = null
    override fun isReady(): Boolean {
        // Reports ready as soon as the ad object exists, even before loading has finished.
        return mSplashAd != null
    }

    override fun show() {
        val viewGroup = getViewGroup()
        if (viewGroup == null) return
        mSplashAd?.show(mContext,viewGroup)
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Callers must pass an Activity, because any other Context makes this cast throw
        // ClassCastException.
        mContext = context as Activity
        setLoadAd(loadAd)

        //核心类 开屏广告
        mSplashAd = SAAdManager.createSplashAd(mContext, null,  loadAd.codeId)
        //开屏广告监听事件
        mSplashAd?.setADListener(SaSplashAdListener(this,loadAd))
        //加载开屏广告
        mSplashAd?.load()
    }

    override fun reportLoss(data: BinddingData) {
        mSplashAd?.doBiding(false, getBidPrice(data))//没有竞胜，竞败上报
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        mSplashAd?.doBiding(true, getBidPrice(data1))//具备竞胜，竞胜上报
    }

    override fun release() {
        mSplashAd?.destroy()
        mSplashAd=null
    }
}
