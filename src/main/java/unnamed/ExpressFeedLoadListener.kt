/*
 * Receives express-feed load results from the ad SDK and writes them back into the owning
 * ExpressFeedAdLoader. An error, or a null or empty list, records an AdError and reports false
 * through the loader's loadCallBack. A non-empty list replaces the loader's ad list, adds each
 * ad's ecpm to the loader total, attaches a FeedAdListenerAdapter to each ad and starts rendering,
 * without invoking loadCallBack here.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class ExpressFeedLoadListener(
    private val loader: ExpressFeedAdLoader,
    private val loadAd: LoadAd
) : SAExpressFeedAdLoadListener {
    override fun onError(code: Int, message: String?) {
        AdLog.logBidding("${loader.simpleName}___onError___code=$code,message=$message", loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.getLoadCallBack().invoke(Pair.create<Boolean, BaseAdLoader>(false, loader))
    }

    override fun onExpressFeedAdLoad(adList: List<SAExpressFeedAd>?) {
        if (adList.isNullOrEmpty()) {
            AdLog.logBidding("${loader.simpleName}___onInterstitialAdLoad___广告加载失败", loadAd)
            loader.adError = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                ErrorCodeEnum.get(30004)?.content
            )
            loader.getLoadCallBack().invoke(Pair.create<Boolean, BaseAdLoader>(false, loader))
            return
        }

        loader.adNativeList.clear()
        loader.adNativeList.addAll(adList)

        loader.nativeAdViews.clear()
        adList.forEach { value ->
            loader.ecpm += value.getECPM().toInt()
            value.setExpressFeedAdInteractionListener(
                FeedAdListenerAdapter(
                    loader,
                    loadAd,
                    value
                )
            )
            value.render()
        }
    }

    override fun onResourceLoad() {}
}
