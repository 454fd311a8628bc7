/*
 * Turns an MilaVex native load result into NativeFeedAdHolder state. A non-empty list replaces the
 * holder's view list, adds each ad's price to its eCPM, wires event listeners and stores the raw
 * ads. An empty list or an SDK error records an AdError and reports false to the load callback.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.NativeAdData
import com.milavex.sdk.api.NativeAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class MilaVexFeedListener(
    private val loader: NativeFeedAdHolder,
    private val loadAd: LoadAd
) : NativeAdLoadListener {
    override fun onAdLoad(adList: MutableList<NativeAdData>?) {
        "${NativeFeedAdHolder.getSimpleName(loader)}___onAdLoad___adCount=${adList?.size}".logBidding(loadAd)
        if (!adList.isNullOrEmpty()) {
            // Cleared so that views from an earlier load are not kept alongside the new ones.
            loader.getNativeAdViews().clear()
            adList.forEachIndexed { _, nativeAd ->
                loader.setEcpm(loader.getEcpm() + nativeAd.price)
                // Only ads with a feed view get an event listener, but every ad is still added to
                // the view list.
                if (nativeAd.feedView != null) {
                    nativeAd.setNativeAdEventListener(MilavexNativeEventListener(loader, loadAd, nativeAd))
                }
                loader.getNativeAdViews().add(
                    NativeAdView(
                        nativeAd.feedView, nativeAd.price
                    )
                )
            }

            NativeFeedAdHolder.setFeedAds(loader, adList)
            loader.getLoadCallBack()?.invoke(Pair.create(true, loader))

        } else {
            // If code 30004 has no enum entry, the stored code becomes the string "null".
            val codeEntry = ErrorCodeEnum.get(30004)
            val textEntry = ErrorCodeEnum.get(30004)
            loader.setAdError(
                com.teltalor.sdk.loadAd.model.AdError(
                    codeEntry?.code.toString(), "onFeedAdLoad___${textEntry?.content}"
                )
            )
            "${NativeFeedAdHolder.getSimpleName(loader)}___onFeedAdLoad___暂无广告填充".logBidding(loadAd)
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        }
    }

    /**
     * An SDK error is copied into the holder's AdError before the callback reports false.
     */
    override fun onAdError(error: AdError?) {
        "${NativeFeedAdHolder.getSimpleName(loader)}___onAdError__code=${error?.errorCode}__msg=${error?.message}".logBidding(
            loadAd
        )
        loader.setAdError(
            com.teltalor.sdk.loadAd.model.AdError(
                error?.errorCode.toString(), error?.message
            )
        )
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }
}
