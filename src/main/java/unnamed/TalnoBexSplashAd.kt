/*
 * Adapts WMAdSplashad to BaseAdLoader. load creates the ad and starts it with a WmSplashListener
 * bound to this loader and its LoadAd. The other methods then act on that ad, returning false or
 * doing nothing while it is null. wmSplashAd and loadCallBack give read-only access to the ad and
 * to the constructor callback.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdSplashad
import cj.mobile.wm.common.bean.WMAdSlot

/**
 * TalnoBex splash adapter built on WMAdSplashad.
 */
class TalnoBexSplashAd(
    val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>)?) -> Unit,
) : BaseAdLoader() {
    private var mWMAdSplashAd: WMAdSplashad? = null
    private var mContext: Context? = null
    var simpleName = "loadSplash___WM"
    val wmSplashAd get() = mWMAdSplashAd
    val loadCallBack get() = mLoadCallBack
    override fun isReady(): Boolean {
        AdLogger.log("${simpleName}___isReady=${mWMAdSplashAd?.isReady}", loadAd)
        return (mWMAdSplashAd != null && mWMAdSplashAd?.isReady ?: false && mWMAdSplashAd != null)
    }

    override fun show() {
        // Nothing is shown if the container is null.
        this.viewGroup?.let { viewGroup ->
            mWMAdSplashAd?.show(viewGroup)
        }
    }

    override fun reportLoss(loseBinding: BinddingData) {
        // Passes null info, so no price from either binding is sent.
        mWMAdSplashAd?.sendLossNotificationWithInfo(null)
    }

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        val slot = WMAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdSize(AdLogger.getScreenWidthPx(context), context.resources.displayMetrics.heightPixels)
            .builder()
        mWMAdSplashAd = WMAdSplashad()
        mWMAdSplashAd?.load(slot, WmSplashListener(this, loadAd))

    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        mWMAdSplashAd?.sendWinNotificationWithInfo(null)
    }

    override fun release() {
        mWMAdSplashAd?.destroy()
        mWMAdSplashAd = null
    }
}
