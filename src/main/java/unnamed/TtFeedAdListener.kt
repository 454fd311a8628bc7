/*
 * Receives native express feed load results for a FeedAdHolder and stores the returned ads in the
 * holder. It then either renders each ad or reports failure through the holder's load callback.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TtFeedAdListener(private val holder: FeedAdHolder, private val loadAd: LoadAd): TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        AdLogger.log(FeedAdHolder.getSimpleName(holder) + "___onError___code=" + code + ",message=" + message,loadAd)
        holder.adError = AdError(Integer.toString(code), message)
        holder.mLoadCallBack.invoke(Pair.create(false, holder))
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        AdLogger.log(FeedAdHolder.getSimpleName(holder) + "___onNativeExpressAdLoad___adCount=" + ads?.size, loadAd)
        // Both the ad list and nativeAdViews are cleared first, so a repeated load never mixes old
        // and new ads. A null result leaves them empty.
        FeedAdHolder.getAdNativeList(holder).clear()
        holder.nativeAdViews.clear()
        if (ads != null) {
            FeedAdHolder.getAdNativeList(holder).addAll(ads)
        }

        // On success the load callback is not invoked here. Each ad gets the holder's listeners
        // before render is called.
        if (FeedAdHolder.getAdNativeList(holder).isNotEmpty()) {
            for (ad in FeedAdHolder.getAdNativeList(holder)) {
                holder.setExpressAdListeners(ad)
                ad.render()
            }
        } else {
            // An empty or null result counts as no fill and uses entry 30004 from ErrorCodeEnum
            // for the code and message.
            holder.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content)
            AdLogger.log(FeedAdHolder.getSimpleName(holder) + "___onNativeExpressAdLoad___暂无广告填充", loadAd)
            holder.mLoadCallBack.invoke(Pair.create(false, holder))
        }

    }

}
