/*
 * Loads an interstitial through the ad SDK and exposes it to the bidding flow as a BaseAdLoader.
 * load builds the request and hands a TemplateAdListener both this loader and the LoadAd.
 * Readiness, showing and closing all go through mTemplateAd's controller proxy, so they do nothing
 * until mTemplateAd is set.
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

class TemplateAdLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }

    var mTemplateAd: TemplateAd? = null

    private var mContext: Activity? = null

    var simpleName: String = "loadInterstitial___AdVista"

    override fun isReady(): Boolean {
        AdLog.logBidding("$simpleName"+"___isReady=${mTemplateAd?.adControllerProxy?.isReady()}",loadAd)
        // False while mTemplateAd or its proxy is null, because the null-safe call then yields
        // null rather than true.
        return mTemplateAd?.adControllerProxy?.isReady()==true && mTemplateAd!=null
    }

    override fun show() {
        mTemplateAd?.adControllerProxy?.showAd()
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        this.mContext = context as Activity
        this.loadAd = loadAd
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(loadAd.codeId)
            .setMute(loadAd.videoMuted==1)
            .setShakeButton(loadAd.enableShake?:false)
            .setLoadTimeOut(5 * 1000)
            .build()
        AdvistaSdk.getInstance().loadInterstitialAd(this.mContext, adLoadParams, TemplateAdListener(this,loadAd))
    }

    override fun release() {
        mTemplateAd?.adControllerProxy?.closeAd()
        // Dropping the reference makes isReady return false from here on.
        mTemplateAd = null
    }

    override fun reportWin(winner: BinddingData, loser: BinddingData) {
    }

    override fun reportLoss(loser: BinddingData) {

    }


}
