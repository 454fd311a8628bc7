/*
 * Wraps a Magic splash ad. load builds a MagicSplashAd sized to the screen width and display
 * height, then starts loading it with a MagicSplashLoadListener. isReady, show and sendLoss act on
 * that instance, and destroy destroys it and clears the reference.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.magic.mgc.ad.splash.MagicSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class MagicSplashLoader internal constructor(
    private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>)) -> Unit
) : BaseAdAdapter() {
    private var mContext: Context? = null
    internal var mMagicSplashAd: MagicSplashAd? = null
    internal var simpleName: String = "loadSplash___Magic"

    override fun isReady(): Boolean {
            AdLogger.log("${simpleName}___isReady=${mMagicSplashAd?.isDataTimeout}", loadAd)
            // Ready only when an ad object exists and it does not report timed-out data. A null
            // timeout flag counts as not timed out.
            return if (mMagicSplashAd?.isDataTimeout?:false) false else mMagicSplashAd != null
        }

    override fun show() {
        val group = container
        if (group != null) mMagicSplashAd?.show(activity, group)
    }

    override fun sendLoss(data: BinddingData) {
        // Passes the price from data to lossTracker along with a fixed code.
        mMagicSplashAd?.lossTracker(getBidPrice(data), "101")
    }

    override fun sendWin(data: BinddingData, loss: BinddingData) {
    }

    override fun destroy() {
        mMagicSplashAd?.destroy()
        mMagicSplashAd = null
    }

    val loadCallBack: ((Pair<Boolean, BaseAdLoader>)) -> Unit
        get() = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        this.loadAd = loadAd
        val mParam = HashMap<String, String>().apply {
            put("ExtraTolerateTimeoutKey", "5")
            put("ExtraVideoMuteKey", if (loadAd.videoMuted == 1) "0" else "1")
        }

        // Height comes straight from displayMetrics, while width goes through
        // AdLogger.getScreenWidthPx.
        mMagicSplashAd = MagicSplashAd(
            mContext,
            loadAd.codeId,
            AdLogger.getScreenWidthPx(context),
            context.resources.displayMetrics.heightPixels,
            mParam
        ).apply {
            this.loadAd(MagicSplashLoadListener(this@MagicSplashLoader, loadAd))
        }
    }
}
