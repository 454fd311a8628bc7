/*
 * Wraps a MagicInterstitialAd so it can be loaded, checked, shown, and released through the
 * BaseAdLoader contract. load must run first, because it stores loadAd and creates the ad that
 * isReady, show and reportLoss depend on. Load results go to a MagicInterstitialAdListener, which
 * gets this loader. release destroys the ad and clears the reference, after which every other call
 * does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.magic.mgc.ad.interstitial.MagicInterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MagicInterstitialLoader(
    /**
     * 广告请求回调
     */
    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)
) :
    BaseAdLoader() {

    var magicInterstitialAd: MagicInterstitialAd? = null

    private var mContext: Context? = null

    val simpleName: String = "loadRewardVideo___Magic"

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${magicInterstitialAd?.isDataTimeout}", loadAd)
        // The ad counts as ready only when it exists and isDataTimeout is explicitly false. A null
        // timeout flag yields false.
        return magicInterstitialAd?.isDataTimeout?.not() == true && magicInterstitialAd != null
    }

    override fun show() {
        magicInterstitialAd?.show(showActivity)
    }

    override fun reportLoss(data: BinddingData) {
        magicInterstitialAd?.lossTracker(getBidPrice(data), "101")
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        //不需要上报 胜利数据
    }

    fun load(context: Context, loadAd: LoadAd) {

        mContext = context

        this.loadAd = loadAd

        val extra: HashMap<String, String> = HashMap()
        extra.put("ExtraTolerateTimeoutKey", "5")
        // A videoMuted value of 1 maps to "0", and any other value maps to "1".
        extra.put(
            "ExtraVideoMuteKey",
            if (loadAd.videoMuted == 1) "0" else "1"
        )

        // The ad is sized to the full screen width and the raw display height in pixels.
        magicInterstitialAd = MagicInterstitialAd(
            mContext,
            loadAd.codeId,
            AdLogger.getScreenWidthPx(context),
            context.resources.displayMetrics.heightPixels,
            extra
        )

        magicInterstitialAd?.loadAd(MagicInterstitialAdListener(this, loadAd))
    }

    override fun release() {
        // Nulling the field after destroy keeps later show or report calls from touching a
        // destroyed ad.
        magicInterstitialAd?.destroy()
        magicInterstitialAd = null
    }

}
