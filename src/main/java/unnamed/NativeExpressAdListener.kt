/*
 * Relays render and interaction events of a native express ad to a FanweiFeedLoader, logging each
 * one through AdLogger. The Ref.ObjectRef holds the ad view shared with the caller:
 * onRenderSuccess replaces it with the rendered view, and later click, show and dismiss events
 * pass that view to the loader's feed listener. Load completion is signaled only after rendering,
 * through the loader's loadCallBack: true on success and false on failure.
 */
package unnamed

import android.util.Pair
import android.view.View

import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd
import com.obdavio.adsdk.lib.model.AdError

import kotlin.jvm.internal.Ref

class NativeExpressAdListener(
    private val feedAdLoader: FanweiFeedLoader, private val loadAd: LoadAd, private val advertView: Ref.ObjectRef<View>
) : PtgNativeExpressAd.AdInteractionListener {

    override fun onAdClicked() {
        AdLogger.log(feedAdLoader.simpleName + "___onAdClicked", loadAd)
        feedAdLoader.getFeedListener()?.onClick(advertView.element)
    }

    override fun onAdDismiss() {
        AdLogger.log(feedAdLoader.simpleName + "___onAdDismiss", loadAd)
        feedAdLoader.getFeedListener()?.onAdClose(advertView.element)
    }

    override fun onAdShow() {
        AdLogger.log(feedAdLoader.simpleName + "___onAdShow", loadAd)
        feedAdLoader.getFeedListener()?.onADShow(advertView.element)
    }

    override fun onRenderSuccess(view: View) {
        AdLogger.log(feedAdLoader.simpleName + "___onRenderSuccess", loadAd)
        // The rendered view is the one the feed listener's events name from now on.
        advertView.element = view
        // Clearing first leaves exactly one NativeAdView in the list. It carries the ad's ecpm as
        // an Int, or 0 when the ad or its ecpm is null.
        feedAdLoader.getNativeAdViews().clear()
        feedAdLoader.getNativeAdViews().add(NativeAdView(advertView.element, feedAdLoader.ptgNativeExpressAd?.ecpm?.toInt() ?: 0))
        feedAdLoader.loadCallBack?.invoke(Pair.create<Boolean, BaseAdLoader>(true, feedAdLoader))
    }

    override fun onRenderFail(adError: AdError?) {
        AdLogger.log(
            feedAdLoader.simpleName + "___onRenderError___code=" + adError?.errorCode + ",message=" + adError?.message, loadAd
        )
        feedAdLoader.getFeedListener()?.onShowFail(advertView.element, "广告渲染失败:code=" + adError?.errorCode + ",message=" + (adError?.message ?: null.toString()))
        feedAdLoader.loadCallBack?.invoke(Pair.create<Boolean, BaseAdLoader>(false, feedAdLoader))
    }
}
