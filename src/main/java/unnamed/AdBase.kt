package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener

/**
 * The older base of some loaders: BaseAdLoader's lifecycle under the names those loaders use
 * (notifyWin, notifyLoss and destroy; bindLoadAd, currentLoadAd, activity(), splashContainer(),
 * nativeAdViewList()), so the dispatcher and the auction handle both alike.
 */
abstract class AdBase : BaseAdLoader() {
    abstract fun notifyWin(binddingData: BinddingData, binddingDataWin: BinddingData)

    abstract fun notifyLoss(loseBinddingData: BinddingData)

    abstract fun destroy()

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) = notifyWin(winBinding, loseBinding)

    override fun reportLoss(loseBinding: BinddingData) = notifyLoss(loseBinding)

    override fun release() = destroy()

    fun bindLoadAd(ad: LoadAd?) {
        loadAd = ad
    }

    fun currentLoadAd(): LoadAd? = loadAd

    fun activity(): Activity? = showActivity

    fun setActivity(activity: Activity?) {
        showActivity = activity
    }

    fun splashContainer(): ViewGroup? = viewGroup

    fun nativeAdViewList(): MutableList<NativeAdView> = nativeAdViews

    fun reportError(error: AdError?) {
        adError = error
    }

    /** The price that a bid notice reports for this binding (see getBidPrice). */
    fun bindingInfo(data: BinddingData?): Long = getBidPrice(data).toLong()

    fun setRewardVideoListener(listener: AdRewardVideoListener?) {
        adListener = listener
    }

    fun setInterstitialListener(listener: AdInterstitialListener?) {
        adListener = listener?.let {
            object : AdActionListener {
                override fun onClick() = it.onClick()
                override fun onShow() = it.onShow()
                override fun onShowFail(error: String?) = it.onShowFail(error ?: "")
                override fun onAdClose() = it.onAdClose()
                override fun onVideoComplete() {}
                override fun onRewardVerify() {}
            }
        }
    }
}
