/*
 * Loads and shows a Baidu express interstitial inside the bidding flow. loadAd creates the ad for
 * the code id, attaches a BaiduInterstitialListener that reports back through the stored callback,
 * and starts loading. show, isReady and release all act on that same instance. After bidding,
 * reportWin and reportLoss send Baidu an ordered map with the competing price and the source it
 * came from.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduBiddingAdHolder(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    internal var mBaiduScreenVideoAd: ExpressInterstitialAd? = null
    private var mContext: Activity? = null
    var simpleName = "loadInterstitial___Bd"

    override fun show() {
        mBaiduScreenVideoAd?.show(showActivity)
    }

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mBaiduScreenVideoAd?.isReady}", loadAd)
        // True only when the ad exists and Baidu reports it ready; a null ad gives false.
        return mBaiduScreenVideoAd?.isReady == true && mBaiduScreenVideoAd != null
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The cast throws ClassCastException for a non-Activity context.
        mContext = context as Activity
        mBaiduScreenVideoAd = ExpressInterstitialAd(
            mContext, loadAd.codeId
        )
        mBaiduScreenVideoAd?.setLoadListener(BaiduInterstitialListener(this, loadAd))
        mBaiduScreenVideoAd?.load()
    }

    override fun release() {
        mBaiduScreenVideoAd?.destroy()
        mBaiduScreenVideoAd = null
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        // linkedMapOf keeps the keys in the order they are put.
        val win = linkedMapOf<String, Any>().apply {
            // The price comes from loseBinding, not winBinding, and non-positive prices are sent as
            // 1; a bid price of 0 is reported as 1.
            put("ecpm", if (getBidPrice(loseBinding) > 0) getBidPrice(loseBinding) else 1)
            // The competitor's ad source picks the adn value. CSJ and CSJ GroMore share 1, and any
            // unlisted or null source falls to 10.
            when (loseBinding.getMAdLoad()?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    put("adn", 1)
                }

                SdkEnum.TYPE_GDT.code -> {
                    put("adn", 2)
                }

                SdkEnum.TYPE_KS.code -> {
                    put("adn", 3)
                }

                SdkEnum.TYPE_SigMob.code -> {
                    put("adn", 4)
                }

                SdkEnum.TYPE_TopOnSDK.code -> {
                    put("adn", 5)
                }

                SdkEnum.TYPE_BD.code -> {
                    put("adn", 9)
                }

                else -> {
                    put("adn", 10)
                }
            }
            put("ad_t", 1)
            // Seconds, from milliseconds divided by 1000 with truncation; 12345 ms becomes 12.
            put("ad_time", System.currentTimeMillis() / 1000)
            put("bid_t", 3)
        }
        // The result callback ignores whatever Baidu returns.
        mBaiduScreenVideoAd?.biddingSuccess(win, BaiduBiddingResultListenerAlt(this))
    }

    override fun reportLoss(loseBinding: BinddingData) {
        val loss = linkedMapOf<String, Any>().apply {
            // For a loss, the price and source come from the single loseBinding, with the same floor
            // of 1.
            put("ecpm", if (getBidPrice(loseBinding) > 0) getBidPrice(loseBinding) else 1)
            when (loseBinding.getMAdLoad()?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    put("adn", 1)
                }

                SdkEnum.TYPE_GDT.code -> {
                    put("adn", 2)
                }

                SdkEnum.TYPE_KS.code -> {
                    put("adn", 3)
                }

                SdkEnum.TYPE_SigMob.code -> {
                    put("adn", 4)
                }

                SdkEnum.TYPE_TopOnSDK.code -> {
                    put("adn", 5)
                }

                SdkEnum.TYPE_BD.code -> {
                    put("adn", 9)
                }

                else -> {
                    put("adn", 10)
                }
            }
            // Apart from the shared keys, the loss map uses ad_t 7 and adds fixed reason, is_s and
            // is_c values.
            put("ad_t", 7)
            put("ad_time", System.currentTimeMillis() / 1000)
            put("bid_t", 3)
            put("reason", "203")//竞败原因
            put("is_s", 2)
            put("is_c", 2)
        }
        // Uses the same empty result listener as the win report.
        mBaiduScreenVideoAd?.biddingFail(loss, BaiduBiddingResultListenerAlt(this))
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    // Accessors used by the load listener
    companion object {
        @JvmStatic
        fun getBaiduScreenVideoAd(holder: BaiduBiddingAdHolder): ExpressInterstitialAd? =
            holder.mBaiduScreenVideoAd

        @JvmStatic
        fun getSimpleName(holder: BaiduBiddingAdHolder): String = holder.simpleName
    }
}
