/*
 * Fetches a splash ad without showing it, then draws it into viewGroup when the bidding flow calls
 * show. Win and loss notices are sent to the SDK as price maps. loadSplashAd must run first,
 * because until then splashAD is null and isReady, show and both reports do nothing. release drops
 * the reference, so later calls also do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.splash.SplashAD
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

//广点通开屏
class SplashAdWrapper(val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var simpleName = "loadSplash___GDT"
    var splashAD: SplashAD? = null
    var isLoadSuccess: Boolean? = false
    private var mContext: Context? = null

    fun loadSplashAd(activity: Context, loadAd: LoadAd) {
        this.loadAd = loadAd //设置加载对象状态
        mContext = activity
        this.loadAd?.let {
            splashAD = SplashAD(activity, it.codeId, GdtSplashListener(this, loadAd))
            // Only fetches the ad here; display waits for show.
            splashAD?.fetchAdOnly()
        }
    }

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${splashAD?.isValid}", loadAd)
        // Ready only when an ad was fetched and the SDK still reports it valid.
        return splashAD != null && splashAD!!.isValid && splashAD != null
    }

    override fun show() {
        // Nothing is drawn while viewGroup is unset.
        viewGroup?.let {
            splashAD?.showAd(it)
        }
    }

    override fun reportWin(data: BinddingData, nextData: BinddingData) {
        val winResults = HashMap<String, Any>()
        // The winner's price goes under expectCostPrice and the next bid under highestLossPrice.
        BiddingPriceHelper.putBiddingResults(
            data,
            winResults,
            "expectCostPrice",
            nextData,
            "highestLossPrice"
        )
        splashAD?.sendWinNotification(winResults)
    }

    override fun reportLoss(data: BinddingData) {
        val loseResults = HashMap<String, Any>()
        loseResults["winPrice"] = BaseAdLoader.getBidPrice(data)
        // A null isLoadSuccess counts as not loaded, giving lossReason 2.
        if (isLoadSuccess == true) {
            loseResults["lossReason"] = 1
        } else {
            loseResults["lossReason"] = 2
        }
        //广告源获胜方Code，表示被其他平台的广告源打败
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data.mAdLoad?.bindingType == 1) {
                loseResults["adnId"] = 2
            } else {
                loseResults["adnId"] = 1
            }
        } else {
            // 其他
            loseResults["adnId"] = 4
        }

        splashAD?.sendLossNotification(loseResults)

    }

    override fun release() {
        splashAD = null
    }


}
