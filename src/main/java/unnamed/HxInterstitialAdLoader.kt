/*
 * Loads an HX native express ad (HX's feed in the dispatcher) and forwards bidding results to it. loadAd stores
 * the context and LoadAd, builds a request whose width and height are converted from dp to pixels,
 * and loads with an HxAdListener bound to this loader and the request. Readiness, win, loss and
 * destroy all act on the single mNativeAd. Once it is null, isReady returns false and the other
 * calls do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.welbetia.sdk.api.natives.HXNativeAd
import com.welbetia.sdk.api.natives.HXNativeAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class HxInterstitialAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    private var simpleName = "loadInterstitial___HX"

    init {
        this.mLoadCallBack = mLoadCallBack
    }

    private var mContext: Context? = null
    private var mNativeAd: HXNativeAd? = null

    override fun isReady(): Boolean {
        // Is false until an ad object exists and reports ready; the log line shows the SDK's own
        // ready value.
        val ready = mNativeAd != null && mNativeAd!!.isReady() && mNativeAd != null
        AdLog.log(simpleName + "___isReady=" + mNativeAd?.isReady(), loadAd)
        return ready
    }


    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? {
        return mLoadCallBack
    }



    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        setLoadAd(loadAd)

        // A missing width or height becomes 0 dp before the conversion to pixels. Mute is on only
        // when getVideoMuted() is 1.
        val adRequest = HXNativeAdRequest.Builder()
            .setSlotId(loadAd.getCodeId())
            .setWidthInPx(
                AdLogger.dpToPx(context, (loadAd.getWidth() ?: 0).toFloat())
            )
            .setHeightInPx(
                AdLogger.dpToPx(context, (loadAd.getHeight() ?: 0).toFloat())
            )
            .setMute(this.loadAd?.getVideoMuted() == 1)
            .build()
        //建议传入 Activity 避免展示时的上下文异常造成无法展示问题
        mNativeAd = HXNativeAd(context, adRequest,
            HxAdListener(this,loadAd)
        )
        // Loading starts immediately; results arrive through HxAdListener.
        mNativeAd!!.loadAd()
    }

    /**
     * 赢得竞价调用
     *
     * @param cost   成本价
     */
    override fun reportWin(expectLoad: BinddingData, cost: BinddingData) {
        // Reports the cost bid's price to the SDK as the win price.
        if (mNativeAd != null) {
            //win 赢得竞价调用 price 成本价
            mNativeAd!!.win(getBidPrice(cost).toDouble())
        }
    }

    /**
     * 竞价失败调用
     *
     * @param data 竞胜方的竞价数据
     */
    override fun reportLoss(data: BinddingData) {
        if (mNativeAd != null) {
            //loss 竞败方调用
            mNativeAd!!.loss(getBidPrice(data).toDouble())
        }
    }

    /**
     * Clearing the reference makes isReady false and turns later win or loss calls into no-ops.
     */
    fun destroy() {
        if (mNativeAd != null) {
            mNativeAd!!.destroy()
        }
        mNativeAd = null
    }


    override fun release() {
        destroy()
    }

    override fun show() {}

    companion object {
        @JvmStatic
        fun getSimpleName(loader: HxInterstitialAdLoader) = loader.simpleName
    }
}
