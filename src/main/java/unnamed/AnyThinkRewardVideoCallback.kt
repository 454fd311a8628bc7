/*
 * Links one rewarded-video ad's listener from the imported SDK to a TopOnRewardVideoAd adapter.
 * Load results go to mLoadCallBack: a failure stores an AdError made from the SDK error and
 * reports false, and a successful load first reads the ad's ecpm from its status and then reports
 * true. Playback events are logged and passed to adListener: reward, close, click, play end, play
 * failure and play start map to onRewardVerify, onAdClose, onClick, onVideoComplete, onShowFail
 * and onShow.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.teltalor.sdk.loadAd.model.LoadAd

class AnyThinkRewardVideoCallback(
    private val adapter: TopOnRewardVideoAd,
    private val loadAd: LoadAd
): ATRewardVideoListener {
    override fun onReward(info: ATAdInfo?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onReward",
            loadAd
        )
        adapter.adListener?.onRewardVerify()
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdClosed",
            loadAd
        )
        adapter.adListener?.onAdClose()
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdFailed___code=${error?.code},msg=${error?.desc}",
            loadAd
        )
        // The name AdError already means the SDK's error type here, so the program's own AdError
        // needs its full package; a null error makes the code the text null.
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc)
        if (adapter.mLoadCallBack != null) {
            adapter.mLoadCallBack?.invoke(Pair.create(false, adapter))
        }
    }

    override fun onRewardedVideoAdLoaded() {
        val adStatusInfo = TopOnRewardVideoAd.getRewardVideoAd(adapter)?.checkAdStatus()
        adStatusInfo?.let {
            val atTopAdInfo = it.atTopAdInfo
            // The ecpm is requested in RMB cents and converted to Int; if the ad, its status or
            // the top ad info is missing, ecpm becomes 0.
            adapter.ecpm = atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
        }
        // The log comes after ecpm is set, so the optional cpm shows the value just read.
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdLoaded${if (ProgressState.isShowPrice) "___cpm=${adapter.ecpm}___" else ""}",
            loadAd
        )
        if (adapter.mLoadCallBack != null) {
            adapter.mLoadCallBack?.invoke(Pair.create(true, adapter))
        }
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdPlayClicked",
            loadAd
        )
        adapter.adListener?.onClick()
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdPlayEnd",
            loadAd
        )
        adapter.adListener?.onVideoComplete()
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdPlayFailed___code=${error?.code},msg=${error?.desc}",
            loadAd
        )
        // Play failures reach only adListener; the load callback is not called again.
        adapter.adListener?.onShowFail("onRewardedVideoAdPlayFailed___code=${error?.code},msg=${error?.desc}")
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        AdLogger.logBidding(
            "${TopOnRewardVideoAd.getSimpleName(adapter)}___onRewardedVideoAdPlayStart",
            loadAd
        )
        adapter.adListener?.onShow()
    }
}
