/*
 * Loads and shows a splash ad through the Welbetia HXSplashAd SDK and forwards bidding results to
 * it. load builds a request for the codeId slot, always muted, and starts loading with a
 * WelbetiaSplashLoadListener. show, reportWin, reportLoss and release all act on mSplashAd, and
 * release destroys and clears it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.welbetia.sdk.api.splash.HXSplashAd
import com.welbetia.sdk.api.splash.HXSplashAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class WelbetiaSplashLoader internal constructor(
    private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>)) -> Unit
) : BaseAdLoader() {
    private var mContext: Context? = null
    internal var mSplashAd: HXSplashAd? = null
    internal var simpleName: String = "loadSplash___HX"

    override fun isReady(): Boolean {
            AdLogger.log("${simpleName}___isReady=${mSplashAd?.isReady}", loadAd)
            // Elvis binds tighter than &&, so this is true only when an ad exists and reports
            // isReady.
            return mSplashAd?.isReady?:false && mSplashAd != null
        }

    override fun show() {
        val group = container
        // Nothing is shown when container is null.
        if (group != null) mSplashAd?.showAd(group)
    }

    override fun reportLoss(data: BinddingData) {
        mSplashAd?.loss(getBidPrice(data).toDouble())
    }

    override fun reportWin(data: BinddingData, loss: BinddingData) {
        // The win report passes the price of loss, not of data.
        mSplashAd?.win(getBidPrice(loss).toDouble())
    }

    override fun release() {
        mSplashAd?.destroy()
        mSplashAd = null
    }

    val loadCallBack: ((Pair<Boolean, BaseAdLoader>)) -> Unit
        get() = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        val splashAdRequest = HXSplashAdRequest.Builder()
            .setSlotId(loadAd.codeId)
            .setMute(true)
            .build()
        mSplashAd = HXSplashAd(context, splashAdRequest, WelbetiaSplashLoadListener(this, loadAd))
        mSplashAd?.loadAd()
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: WelbetiaSplashLoader): String = loader.simpleName
    }
}
