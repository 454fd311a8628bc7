/*
 * Turns native express ad SDK callbacks into results on a NativeExpressAdWrapper2. Clicks, closes
 * and exposures are passed on to the wrapper's feedListener. A non-empty load replaces the
 * wrapper's adNativeList, clears nativeAdViews and renders every view. Each render then reports
 * back through onRenderSuccess or onRenderFail. Once successes plus failures equal the loaded
 * count, mLoadCallBack is invoked with true or false.
 */
package unnamed

import android.util.Pair

import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class NativeFeedAdListener constructor(private val wrapper: NativeExpressAdWrapper2, private val loadAd: LoadAd) : NativeExpressAD.NativeExpressADListener {

    /**
     * Render failures in the current batch. Reset on every non-empty load so the completion check
     * counts only this batch.
     */
    private var renderFailCount = 0

    override fun onADClicked(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.simpleName}___onADClicked", loadAd)
        wrapper.feedListener?.onClick(adView)
    }

    override fun onADClosed(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.simpleName}___onADClosed",loadAd)
        // The view is destroyed before feedListener is told, so the listener receives a view that
        // is already destroyed.
        adView?.destroy()
        wrapper.feedListener?.onAdClose(adView)
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.simpleName}___onADExposure", loadAd)
        wrapper.feedListener?.onADShow(adView)
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.simpleName}___onADLeftApplication",loadAd)
    }

    override fun onADLoaded(adViews: MutableList<NativeExpressADView>?) {
        AdLogger.log("${wrapper.simpleName}___onADLoaded___adCount=${adViews?.size}",loadAd)
        if (null == adViews || adViews.isEmpty()) {
            // A null or empty list is reported as a failed load using ErrorCodeEnum entry 30004,
            // and nothing is rendered.
            val error = ErrorCodeEnum[30004]
            wrapper.adError = (
                AdError(
                error?.code.toString(),
                "onFeedloadFail___${ErrorCodeEnum[30004]?.content}"))
            AdLogger.log("${wrapper.simpleName}___onADLoaded___暂无广告填充",loadAd)
            wrapper.mLoadCallBack?.invoke(Pair.create(false, wrapper))
        }else {
            // The previous batch is replaced, and rendered views are cleared so that the
            // completion check starts from zero.
            wrapper.adNativeList.clear()
            wrapper.adNativeList.addAll(adViews)
            wrapper.nativeAdViews.clear()
            renderFailCount = 0
            for (ads in adViews) {
                ads.render()
            }
        }
    }

    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        AdLogger.log("${wrapper.simpleName}___onNoAD__errorCode=${error?.errorCode}__errorMsg=${error?.errorMsg}",loadAd)
        // A null error still yields an AdError, with the code text "null", because toString on a
        // null receiver returns "null".
        wrapper.adError = (AdError(error?.errorCode.toString(),error?.errorMsg))
        wrapper.isLoadSuccess = false
        wrapper.mLoadCallBack?.invoke(Pair.create(false, wrapper))
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.simpleName}___onRenderFail",loadAd)
        if (adView != null) {
            // Failed views are counted but not kept, so that loading completes once every view has reported back
            renderFailCount++
            // With three views loaded, this fires on the third report, passing true only if at
            // least one render succeeded.
            if (wrapper.nativeAdViews.size + renderFailCount == wrapper.adNativeList.size) {
                // Every view failed to render, so the batch is reported as failed with the same
                // 30004 entry as an empty load.
                if (wrapper.nativeAdViews.isEmpty()) {
                    val error = ErrorCodeEnum[30004]
                    wrapper.adError = AdError(error?.code.toString(), "onFeedloadFail___${error?.content}")
                    wrapper.isLoadSuccess = false
                    wrapper.mLoadCallBack?.invoke(Pair.create(false, wrapper))
                } else {
                    wrapper.isLoadSuccess = true
                    wrapper.mLoadCallBack?.invoke(Pair.create(true, wrapper))
                }
            }
        }
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        if (adView != null) {
            AdLogger.log("${wrapper.simpleName}___onRenderSuccess",loadAd)
            wrapper.setupAdView(adView)
            // Each successful view adds its eCPM to the wrapper total, with negatives counted as
            // zero: views reporting 120 and -1 add 120.
            wrapper.ecpm += if (adView.ecpm < 0) 0 else adView.ecpm
            // Binding type 3 falls back to the target price when the view reports no eCPM
            wrapper.nativeAdViews.add(
                NativeAdView(
                    adView,
                    if (wrapper.loadAd?.bindingType == 3) {
                        // With binding type 3, an eCPM of 0 and a targetPrice of 150, the stored
                        // price is 150; with another binding type it is 0.
                        if (adView.ecpm > 0) {
                            adView.ecpm
                        } else {
                            wrapper.loadAd?.targetPrice ?: 0
                        }
                    } else {
                        if (adView.ecpm > 0) {
                            adView.ecpm
                        } else {
                            0
                        }
                    }
                )
            )
            // The same check as in onRenderFail, so whichever callback delivers the last report
            // fires mLoadCallBack. For example, with 3 views, 2 successes and 1 failure, it fires
            // on the third report.
            if (wrapper.nativeAdViews.size + renderFailCount == wrapper.adNativeList.size) {
                wrapper.isLoadSuccess = true
                wrapper.mLoadCallBack?.invoke(Pair.create(true, wrapper))
            }
        }
    }
}
