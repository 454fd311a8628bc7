/*
 * Handles native ad load events from ATNative for a NativeAdHolder2. A failure is logged, stored
 * on the holder as the SDK's AdError and reported through the load callback as false. A success
 * takes the ad out of the holder's ATNative with a fixed show config, destroys any previously
 * stored NativeAd, stores the new one, binds its view and then reports true.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.teltalor.sdk.loadAd.model.LoadAd

internal class NativeAdLoadListener3(private val holder: NativeAdHolder2, private val loadAd: LoadAd) : ATNativeNetworkListener {
    override fun onNativeAdLoadFail(error: AdError?) {
        AdLogger.logBidding("${NativeAdHolder2.getSimpleName(holder)}___onNativeAdLoadFail___code=${error?.code},msg=${error?.desc}", loadAd)
        // A null error gives the code string "null", because toString is called on the nullable
        // code.
        holder.setAdError(com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc))
        holder.getLoadCallBack()?.let {
            it.invoke(Pair.create(false, holder))
        }
    }

    override fun onNativeAdLoaded() {
        AdLogger.logBidding("${NativeAdHolder2.getSimpleName(holder)}___onNativeAdLoaded", loadAd)
        val atShowConfig = ATShowConfig.Builder().scenarioId("native_ad_show_1")
                .showCustomExt("native_ad_show_custom_ext")
                .build()
        val atNative: ATNative? = NativeAdHolder2.getATNative(holder)
        val adData: NativeAd? = atNative?.getNativeAd(atShowConfig)
        // If ATNative returns no ad, the load callback is invoked with false.
        if (adData != null) {
            // The old ad is destroyed before it is replaced, so only one NativeAd stays alive per
            // holder.
            NativeAdHolder2.getNativeAd(holder)?.destory()
            NativeAdHolder2.setNativeAd(holder, adData)
            NativeAdHolder2.bindNativeAdView(holder)
            holder.getLoadCallBack()?.let {
                it.invoke(Pair.create(true, holder))
            }
        } else {
            holder.getLoadCallBack()?.let {
                it.invoke(Pair.create(false, holder))
            }
        }
    }
}
