/*
 * Receives the banner load result for a BannerAdHolder2 and reports it through the holder's
 * mLoadCallBack as a (success, holder) pair. On load it stores the ad, copies its price, logs and
 * attaches the interaction listener before calling back. On error it records an AdError.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapBannerAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerLoadListener(
    private val bannerAdHolder: BannerAdHolder2,
    private val loadAd: LoadAd
) : TapAdNative.BannerAdListener {

    override fun onBannerAdLoad(ad: TapBannerAd?) {
        BannerAdHolder2.setBannerAd(bannerAdHolder, ad)
        // A null ad or price gives 0, and the Long price is truncated to Int.
        bannerAdHolder.setPrice((BannerAdHolder2.getBannerAd(bannerAdHolder)?.price ?: 0L).toInt())
        AdLogger.log(
            "${BannerAdHolder2.getSimpleName(bannerAdHolder)}___onBannerAdLoad${if (ProgressState.isShowPrice()) "___cpm=${bannerAdHolder.getPrice()}___" else ""}",
            loadAd
        )
        BannerAdHolder2.getBannerAd(bannerAdHolder)
            ?.setBannerInteractionListener(
                TapBannerListener(
                    bannerAdHolder,
                    loadAd
                )
            )
        // The callback comes last, so the ad, price and listener are already set when the caller
        // sees success.
        bannerAdHolder.mLoadCallBack
            ?.invoke(Pair.create(true, bannerAdHolder))
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.log(
            "${BannerAdHolder2.getSimpleName(bannerAdHolder)}___onSplashAdLoadFail___code=$code,message=$message",
            loadAd
        )
        bannerAdHolder.setAdError(
            AdError(code.toString(), message)
        )
        bannerAdHolder.mLoadCallBack
            ?.invoke(Pair.create(false, bannerAdHolder))
    }
}
