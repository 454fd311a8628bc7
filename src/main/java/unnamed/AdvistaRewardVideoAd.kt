/*
 * Wraps an AdvistaSdk rewarded-video load behind BaseAdLoader. loadAd stores the LoadAd, builds
 * AdLoadParams from it and starts the load with a RewardAdEventListener that receives this
 * instance. mTemplateAd is internal, and readiness, show and release all act on whatever template
 * ad is stored there.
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

class AdvistaRewardVideoAd(val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {
    private var mContext: Activity? = null

    val simpleName = "loadRewardVideo___AdVista"
    internal var mTemplateAd: TemplateAd? = null
    override fun isReady(): Boolean {
        AdLogger.logBidding(
            "${simpleName}___isReady=${mTemplateAd?.adControllerProxy?.isReady}",
            loadAd
        )
        // Readiness comes only from the ad controller's own flag, so the result is false while no
        // template ad is stored.
        return mTemplateAd?.adControllerProxy?.isReady == true && mTemplateAd != null
    }

    override fun show() {
        mTemplateAd?.adControllerProxy?.showAd()

    }

    override fun release() {
        mTemplateAd?.adControllerProxy?.closeAd()
        mTemplateAd = null
    }


    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when the Context passed in is not an Activity.
        mContext = context as Activity
        setLoadAd(loadAd)
        val builder =
            AdLoadParams.Builder().setSposId(loadAd.codeId).setUserId(loadAd.userId ?: "")
                .setExtraInfo(getEncryptedRewardInfo(context)).setMute(this.loadAd?.videoMuted == 1)
                .setShakeButton(this.loadAd?.enableShake ?: false)
                .setLoadTimeOut(5000)

        val params = builder.build()
        AdvistaSdk.getInstance()
            .loadRewardVideoAd(mContext, params, RewardAdEventListener(this, loadAd))
    }

    // Bidding results are not reported for this network
    override fun reportWin(bindingData: BinddingData, highBidding: BinddingData) {
    }

    // Bidding results are not reported for this network
    override fun reportLoss(data: BinddingData) {
    }
}
