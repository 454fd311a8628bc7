/*
 * Loads a Pangle (openadsdk) splash ad and puts its view into the loader's view group. load keeps
 * the LoadAd and context, picks a log tag from the ad source code, builds a screen-sized AdSlot
 * and requests the splash with SplashAdListener2 and a 4000 ms timeout. isReady depends on
 * mCsjSplashAd, which this class never assigns itself. show attaches SplashAdCallback2 and swaps
 * in the splash view, and release destroys the mediation manager and drops both SDK references.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 穿山甲-开屏  广告渲染器
 */
internal class CsjSplashLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)?
        get() = mLoadCallBack

    private var mContext: Context? = null
    private var mTTAdNative: com.bytedance.sdk.openadsdk.TTAdNative? = null
    internal var mCsjSplashAd: com.bytedance.sdk.openadsdk.CSJSplashAd? = null
    var simpleName = "loadSplash___Csj"
    /**
     * Only non-null is checked, so any stored ad counts as ready.
     */
    override fun isReady(): Boolean {
        return mCsjSplashAd != null
    }

    /**
     * 输出广告明细
     */
    override fun show() {
        mCsjSplashAd?.setSplashAdListener(SplashAdCallback2(this))
        mCsjSplashAd?.splashView?.let {
            // Clearing first leaves the splash view as the only child; with no splash view the
            // group is left as it was.
            viewGroup?.removeAllViews()
            viewGroup?.addView(it)
        }
    }

    /**
     * 加载广告数据
     */
    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        this.mContext = context
        // An empty fallback code never matches GroMore, so the tag stays "loadSplash___Csj".
        val sdkTye = loadAd?.adSource?.code ?: ""
        simpleName = if (sdkTye == SdkEnum.TYPE_CSJ_GroMore.code) {
            "loadSplash_gromore"
        } else {
            "loadSplash___Csj"
        }
        mTTAdNative = com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().createAdNative(context)
        // The image width comes from AdLogger.getScreenWidthPx, while the express width uses
        // displayMetrics directly.
        val adSlot = com.bytedance.sdk.openadsdk.AdSlot.Builder()
            .setCodeId(loadAd.codeId)
            .setImageAcceptedSize(AdLogger.getScreenWidthPx(context), context.resources.displayMetrics.heightPixels)
            .setExpressViewAcceptedSize(context.resources.displayMetrics.widthPixels.toFloat(), context.resources.displayMetrics.heightPixels.toFloat())
            .build()
        //开屏广告加载超时时间,单位毫秒
        mTTAdNative?.loadSplashAd(adSlot, SplashAdListener2(this, loadAd), 4000)
    }


    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {

    }

    override fun reportLoss(data: BinddingData) {

    }

    override fun release() {
        mCsjSplashAd?.mediationManager?.destroy()
        mCsjSplashAd = null
        mTTAdNative = null
    }
}
