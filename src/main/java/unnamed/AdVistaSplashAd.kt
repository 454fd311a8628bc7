/*
 * Loads an AdVista template splash ad and exposes it as a BaseAdLoader. loadAd must run first,
 * because it stores the Activity and LoadAd and hands results to ZenveRoTemplateListener. isReady,
 * show and release all act on mTemplateAd, which this class itself only ever clears. Win and loss
 * reports are ignored.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.zenvero.advista.mob.ad.TemplateAd
import com.zenvero.advista.sdk.AdLoadParams
import com.zenvero.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AdVistaSplashAd(private var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    private var mContext: Activity? = null
    var mTemplateAd: TemplateAd? = null
    var simpleName = "loadSplash___AdVista"

    public override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mTemplateAd?.adControllerProxy?.isReady()}", loadAd)
        // Returns true only when the proxy reports ready. A null mTemplateAd or proxy makes the
        // comparison false.
        return mTemplateAd?.adControllerProxy?.isReady() == true && mTemplateAd != null
    }

    override fun show() {
        // With no viewGroup set, this returns without showing anything.
        val container = viewGroup ?: return
        mTemplateAd?.adControllerProxy?.showAd(container)
    }

    override fun release() {
        mTemplateAd?.adControllerProxy?.closeAd()
        mTemplateAd = null
    }

    override fun reportLoss(lossParams: BinddingData) {}

    override fun reportWin(winParam: BinddingData, lossParams: BinddingData) {}

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext = context as Activity
        setLoadAd(loadAd)
        // Mute is on only when videoMuted is exactly 1. A null loadAd or a null enableShake leaves
        // the shake button off.
        val adLoadParams = AdLoadParams.Builder().setSposId(loadAd.codeId)
            .setMute(this.loadAd?.videoMuted == 1)
            .setShakeButton(this.loadAd?.enableShake ?: false)
            .setLoadTimeOut(5000)
            .build()

        AdvistaSdk.getInstance().loadSplashAd(mContext, adLoadParams, ZenveRoTemplateListener(this, loadAd))
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
}
