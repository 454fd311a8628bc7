/*
 * Handles TTAdNative feed load results for a FeedAdHolder. A load error stores its code and
 * message and reports false. A successful load keeps only express ads, attaches listeners and
 * renders each one. If no express ad remains, including for a null list, it reports a no-fill
 * failure.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoadListener(
    private val holder: FeedAdHolder,
    private val loadAd: LoadAd
) : TTAdNative.FeedAdListener {

    override fun onError(errorCode: Int, errorMsg: String?) {
        AdLogger.logBidding("${holder.simpleName}___onError___code=$errorCode,message=$errorMsg", loadAd)
        holder.adError = AdError("$errorCode", errorMsg)
        holder.mLoadCallBack?.invoke(Pair.create(false, holder))
    }

    override fun onFeedAdLoad(ad: MutableList<TTFeedAd>?) {
        AdLogger.logBidding("${holder.simpleName}___onNativeExpressAdLoad___adCount=${ad?.size}", loadAd)
        // Clearing first keeps ads from an earlier load out of this batch.
        holder.adFeedList.clear()
        ad?.forEach { adData ->
            if (adData.mediationManager.isExpress) {
                holder.adFeedList.add(adData)
                // The view entries are reset before rendering, so they count only views from this
                // batch. Clearing once per kept ad has the same effect as clearing once.
                holder.nativeAdViews.clear()
            }
        }
        if (holder.adFeedList.isNotEmpty()) {
            holder.adFeedList.forEach { data ->
                holder.setFeedAdListeners(data)
                data.render()
            }
        } else {
            val msg = ErrorCodeEnum.get(30004)
            holder.adError = AdError(msg?.code.toString(), "onFeedloadFail___${msg?.content}")
            AdLogger.logBidding("${holder.simpleName}___onNativeExpressAdLoad___暂无广告填充", loadAd)
            holder.mLoadCallBack?.invoke(Pair.create(false, holder))
        }
    }
}
