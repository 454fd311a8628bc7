/*
 * Relays the Zhongcheng native express SDK's listener events into a ZcNativeExpressAdapter,
 * logging each one with the adapter's simpleName. On success it creates a fresh FrameLayout
 * container, attaches the express ad to it and shows it. It then records the container in
 * nativeAdViews and reports true through loadCallBack. A load failure stores an AdError and
 * reports false. Click, close and exposure are passed to feedListener with that container, so they
 * refer to the view created on success.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.widget.FrameLayout
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdNativeExpress

class ZcExpressListener(
    val adapter: ZcNativeExpressAdapter,
    val loadAd: LoadAd,
    val context: Context
) : SAAdNativeExpress.SANativeExpressListener {
    override fun onAdFailed(err: StarsAdError?) {
        "${adapter.simpleName}___onAdFailed___code=${err?.code},message=${err?.msg}".logBidding(
            loadAd
        )
        adapter.adError = AdError(err?.code.toString(), err?.msg)
        adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
    }

    override fun onAdSucceed() {
        "${adapter.simpleName}___onAdSucceed".logBidding(loadAd)
        adapter.nativeAdViews.clear()
        // A missing ad or ecpm adds 0, so ecpm grows only by the price the ad reports.
        adapter.ecpm += (ZcNativeExpressAdapter.getNativeExpressAd(adapter)?.ecpm ?: 0)
        adapter.container = FrameLayout(context)
        ZcNativeExpressAdapter.getNativeExpressAd(adapter)?.setAdContainer(adapter.container)
        ZcNativeExpressAdapter.getNativeExpressAd(adapter)?.show()
        adapter.nativeAdViews.add(
            NativeAdView(
                adapter.container,
                ZcNativeExpressAdapter.getNativeExpressAd(adapter)?.ecpm ?: 0
            )
        )
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))
    }

    override fun onAdRenderSuccess() {
        "${adapter.simpleName}___onAdRenderSuccess".logBidding(loadAd)
    }

    override fun onAdRenderFailed() {
        "${adapter.simpleName}___onAdRenderFailed".logBidding(loadAd)
        // Adds a NativeAdView built with no arguments and reports false, without clearing the
        // entries already in the list.
        adapter.nativeAdViews.add(NativeAdView())
        adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
    }

    override fun onAdClicked() {
        "${adapter.simpleName}___onAdClicked".logBidding(loadAd)
        adapter.feedListener?.onClick(adapter.container)
    }

    override fun onAdClose() {
        "${adapter.simpleName}___onAdClose".logBidding(loadAd)
        adapter.feedListener?.onAdClose(adapter.container)
    }

    override fun onAdExposure() {
        "${adapter.simpleName}___onAdExposure".logBidding(loadAd)
        adapter.feedListener?.onADShow(adapter.container)
    }
}
