/*
 * Relays a splash ad SDK's listener events to a SplashAdAdapter. Each event is logged through
 * AdLogger under the adapter's name. Load outcomes go to the adapter's loadCallBack as a (success,
 * adapter) pair, and display events go to its adListener. The ad counts as loaded only once its
 * cache succeeds, not on onAdLoadSuccess. A load failure first stores a converted AdError on the
 * adapter and then reports false.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.SplashAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdCallback(
    private val adapter: SplashAdAdapter,
    private val loadAd: LoadAd
) : SplashAdListener {

    override fun onAdCacheSuccess() {
        // A missing splash ad or bid price sets ecpm to 0, so the cpm logged next reads 0.
        adapter.setEcpm(SplashAdAdapter.getSplashAd(adapter)?.getBidPrice() ?: 0)
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onAdCacheSuccess" + if (ProgressState.isShowPrice()) "___cpm=${adapter.ecpm}___" else "", loadAd)
        // This is the only place that reports a successful load, so the price is already set when
        // the callback runs.
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onAdLoadSuccess() {
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onAdLoadSuccess", loadAd)
    }

    override fun onSplashAdClick() {
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onSplashAdClick", loadAd)
        adapter.adListener?.onClick()
    }

    override fun onSplashAdClose(rewarded: Boolean) {
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onSplashAdClose", loadAd)
        adapter.adListener?.onAdClose()
        // Every close also triggers onRewardVerify, whatever the rewarded flag says.
        adapter.adListener?.onRewardVerify()
    }

    override fun onSplashAdLoadFail(error: AdError?) {
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onSplashLoadFail___code=${error?.getErrorCode()},message=${error?.getMessage()}", loadAd)
        // A null error becomes the code string "null", because toString on a null Int? yields
        // "null".
        adapter.setAdError(com.teltalor.sdk.loadAd.model.AdError(error?.getErrorCode().toString(), error?.getMessage()))
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onSplashAdShow() {
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onSplashAdShow", loadAd)
        adapter.adListener?.onShow()
    }

    override fun onSplashAdShowError(error: AdError?) {
        AdLogger.logBidding(SplashAdAdapter.getSimpleName(adapter) + "___onSplashAdShowError___code=${error?.getErrorCode()} msg=${error?.getMessage()}", loadAd)
        // Show errors go to AdErrorReporter instead of loadCallBack, and only when a listener is
        // set.
        adapter.adListener?.let {
            AdErrorReporter.notifyShowFail(StringBuilder("code=").append(error?.getErrorCode()).append(" msg="), error?.getMessage(), it)
        }
    }
}
