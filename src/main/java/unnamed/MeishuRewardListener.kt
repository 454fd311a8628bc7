/*
 * Handles Meishu reward ad load events for a MeishuRewardAdapter. Load success stores the ad and
 * its price on the adapter and reports true through getLoadCallBack. Render success attaches
 * interaction and media listeners to the stored ad. Load failure sets adError and reports false.
 * onAdFail does not touch the load callback; it reports a show failure instead.
 */
package unnamed

import android.util.Log
import android.util.Pair

import com.meishu.sdk.core.ad.reward.RewardAdLoadListener
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuRewardListener(
    private val loader: MeishuRewardAdapter,
    private val loadAd: LoadAd
) : RewardAdLoadListener {
    override fun onLoadSuccess(ad: Any?) {
        // The nullable cast lets a null ad through but throws for an object of any other type.
        val rewardVideoAd = ad as RewardVideoAd?
        AdLog.log("${loader.simpleName}___onLoadSuccess", loadAd)
        MeishuRewardAdapter.setRewardVideoAd(loader, rewardVideoAd)
        // A missing ad or missing data gives a price of 0.
        loader.price = rewardVideoAd?.data?.price ?: 0
        loader.getLoadCallBack().invoke(Pair.create(true, loader))
    }

    override fun onRenderSuccess(ad: Any?) {
        Log.e("请求美数广告","请求成功渲染成功回调")
        AdLog.log("${loader.simpleName}___onRenderSuccess", loadAd)
        // Listeners are attached only after rendering, to the ad stored in onLoadSuccess; if none
        // was stored, nothing is attached.
        MeishuRewardAdapter.getRewardVideoAd(loader)?.setInteractionListener(
            MeishuRewardInteractionListener(
                loader,
                loadAd
            )
        )
        MeishuRewardAdapter.getRewardVideoAd(loader)?.setMediaListener(RewardMediaListener(loader, loadAd))
    }

    override fun onAdFail(ad: Any?, error: AdError?, code: Int) {
        AdLog.log("${loader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}", loadAd)
        // The failure is only reported when the adapter has a callback; the code goes into the
        // StringBuilder prefix and the message is passed separately.
        loader.getCallback()?.let {
            AdFailureReporter.notifyShowFail(
                StringBuilder().append(loader.simpleName).append("___onAdFail___code=")
                    .append(error?.code).append(",msg="),
                error?.message,
                it
            )
        }
    }

    override fun onLoadFail(error: AdError?) {
        AdLog.log("${loader.simpleName}___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError("${error?.code}", error?.message)
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

}
