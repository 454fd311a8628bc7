/*
 * Receives every callback of one reward ad from the imported SDK, logs each one with the adapter's
 * tag and the LoadAd, and forwards the ones that matter. Load results go to the adapter's
 * mLoadCallBack: a loaded ad copies its bid price into ecpm and reports true, and an error stores
 * an AdError and reports false. Display events go to the adapter's adListener: click, exposure,
 * close, video error and finish map to its click, show, close, show-fail and reward calls. The
 * data, hidden, show, video start and video end callbacks are only logged.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.reward.MagicRewardAd
import com.teltalor.magic.mgc.ad.reward.MagicRewardAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class MagicLoadListener(
    private val adapter: MagicRewardAdapter,
    private val loadAd: LoadAd
) : MagicRewardAdListener {
    private var finished = false

    override fun onMgcRewardAdClick(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdClick",
            loadAd
        )
        adapter.adListener?.onClick()
    }

    override fun onMgcRewardAdClose(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdClose",
            loadAd
        )
        // Finishing already reported onAdClose, so a close after it is not reported again.
        if (!finished) adapter.adListener?.onAdClose()
    }

    override fun onMgcRewardAdData(ad: MagicRewardAd?, data: MutableMap<String, Any>?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcSplashAdData___data=${Gson().toJson(
                data
            )}",
            loadAd
        )
    }

    override fun onMgcRewardAdDidExposure(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdDidExposure",
            loadAd
        )
        adapter.adListener?.onShow()
    }

    override fun onMgcRewardAdDidFinish(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcSplashAdDidFinish",
            loadAd
        )
        // A finished ad reports close before reward verification, so adListener sees onAdClose
        // first.
        finished = true
        adapter.adListener?.onAdClose()
        adapter.adListener?.onRewardVerify()
    }

    override fun onMgcRewardAdError(ad: MagicRewardAd?, e: MagicAdError?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdError___code=${e?.code},msg=${e?.msg}",
            loadAd
        )
        // With a null error, the message is null and the code becomes the text null.
        adapter.adError = AdError(e?.code.toString(), e?.msg)
        if (adapter.mLoadCallBack != null) {
            adapter.mLoadCallBack?.invoke(Pair.create(false, adapter))
        }
    }

    override fun onMgcRewardAdHidden(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcSplashAdHidden",
            loadAd
        )
    }

    override fun onMgcRewardAdLoaded(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdLoaded",
            loadAd
        )
        // The price is read from the ad the adapter holds, not from the callback argument; a
        // missing ad or price sets ecpm to 0.
        adapter.ecpm = MagicRewardAdapter.getRewardVideoAd(adapter)?.bidPrice ?:0
        if (adapter.mLoadCallBack != null) {
            adapter.mLoadCallBack?.invoke(Pair.create(true, adapter))
        }
    }

    override fun onMgcRewardAdShow(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdShow",
            loadAd
        )
    }

    override fun onMgcRewardAdVideoEnd(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdVideoEnd",
            loadAd
        )
    }

    override fun onMgcRewardAdVideoError(ad: MagicRewardAd?, code: String?, msg: String?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdVideoError",
            loadAd
        )
        // A playback error becomes a show failure with the code and message in one string, and the
        // load callback is not called.
        adapter.adListener?.onShowFail("onMgcRewardAdVideoError___code=$code,msg=${msg}")
    }

    override fun onMgcRewardAdVideoStart(ad: MagicRewardAd?) {
        AdLogger.logBidding(
            "${MagicRewardAdapter.getSimpleName(adapter)}___onMgcRewardAdVideoStart",
            loadAd
        )
    }
}
