package unnamed

import android.util.Pair
import com.jalnotra.open.NativeAd
import com.jalnotra.open.interfaces.AdViewNativeListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 厂商模板广告加载回调监听，处理加载结果并通知加载回调
 */
internal class NativeAdLoadListener2(
    private val feedLoader: JalnotraFeedAdHolder,
    private val loadAd: LoadAd
) : AdViewNativeListener {
    override fun onNativeAdReceiveFailed(error: String?) {
        AdLog.logAd("${feedLoader.simpleName}___onError___error=$error", loadAd)
        feedLoader.adError = AdError("${ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code}", error)
        feedLoader.getLoadCallBack()?.invoke(Pair.create(false, feedLoader))
    }

    override fun onNativeAdReceived(data: ArrayList<NativeAd>?) {
        // A null or empty list fails the load with error 30004 and stops here.
        if (data.isNullOrEmpty()) {
            feedLoader.adError = AdError("${ErrorCodeEnum.get(30004)?.code}", "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}")
            AdLog.logAd("${feedLoader.simpleName}___onNativeAdReceived__暂无广告填充", loadAd)
            feedLoader.getLoadCallBack()?.invoke(Pair.create(false, feedLoader))
            return
        }
        // Earlier ads are cleared so the lists hold only this batch.
        feedLoader.nativeAdViews.clear()
        feedLoader.adList.clear()
        feedLoader.adList.addAll(data)
        // Only the first ad is priced and rendered. Its price goes through toInt() and replaces the
        // ecpm of any earlier batch. The load callback is not called on this path.
        data.get(0).let {
            feedLoader.ecpm = it.price.toInt()
            it.renderExpressNativeAd(JalnotraNativeAdForwarder(feedLoader, loadAd, it, data))
        }
    }

}
