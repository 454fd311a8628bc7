/*
 * The Domob reward-video load listener that RewardTemplateAdHolder hands the SDK: a rendered ad
 * becomes the holder's ad (its bid price as ecpm, its events forwarded by
 * RewardTemplateAdForwarder) and the holder's callback gets true; a load or render failure sets
 * the holder's error and the callback gets false.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class DomobRewardCallback(private val holder: RewardTemplateAdHolder, private val loadAd: LoadAd) : DMRewardAdListener {
    override fun onLoadSuccess(ad: DMTemplateAd) {
        AdLogger.log("loadRewardVideo___DM___onLoadSuccess___price=" + ad.bidPrice, loadAd)
    }

    override fun onLoadFail(code: Int, message: String?) = fail(code, message)

    override fun onRenderSuccess(ad: DMTemplateAd) {
        AdLogger.log("loadRewardVideo___DM___onRenderSuccess", loadAd)
        holder.mDMTemplateAd = ad
        holder.ecpm = ad.bidPrice.toInt()
        ad.setRewardAdListener(RewardTemplateAdForwarder(holder, loadAd))
        holder.loadCallBack(Pair(true, holder))
    }

    override fun onRenderFail(code: Int, message: String?) = fail(code, message)

    private fun fail(code: Int, message: String?) {
        AdLogger.log("loadRewardVideo___DM___onFail___code=$code msg=$message", loadAd)
        holder.adError = AdError(code.toString(), message)
        holder.loadCallBack(Pair(false, holder))
    }
}
