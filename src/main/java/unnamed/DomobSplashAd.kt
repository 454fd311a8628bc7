/*
 * Adapts the template splash SDK to BaseAdLoader. Unlike the other splash loaders here, load never
 * creates the ad object itself. It requests a splash through DMAdSdk and relies on
 * DomobSplashListener to store the result via setSplashAd. Until that happens, isReady stays false
 * and show, the bidding reports and release do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobSplashAd(
    val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>)?) -> Unit
) : BaseAdLoader() {
    private var mSplashAd: DMTemplateAd? = null
    private var mContext: Context? = null
    var simpleName = "loadSplash___DM"
    override fun isReady(): Boolean {
        AdLogger.log("${simpleName}___isReady=${mSplashAd?.isReady}", loadAd)
        return (mSplashAd != null && mSplashAd!!.isReady && mSplashAd != null)
    }

    override fun show() {
        getContainer()?.let { viewGroup ->
            mSplashAd?.showSplashAd(viewGroup)
        }
    }

    override fun reportLoss(loseBinding: BinddingData) {
        mSplashAd?.biddingFailed(
            loseBinding.getEcpm().toLong(),
            DMAdBiddingCode.UNKNOWN
        )
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast needs an Activity; any other Context makes load throw ClassCastException before
        // any request is made.
        mContext = context as Activity?
        this.loadAd = loadAd
        val config = DMAdConfig()
            .setRequestId(loadAd.appId)
            .setTemplateViewSize(
                AdLogger.getScreenWidthDp(context),
                AdLogger.getScreenHeightDp(context)
            )
            .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance()
            .loadSplashAdTemplate(context, config, DomobSplashListener(this, loadAd))

    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        // The win is reported with the losing bid's price, not this ad's own.
        mSplashAd?.biddingSuccess(loseBinding.getEcpm().toLong())
    }

    override fun release() {
        mSplashAd?.destroy()
        mSplashAd = null
    }

    /** The constructor callback, as DomobSplashListener names it. */
    val loadCallBack: ((Pair<Boolean, BaseAdLoader>)?) -> Unit get() = mLoadCallBack

    /** The accessors the listeners call statically. */
    companion object {
        @JvmStatic fun getSimpleName(ad: DomobSplashAd): String = ad.simpleName
        @JvmStatic fun getSplashAd(ad: DomobSplashAd): DMTemplateAd? = ad.mSplashAd
        @JvmStatic fun setSplashAd(ad: DomobSplashAd, splashAd: DMTemplateAd?) { ad.mSplashAd = splashAd }
    }
}
