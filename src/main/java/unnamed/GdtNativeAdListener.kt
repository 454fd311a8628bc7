/*
 * Receives GDT native express ad events for a GdtDrawAdLoader and turns them into loader state and
 * one load callback. onADLoaded stores the batch and renders each view. Each render then reports
 * back through onRenderSuccess, which adds a NativeAdView, or onRenderFail, which is only counted.
 * When every view has reported, the load counts as a success if any render succeeded. An empty
 * batch, a batch whose renders all failed, or onNoAD records an AdError and reports failure
 * instead. Click and exposure events are passed on to the loader's drawListener.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class GdtNativeAdListener(
    private val loader: GdtDrawAdLoader,
    private val loadAd: LoadAd
) : NativeExpressAD.NativeExpressADListener {

    private var renderFailCount = 0

    override fun onADClicked(adView: NativeExpressADView?) {
        AdLogger.logBidding("${loader.simpleName}___onADClicked", loadAd)
        loader.drawListener?.onClick()
    }

    override fun onADClosed(adView: NativeExpressADView?) {
        AdLogger.logBidding("${loader.simpleName}___onADClosed", loadAd)
        // Closed views are destroyed at once and are not kept for reuse.
        if (adView != null) {
            adView.destroy()
        }
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        AdLogger.logBidding("${loader.simpleName}___onADExposure", loadAd)
        loader.drawListener?.onShow()
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
        AdLogger.logBidding("${loader.simpleName}___onADLeftApplication", loadAd)
    }

    override fun onADLoaded(adList: MutableList<NativeExpressADView>?) {
        AdLogger.logBidding("${loader.simpleName}___onADLoaded___adCount=${adList?.size}", loadAd)

        // A null or empty list counts as no fill. It records the error registered under 30004 and
        // reports failure without touching the stored lists.
        if (adList.isNullOrEmpty()) {
            loader.adError = AdError(
                "${ErrorCodeEnum.get(30004)?.code}",
                "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}"
            )

            AdLogger.logBidding("${loader.simpleName}___onADLoaded___暂无广告填充", loadAd)
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        }else{
            // Both lists are reset so that the completion check counts only this batch.
            loader.adNativeList.clear()
            loader.adNativeList.addAll(adList)
            loader.nativeAdViews.clear()
            renderFailCount = 0

            for(ad in adList){
                ad.render()
            }
        }
    }

    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        AdLogger.logBidding(
            "${loader.simpleName}___onNoAD__errorCode=${error?.errorCode}__errorMsg=${error?.errorMsg}",
            loadAd
        )

        loader.adError = AdError(
            "${error?.errorCode}",
            error?.errorMsg
        )

        // Failure is reported after the error is stored, so the callback can read it.
        loader.isLoadSuccess = false
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
        AdLogger.logBidding("${loader.simpleName}___onRenderFail", loadAd)
        // Failed views are counted but not kept, so that loading completes once every view has
        // reported back.
        adView?.let { renderFailCount++ }

        // A batch where every render failed reports failure.
        if(loader.nativeAdViews.size + renderFailCount == loader.adNativeList.size){
            if (loader.nativeAdViews.isEmpty()) {
                loader.adError = AdError("${ErrorCodeEnum.get(30004)?.code}", "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}")
                loader.isLoadSuccess = false
                loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
            } else {
                loader.isLoadSuccess = true
                loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
            }
        }
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        adView?.let {
            AdLogger.logBidding("${loader.simpleName}___onRenderSuccess", loadAd)

            loader.setupAdView(adView)
            // The ecpm adds up across rendered views, and a negative value adds 0. For example,
            // views at 100 and -1 raise the total by 100.
            loader.ecpm = loader.ecpm+if(it.ecpm<0) 0 else it.ecpm
            loader.nativeAdViews.add(
                NativeAdView(adView, if(loader.loadAd?.bindingType == 3){
                    if(it.ecpm>0) it.ecpm else loader.loadAd?.targetPrice?:0
                } else{
                    if(it.ecpm>0) it.ecpm else 0
                })
            )

            if(loader.nativeAdViews.size + renderFailCount == loader.adNativeList.size){
                loader.isLoadSuccess = true
                loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
            }
        }
    }
}
