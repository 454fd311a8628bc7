/*
 * Loads a CSJ splash ad through TTAdSdk and shows its view in the splash container. load builds a
 * full-screen slot and requests the ad with SplashLoadListener2. setCsjSplashAd stores the loaded
 * ad, and isReady is true only while one is held. show attaches SplashListener2 and replaces the
 * container's content with the splash view. Win and loss notices are ignored.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * CSJ - 开屏
 */
class SplashAd2(
    private val mLoadCallBack: (Pair<Boolean, AdBase>) -> Unit
) : AdBase() {


    private var simpleName: String = "loadSplash___Csj"


    private var mTTAdNative: TTAdNative? = null
    private var mCsjSplashAd: CSJSplashAd? = null
    private var mContext: Context? = null


    override fun isReady(): Boolean {
        return mCsjSplashAd != null
    }

    override fun show() {
        mCsjSplashAd?.setSplashAdListener(SplashListener2(this))

        val view = mCsjSplashAd?.splashView
        // The container is cleared only when a view exists, so a null view leaves earlier content
        // in place.
        if (view != null) {
            splashContainer()?.removeAllViews()
            splashContainer()?.addView(view)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        bindLoadAd(loadAd)
        mContext = context
        // Recomputed on every load: GroMore requests log as loadSplash_gromore, all others as
        // loadSplash___Csj.
        simpleName =
            if (currentLoadAd()?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) "loadSplash_gromore" else "loadSplash___Csj"
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // The image size pairs AdLogger.screenWidth with the display height. The express size uses
        // the display metrics for both axes.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(loadAd.codeId) //设置广告位id
            .setImageAcceptedSize(
                AdLogger.screenWidth(context),
                ScreenUtil.displayMetrics(context).heightPixels
            )
            .setExpressViewAcceptedSize(
                ScreenUtil.displayMetrics(context).widthPixels.toFloat(),
                ScreenUtil.displayMetrics(context).heightPixels.toFloat()
            )
            .build()
        // The last argument is the load timeout of 4000 ms.
        mTTAdNative?.loadSplashAd(adSlot, SplashLoadListener2(this, loadAd), 4000)
    }

    override fun notifyWin(binddingData: BinddingData, binddingDataWin: BinddingData) {
    }

    override fun notifyLoss(loseBinddingData: BinddingData) {
    }


    /**
     * The mediation manager is released before the references are dropped, after which isReady
     * returns false.
     */
    override fun destroy() {
        mCsjSplashAd?.mediationManager?.destroy()
        mCsjSplashAd = null
        mTTAdNative = null

    }

    fun getSimpleName(): String {
        return simpleName
    }

    fun getLoadCallBack(): (Pair<Boolean, AdBase>) -> Unit {
        return mLoadCallBack

    }

    fun setCsjSplashAd(mCsjSplashAd: CSJSplashAd?) {
        this.mCsjSplashAd = mCsjSplashAd
    }


}
