/*
 * Turns the native express SDK's load callbacks into the shared state of a ValnoLixFeedAd. A failure
 * or an empty list records an AdError on feedAd and calls its loadCallBack with false. A non-empty
 * list is stored on feedAd and its first ad is sent to render with NativeExpressAdListener2, so on
 * that path this class reports no result itself.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAdLoadListener
import com.valnolix.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * ValnoLix 原生模板广告加载回调监听
 * 用于处理广告加载成功与失败的回调逻辑
 */
class NativeExpressLoadCallback(private val feedAd: ValnoLixFeedAd, private val loadAd: LoadAd?) : ValnoLixNativeExpressAdLoadListener {

    override fun onAdLoadFail(e: AdError?) {
        AdLog.logBidding(feedAd.simpleName + "___onAdLoadFail___code=" + e?.code + ",msg=" + e?.message, feedAd.loadAd)
        // A null error still yields a record, since calling toString() on null gives the text
        // "null" for both code and message.
        feedAd.adError = com.teltalor.sdk.loadAd.model.AdError(e?.code.toString(), e?.message.toString())
        feedAd.loadCallBack?.invoke(Pair.create(false, feedAd))
    }

    override fun onAdLoadSuccess(nativeAdList: List<NativeExpressAd?>?) {
        // 如果广告列表有效，进行处理
        if (nativeAdList != null && nativeAdList.isNotEmpty()) {
            AdLog.logBidding(feedAd.simpleName + "___onAdLoadSuccess", loadAd)

            // 清空旧列表，并将加载成功的广告数据存入本地列表
            feedAd.adList.clear()
            feedAd.expressAdList.addAll(nativeAdList)

            // 从列表中取出第一条广告进行模板渲染
            val ad: NativeExpressAd? = feedAd.expressAdList[0]
            // A null first entry throws here instead of reaching the failure callback.
            ad!!.render(NativeExpressAdListener2(feedAd, loadAd, ad))
        } else {
            // 广告列表为空时，视为无广告填充
            AdLog.logBidding(feedAd.simpleName + "___onAdLoadSuccess___暂无广告填充", loadAd)
            feedAd.adError = com.teltalor.sdk.loadAd.model.AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content)
            AdLog.logBidding(feedAd.simpleName + "___onAdLoadSuccess___暂无广告填充", feedAd.loadAd)
            feedAd.loadCallBack?.invoke(Pair.create(false, feedAd))
        }
    }
}
