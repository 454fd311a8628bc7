/*
 * Maps express feed ad events onto a TalnobexFeedAd. A request adds to the ad's ecpm. A rendered
 * view is stored, appended to nativeAdViews and reported as a load success. A no-fill result
 * stores an AdError and reports a load failure. Render and download failures, clicks, exposure and
 * close go to feedListener with the stored adView, and failures carry a null view.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.talnobex.common.Ilistener.XAdNativeExpressListener

/**
 * 旺脉信息流广告回调
 */
class TalnobexNativeExpressListener(
    private val wmFeedAd: TalnobexFeedAd,
    private val loadAd: LoadAd,
) : XAdNativeExpressListener {


    /**
     * 广告获取
     */
    override fun onAdRequest() {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onAdRequest", loadAd)
        // The price is added rather than assigned, so each request call raises ecpm by the ad's
        // current value. For example, starting at 0 with an ecpm of 50, two calls leave 100.
        wmFeedAd.ecpm += wmFeedAd.wmAdFeedAd?.ecpm ?: 0
    }

    /**
     * 广告渲染成功
     */
    override fun onRenderSuccess(view: View?, width: Int, height: Int) {
        wmFeedAd.adView = view
        // Each render appends one entry holding the view and the ad's ecpm (0 if absent), so
        // repeated renders build up entries in nativeAdViews.
        wmFeedAd.nativeAdViews.add(NativeAdView( wmFeedAd.adView ,wmFeedAd.wmAdFeedAd?.ecpm ?:0))
        wmFeedAd.getLoadCallBack().invoke(Pair.create(true, wmFeedAd))
    }


    /**
     * 广告渲染失败
     */
    override fun onRenderFailed(msg: String?) {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onExposureFailed___fail=$msg", loadAd)
        // A render failure goes to feedListener as a show failure with a null view; loadCallBack
        // is not called.
        wmFeedAd.feedListener?.onShowFail(null, "onRenderFailed___error=$msg")
    }

    /**
     * 广告点击回调
     */
    override fun onClick() {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onClick", loadAd)
        wmFeedAd.feedListener?.onClick(wmFeedAd.adView)
    }


    /**
     * 广告曝光回调
     * */
    override fun onExposure() {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onExposure", loadAd)
        wmFeedAd.feedListener?.onADShow(wmFeedAd.adView)
    }

    /**
     * 广告关闭回调
     */
    override fun onAdClose() {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onAdClose", loadAd)
        wmFeedAd.feedListener?.onAdClose(wmFeedAd.adView)
    }

    /**
     * 广告无填充
     */
    override fun onNoAd(error: String?) {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onNoAd___error=${error}", loadAd)
        // No fill always uses the fixed load-fail code, together with the SDK's message.
        wmFeedAd.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
            error
        )
        wmFeedAd.getLoadCallBack().invoke(Pair.create(false, wmFeedAd))
    }


    /**
     * 广告视频
     */
    override fun onADIsVideo(isVideo: Boolean) {
    }


    /**
     * 广告下载失败
     */
    override fun onAdDownloadFail(error: String?) {
        AdLogger.logBidding("${wmFeedAd.simpleName}___onAdDownloadFail___fail=$error", loadAd)
        // A download failure is also reported as a show failure.
        wmFeedAd.feedListener?.onShowFail(null, "onAdDownloadFail___error=$error")
    }

    /**
     * 广告下载完成
     */
    override fun onAdDownloadSuccess() {
        // Download success is only logged.
        AdLogger.logBidding("${wmFeedAd.simpleName}___onAdDownloadSuccess", loadAd)
    }


}
