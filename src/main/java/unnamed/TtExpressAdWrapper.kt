/*
 * Loads a banner express ad through TTAdNative and shows it in viewGroup. loadBannerAd starts the
 * load with a CsjNativeAdListener bound to this wrapper. isReady becomes true once
 * mTTNativeExpressAd is set, and show then wires the callbacks, renders and places the ad view.
 * release destroys the ad and clears the field, so isReady is false again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TtExpressAdWrapper(private var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :BaseAdLoader() {
    var simpleName = "loadBanner___Csj"

    override fun show() {
        // Callbacks are attached before render() so that events raised during rendering reach this
        // wrapper. Existing children of viewGroup are removed so only this ad view is shown.
        mTTNativeExpressAd?.setExpressInteractionListener(ExpressAdInteractionCallback(this))
        mTTNativeExpressAd?.setDislikeCallback(mContext, DislikeInteractionCallback(this))
        mTTNativeExpressAd?.render()
        val view = mTTNativeExpressAd?.expressAdView
        viewGroup?.removeAllViews()
        viewGroup?.addView(view)

    }

    override fun reportWin(data: BinddingData, bindingData: BinddingData) {

    }


    override fun reportLoss(data: BinddingData) {
        return
    }



    override fun release() {
        mTTNativeExpressAd?.destroy()
        mTTNativeExpressAd = null
    }

    override fun isReady(): Boolean {
        return mTTNativeExpressAd != null
    }



    var mTTNativeExpressAd: TTNativeExpressAd? = null




    var mContext: Activity? = null
    /**
     * The context must be an Activity or the cast throws. The accepted width comes from
     * getScreenWidthDp, while the height is the full screen height in dp.
     */
    fun loadBannerAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mContext = context as Activity
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(loadAd.codeId).setSupportDeepLink(true)
            .setExpressViewAcceptedSize(
                AdLogger.getScreenWidthDp(context),
                context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density
            ).setAdLoadType(TTAdLoadType.PRELOAD).build()
        mTTAdNative.loadBannerExpressAd(adSlot, CsjNativeAdListener(this,loadAd))


    }

    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)?
        get() = mLoadCallBack
}
