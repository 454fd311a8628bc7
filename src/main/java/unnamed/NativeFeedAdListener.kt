package unnamed

import android.util.Pair

import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * A load counts as complete only after every loaded view has reported a render result, whether
 * success or failure.
 */
class NativeFeedAdListener constructor(private val wrapper: NativeExpressAdWrapper, private val loadAd: LoadAd) : NativeExpressAD.NativeExpressADListener {

    override fun onADClicked(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.tag}___onADClicked", loadAd)
        wrapper.adFeedListener?.onClick(adView)
    }

    override fun onADClosed(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.tag}___onADClosed",loadAd)
        adView?.destroy()
        wrapper.adFeedListener?.onAdClose(adView)
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.tag}___onADExposure", loadAd)
        wrapper.adFeedListener?.onADShow(adView)
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.tag}___onADLeftApplication",loadAd)
    }

    override fun onADLoaded(adViews: MutableList<NativeExpressADView>?) {
        AdLogger.log("${wrapper.tag}___onADLoaded___adCount=${adViews?.size}",loadAd)
        // A null or empty list is reported as a load failure with error code 30004.
        if (null == adViews || adViews.isEmpty()) {
            val error = ErrorCodeEnum[30004]
            wrapper.reportError(
                AdError(
                error?.code.toString(),
                "onFeedloadFail___${ErrorCodeEnum[30004]?.content}"))
            AdLogger.log("${wrapper.tag}___onADLoaded___暂无广告填充",loadAd)
            wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
        }else {
            // Replaces the previous batch and resets renderedAds, so the completion count starts
            // at zero for this batch.
            wrapper.expressAdViews.clear()
            wrapper.expressAdViews.addAll(adViews)
            wrapper.renderedAds.clear()
            for (ads in adViews) {
                // Render results arrive through onRenderSuccess and onRenderFail.
                ads.render()
            }
        }
    }

    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        AdLogger.log("${wrapper.tag}___onNoAD__errorCode=${error?.errorCode}__errorMsg=${error?.errorMsg}",loadAd)
        wrapper.reportError(AdError(error?.errorCode.toString(),error?.errorMsg))
        // A no-fill result marks the load as unfinished before failure is reported.
        wrapper.isLoadFinished = false
        wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
        AdLogger.log("${wrapper.tag}___onRenderFail",loadAd)
        if (adView != null) {
            // Failed views are still counted so that loading completes once every view has reported back
            wrapper.renderedAds.add(
                NativeAdView(
                    adView,
                    if (wrapper.loadAd?.bindingType == 3) {
                        // With binding type 3, ecpm 0 and targetPrice 50, the price is 50; with
                        // other binding types it would be 0.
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
            // With three views loaded, this fires on the third report, passing true even if some
            // renders failed.
            if (wrapper.renderedAds.size == wrapper.expressAdViews.size) {
                wrapper.isLoadFinished = true
                wrapper.loadCallBack?.invoke(Pair.create(true, wrapper))
            }
        }
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        if (adView != null) {
            AdLogger.log("${wrapper.tag}___onRenderSuccess",loadAd)
            wrapper.addAdView(adView)
            // Sums eCPM across successful renders, treating negatives as 0; 120 and -1 give 120.
            wrapper.ecpm += if (adView.ecpm < 0) 0 else adView.ecpm
            // Binding type 3 falls back to the target price when the view reports no eCPM
            wrapper.renderedAds.add(
                NativeAdView(
                    adView,
                    if (wrapper.loadAd?.bindingType == 3) {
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
            // Same completion rule as onRenderFail, so whichever callback reports last triggers
            // loadCallBack.
            if (wrapper.renderedAds.size == wrapper.expressAdViews.size) {
                wrapper.isLoadFinished = true
                wrapper.loadCallBack?.invoke(Pair.create(true, wrapper))
            }
        }
    }
}
