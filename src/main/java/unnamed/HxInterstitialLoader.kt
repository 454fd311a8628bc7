/*
 * Loads an HX interstitial ad and shows it on showActivity. load stores the context and LoadAd,
 * builds a request from codeId with mute set when videoMuted is 1, then creates the ad with
 * HxInterstitialListener and starts loading. isReady logs and trusts the ad's own isReady flag.
 * Bid outcomes are passed on as Double prices, and release destroys the ad.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.welbetia.sdk.api.interstitial.HXInterstitialAd
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * HX-插屏广告 广告渲染器
 */
class HxInterstitialLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader?>) -> Unit)? {
        return mLoadCallBack
    }

    private var mContext: Context? = null
    var simpleName = "loadInterstitial___HX"
    private var mInterstitialAd: HXInterstitialAd? = null
    val interstitialAd get() = mInterstitialAd
    override fun isReady(): Boolean {
        val isReady = mInterstitialAd?.isReady
        AdLogger.log("${simpleName}___isReady=$isReady", getLoadAd())
        // A null ad or a null isReady gives false.
        return mInterstitialAd?.isReady == true && mInterstitialAd != null
    }

    /**
     * 输出广告明细
     */
    override fun show() {
        // Without showActivity nothing is shown.
        val activity = showActivity ?: return
        mInterstitialAd?.showAd(activity)
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        // A win reports the second bid (the losing side's price), not winBinding.
        mInterstitialAd?.win(getBidPrice(loseBinding).toDouble())
    }

    override fun reportLoss(data: BinddingData) {
        // A loss reports the price from this same binding.
        mInterstitialAd?.loss(getBidPrice(data).toDouble())
    }

    /**
     * 加载广告数据
     */
    fun load(context: Context, loadAd: LoadAd) {
        this.mContext = context
        // This must come before the builder, because the mute flag is read back through getLoadAd.
        setLoadAd(loadAd)
        val request = HXInterstitialAdRequest.Builder().setSlotId(loadAd.codeId)
            .setMute(getLoadAd()?.videoMuted == 1)
            .build()
        mInterstitialAd = HXInterstitialAd(context, request, HxInterstitialListener(this, loadAd))
        mInterstitialAd?.loadAd()

    }

    /**
     * After release, isReady returns false and reportWin or reportLoss do nothing.
     */
    override fun release() {
        mInterstitialAd?.destroy()
        mInterstitialAd = null
    }

    companion object {
        /**
         * Lets Java callers read simpleName as a static call.
         */
        @JvmStatic
        fun getTag(loader: HxInterstitialLoader) = loader.simpleName
    }
}
