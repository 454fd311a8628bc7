/*
 * Wraps the vendor SplashAd as a BaseAdLoader. load builds the ad with a BaiduSplashListener bound
 * to this loader and its LoadAd, then starts loading it. After that, isReady, show and the two
 * bidding reports all act on that same mBdSplashAd. Each of them returns false or does nothing
 * until load has run, and again after release clears the ad. Win and loss reports share one
 * parameter layout, built from the other bidder's BinddingData.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduSplashAd(
    val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit,
) : BaseAdLoader() {
    private var mContext: Context? = null
    internal var mBdSplashAd: SplashAd? = null
    var simpleName = "loadSplash___Bd"
    override fun isReady(): Boolean {
        AdLogger.log("${simpleName}___isReady=${mBdSplashAd?.isReady}", loadAd)
        // True only once load has created the ad and the SDK reports it ready; a null ad yields
        // false.
        return (mBdSplashAd != null && mBdSplashAd?.isReady ?: false && mBdSplashAd != null)
    }

    override fun show() {
        // Shows into the container held by BaseAdLoader; if none has been set, nothing is shown.
        viewGroup?.let { viewGroup ->
            mBdSplashAd?.show(viewGroup)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mContext = context
        // Both extras are fixed strings passed unchanged to the SDK on every request.
        val parameters = RequestParameters.Builder().addExtra("timeout", "4200")
            .addExtra("fetchAd", "false")
            .build()

        // loadAd was just assigned from a non-null parameter, so this block always runs and
        // creates a fresh ad.
        this.loadAd?.apply {
            mBdSplashAd = SplashAd(context, codeId, parameters, BaiduSplashListener(this@BaiduSplashAd, loadAd))
            mBdSplashAd?.load()
        }
    }


    override fun reportLoss(loseBinding: BinddingData) {
        val parameters: LinkedHashMap<String, Any> = linkedMapOf()
        // A non-positive price is reported as 1: ecpm 0 gives 1, and 150 stays 150.
        parameters["ecpm"] = loseBinding.ecpm.takeIf {
            it > 0
        } ?: 1

        // Maps the losing bid's source to a code: SdkEnum.TYPE_CSJ and TYPE_CSJ_GroMore give 1,
        // TYPE_KS gives 3, TYPE_BD gives 9, and an unmatched or null source gives 10.
        parameters["adn"] = if (loseBinding.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code || loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
            1
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            2
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            3
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_SigMob.code) {
            4
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_TopOnSDK.code) {
            5
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) {
            9
        } else {
            10
        }
        parameters["ad_t"] = 7
        // Whole seconds since the epoch; for example, 5,999 ms becomes 5.
        parameters["ad_time"] = System.currentTimeMillis() / 1000
        parameters["bid_t"] = 3
        parameters["reason"] = "203"
        parameters["is_s"] = 2
        parameters["is_c"] = 2
        val response = NoopBiddingResultCallback(this)
        mBdSplashAd?.biddingFail(parameters, response)

    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        val parameters: LinkedHashMap<String, Any> = linkedMapOf()
        // The second price (loseBinding's ecpm) is reported, not this loader's.
        parameters["ecpm"] = loseBinding.ecpm.takeIf {
            it > 0
        } ?: 1

        parameters["adn"] = if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code || loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
            1
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            2
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            3
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_SigMob.code) {
            4
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_TopOnSDK.code) {
            5
        } else if (loseBinding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) {
            9
        } else {
            10
        }
        parameters["ad_t"] = 7
        parameters["ad_time"] = System.currentTimeMillis() / 1000
        parameters["bid_t"] = 3

        val response = NoopBiddingResultListener(this)
        mBdSplashAd?.biddingSuccess(parameters, response)
    }

    override fun release() {
        mBdSplashAd?.destroy()
        // From here on, isReady returns false and show and both reports do nothing until load runs
        // again.
        mBdSplashAd = null
        loadAd = null
    }
}
