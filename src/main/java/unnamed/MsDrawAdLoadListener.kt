/*
 * Turns draw-ad SDK events into state on a DrawAdLoader. A load failure sets adError and notifies
 * loadCallBack. A rendered ad is stored as drawAd, gets interaction and video listeners, and has
 * its view and price added to nativeAdViews. Playback failures go to drawListener. onLoadSuccess
 * only logs, so the loader's state is filled in at render time.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.draw.DrawAdLoadListener
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class MsDrawAdLoadListener(
        private val drawAdLoader: DrawAdLoader,
        private val loadAd: LoadAd?) : DrawAdLoadListener {
    override fun onLoadFail(error: AdError?) {
        logBidding(drawAdLoader.simpleName + "___onLoadFail___code=" + error?.code + ",msg=" + error?.message, loadAd)
        // A null SDK error gives the code string "null", because toString on a null value returns
        // that text, and a null message.
        drawAdLoader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        // 加载失败
        if (drawAdLoader?.loadCallBack != null) {
            drawAdLoader.loadCallBack?.invoke(Pair.create(false, drawAdLoader))
        }
    }

    override fun onLoadSuccess(ad: IDrawAd?) {
        // 加载成功
        logBidding(drawAdLoader.simpleName + "___onLoadSuccess", loadAd)
    }

    override fun onRenderSuccess(ad: IDrawAd?) {
        // 渲染成功
        drawAdLoader!!.drawAd = ad
        // The listeners are attached only after drawAd is set, so their callbacks find the ad
        // already on the loader.
        ad?.setInteractionListener(MsInteractionListener(drawAdLoader, loadAd))
        ad?.setOnDrawVideoListener(MsDrawVideoListener(drawAdLoader, loadAd))
        if (ad?.adView != null) {
            // An ad without a view is still kept as drawAd but not added to the list, and a
            // missing price counts as 0. Every render adds one entry, so the logged count grows
            // with each rendered ad.
            drawAdLoader.nativeAdViews.add(NativeAdView(ad?.adView, ad?.data?.price ?: 0))
        }
        logBidding(drawAdLoader.simpleName + "___onRenderSuccess___count=" + drawAdLoader.nativeAdViews.size, loadAd)
        // 渲染成功
        if (drawAdLoader?.loadCallBack != null) {
            drawAdLoader.loadCallBack?.invoke(Pair.create(true, drawAdLoader))
        }
    }

    override fun onAdFail(ad: IDrawAd?, error: AdError?, errorCode: Int) {
        logBidding(drawAdLoader.simpleName + "___onAdFail___code=" + error?.code + ",msg=" + error?.message, loadAd)
        //播放失败
        if (drawAdLoader?.drawListener != null) {
            // The show-failure message carries the same code and message text as the log line
            // above.
            drawAdLoader.drawListener?.onShowFail(drawAdLoader.simpleName + "___onAdFail___code=" + error?.code + ",msg=" + error?.message)
        }
    }
   

}
