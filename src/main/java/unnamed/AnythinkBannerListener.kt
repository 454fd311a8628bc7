/*
 * Bridges TopOn banner events to the loader. The load result reaches the loader's load callback as
 * a (success, loader) pair, display events go to its ad listener, and each event is logged with
 * the given LoadAd. Auto-refresh callbacks are only logged and reach no listener.
 */
package unnamed

import android.util.Pair
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class AnythinkBannerListener(
    private val loader: TopOnBannerLoader,
    private val loadAd: LoadAd?
) : ATBannerListener {
    override fun onBannerLoaded() {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerLoaded",
            loadAd
        )
        // The ecpm is read in RMB cents from the top ad info. When the status is null the previous
        // ecpm stays, and a missing ad info gives 0.
        val checkAdStatus = loader.getBannerView()?.checkAdStatus()
        if (checkAdStatus != null) {
            loader.setEcpm(
                checkAdStatus.getATTopAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
            )
        }
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onBannerFailed(adError: AdError?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerFailed___code=${
                adError?.getCode()
            },msg=${adError?.getDesc()}", loadAd
        )
        // The TopOn error is copied into the SDK's own AdError type before the failure callback,
        // so the receiver sees its code as text along with its description; a null error gives the
        // code text null.
        loader.setAdError(
            com.teltalor.sdk.loadAd.model.AdError(
                adError?.getCode().toString(),
                adError?.getDesc()
            )
        )
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onBannerClicked(entity: ATAdInfo?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerClicked",
            loadAd
        )
        loader.getAdListener()?.onClick()
    }

    override fun onBannerShow(entity: ATAdInfo?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerShow",
            loadAd
        )
        loader.getAdListener()?.onShow()
    }

    override fun onBannerClose(entity: ATAdInfo?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerClose",
            loadAd
        )
        loader.getAdListener()?.onAdClose()
    }

    override fun onBannerAutoRefreshed(entity: ATAdInfo?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerAutoRefreshed",
            loadAd
        )
    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {
        AdLogger.logBidding(
            "${loader.getSimpleName()}___onBannerAutoRefreshFail",
            loadAd
        )
    }
}
