/*
 * Turns the native express ad SDK's load result into loader state and reports it through
 * loader.loadCallBack as (success, loader). Errors and empty results are stored with setAdError
 * before the callback runs, so the receiver can read the error.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjNativeAdListener(val loader: TtExpressAdWrapper, private val loadAd: LoadAd):
    TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, msg: String?) {
        AdLog.logBidding("" + "${loader.simpleName}" + "___onError__code=${code}__msg=$msg",loadAd)
        loader.adError = AdError("" + code, msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))


    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {


        if (ads != null && ads.size > 0) {
            // Only the first ad is kept, and any others in the list are ignored.
            val ttNativeExpressAd: TTNativeExpressAd = ads.get(0)
            loader.mTTNativeExpressAd = ttNativeExpressAd
            AdLog.logBidding("" + "${loader.simpleName}" + "___onNativeExpressAdLoad",loadAd)
            loader.loadCallBack?.invoke(Pair.create(true, loader))
        } else {

            // A null or empty list counts as a failure with an empty error code.
            loader.adError = AdError("", "onBannerLoadFail___暂无广告填充")

            AdLog.logBidding("" + "${loader.simpleName}" + "___onNativeExpressAdLoad___暂无广告填充",loadAd)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        }

    }
}
