/*
 * Relays Baidu splash events to a BaiduSplashAd. The load outcome comes from the cache callbacks:
 * success parses ecpmLevel into ecpm and reports true, and onAdFailed stores an error and reports
 * false; a cache failure reports false too. onADLoaded, exposure, skip and landing-page close are
 * only logged. Present, click and dismiss are forwarded to adListener.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduSplashListener(
    private val splashAd: BaiduSplashAd,
    private val loadAd: LoadAd
) : SplashInteractionListener {

    override fun onADLoaded() {
        AdLogger.logBidding("${splashAd.simpleName}___onADLoaded", loadAd)
    }

    override fun onAdCacheFailed() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdCacheFailed", loadAd)
        splashAd.mLoadCallBack?.invoke(Pair.create(false, splashAd))
    }

    override fun onAdCacheSuccess() {
        val ecpmLevel = splashAd.mBdSplashAd?.ecpmLevel
        // A null or empty ecpmLevel gives 0. Otherwise it is parsed as an integer, so "150" gives
        // 150, and non-numeric text throws NumberFormatException.
        val price = when {
            ecpmLevel.isNullOrEmpty() -> {
                0
            }

            else -> {
                (splashAd.mBdSplashAd?.ecpmLevel ?: "0").toInt()
            }
        }
        splashAd.ecpm = price
        AdLogger.logBidding("${splashAd.simpleName}___onAdCacheSuccess${if (ProgressState.isShowPrice()) {
            "___cpm=${splashAd.ecpm}___"
        } else {
            ""
        }}", loadAd)
        splashAd.mLoadCallBack?.invoke(Pair.create(true, splashAd))
    }

    override fun onAdClick() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdClick", loadAd)
        splashAd.adListener?.onClick()
    }

    override fun onAdDismissed() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdDismissed", loadAd)
        // Dismissal fires onAdClose and then onRewardVerify, in that order.
        splashAd.adListener?.onAdClose()
        splashAd.adListener?.onRewardVerify()
    }

    override fun onAdExposed() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdExposed", loadAd)
    }

    override fun onAdFailed(error: String?) {
        AdLogger.logBidding("${splashAd.simpleName}___onAdFailed___error=$error", loadAd)
        // The code is left empty because this callback supplies only a message.
        splashAd.adError =  AdError("",error)
        splashAd.mLoadCallBack?.invoke(Pair.create(false, splashAd))
    }

    override fun onAdPresent() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdPresent", loadAd)
        splashAd.adListener?.onShow()
    }

    override fun onAdSkip() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdSkip", loadAd)
    }

    override fun onLpClosed() {
        AdLogger.logBidding("${splashAd.simpleName}___onLpClosed", loadAd)
    }
}
