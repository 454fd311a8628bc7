/*
 * Wraps a BeiZi InterstitialAd as a BaseAdLoader for header bidding. loadAd must run first,
 * because it stores the LoadAd and creates the ad with an InterstitialEventListener tied to this
 * loader. isReady, show, release and the win/loss reports all act on that one instance. When it is
 * null they do nothing or return false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.InterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BeiZiInterstitialLoader(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var simpleName: String = "loadInterstitial___BeiZi"
    private var mContext: Activity? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * This returns true only when the ad exists and isValid is true. A null ad gives false.
     */
    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mInterstitialAd?.isValid}",
                loadAd)
        return mInterstitialAd?.isValid ?: false && mInterstitialAd != null
    }

    override fun show() {
        // Nothing is shown while showActivity is null.
        showActivity?.run {
            mInterstitialAd?.showAd(this)
        }
    }

    /**
     * After this, isReady is false and show and the reports have no effect.
     */
    override fun release() {
        mInterstitialAd = null
    }

    override fun reportLoss(data: BinddingData) {
        // The winning bidder's source is mapped to an adnId. CSJ and CSJ_GroMore share one id, and
        // any other source gets "9999".
        val sourceId = when (data.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                "1013"
            }
            SdkEnum.TYPE_CSJ_GroMore.code -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                "1018"
            }
            else -> "9999"
        }
        // Besides the adnId, the loss report carries the winner's price from getBidPrice and a
        // fixed lossReason of "999".
        val map = HashMap<String, String>()
        map["winPrice"] = getBidPrice(data).toString()
        map["adnId"] = sourceId
        map["lossReason"] = "999"
        mInterstitialAd?.sendLossNotificationWithInfo(map)
    }

    override fun reportWin(winData: BinddingData, highestLossData: BinddingData) {
        // Here the adnId names the highest losing bidder, not the winner.
        val sourceId = when (highestLossData.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                "1013"
            }
            SdkEnum.TYPE_CSJ_GroMore.code -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                "1018"
            }
            else -> "9999"
        }
        // The win report sends both the winning price and the highest losing price.
        val map = HashMap<String, String>()
        map["winPrice"] = getBidPrice(winData).toString()
        map["adnId"] = sourceId
        map["highestLossPrice"] = getBidPrice(highestLossData).toString()
        mInterstitialAd?.sendWinNotificationWithInfo(map)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws.
        this.mContext = context as Activity
        this.loadAd = loadAd
        val listener = InterstitialEventListener(this, loadAd)
        mInterstitialAd = InterstitialAd(context, loadAd.codeId, listener,5*1000)
        // 拉取广告
        mInterstitialAd?.loadAd()
    }


    companion object {
        fun getSimpleName(loader: BeiZiInterstitialLoader) = loader.simpleName

        fun getInterstitialAd(loader: BeiZiInterstitialLoader) = loader.mInterstitialAd
    }
}
