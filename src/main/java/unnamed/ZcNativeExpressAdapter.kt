/*
 * Loads one native express ad through SAAdManager and passes bidding outcomes to it. load creates
 * the ad, attaches a ZcExpressListener given this adapter, the LoadAd and the context, and then
 * starts loading. release destroys the ad and clears its reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.widget.FrameLayout
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.teltalor.zhongcheng.sa.api.SAAdNativeExpress

class ZcNativeExpressAdapter(
    private val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit
) : BaseAdLoader() {
    private var mContainer: FrameLayout? = null
    private var mNativeExpressAd: SAAdNativeExpress? = null
    private var mContext: Activity? = null
    internal var simpleName: String = "loadFeed___ZC"

    companion object {
        @JvmStatic
        fun getContainer(adapter: ZcNativeExpressAdapter): FrameLayout? = adapter.mContainer

        @JvmStatic
        fun getNativeExpressAd(adapter: ZcNativeExpressAdapter): SAAdNativeExpress? = adapter.mNativeExpressAd

        @JvmStatic
        fun getSimpleName(adapter: ZcNativeExpressAdapter): String = adapter.simpleName

        @JvmStatic
        fun setContainer(adapter: ZcNativeExpressAdapter, container: FrameLayout?) {
            adapter.mContainer = container
        }
    }

    override fun reportWin(bestAdInfo: BinddingData, bestBiddAdInfo: BinddingData) {
        // Win and loss both call doBiding with the flag and the price taken from the passed
        // bidding data. If no ad has been created, they do nothing.
        mNativeExpressAd?.doBiding(true, getBidPrice(bestBiddAdInfo))
    }

    override fun reportLoss(lossAdInfo: BinddingData) {
        mNativeExpressAd?.doBiding(false, getBidPrice(lossAdInfo))
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException unless the context is an Activity.
        this.mContext = context as Activity
        this.setLoadAd(loadAd)
        mNativeExpressAd = SAAdManager.createNativeExpressAd(mContext, loadAd.codeId)
        mNativeExpressAd?.setADListener(ZcExpressListener(this,loadAd,context))
        mNativeExpressAd?.load()
    }

    fun isBiddingSupported(): Boolean {
        return true
    }

    fun onExposure() {
    }

    /**
     * Readiness only checks that an ad object exists. It is true from the moment load creates one,
     * before any load result arrives, until release.
     */
    override fun isReady(): Boolean = mNativeExpressAd != null

    /** Feed ads are shown by the app from nativeAdViews; show does nothing. */
    override fun show() {}

    override fun release() {
        mNativeExpressAd?.destroy()
        mNativeExpressAd = null
    }

    fun getLoadCallBack() = mLoadCallBack
}
