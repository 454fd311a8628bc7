/*
 * Loads and shows a Beizi splash ad as a BaseAdLoader and reports bidding outcomes to the Beizi
 * SDK. loadAd must run first: it stores the context and LoadAd, creates the SplashAd with a
 * BeiziSplashListener, and starts the load sized to the screen in dp. show then renders into the
 * loader's view group. reportWin and reportLoss turn a bid's ad source into an adnId string and
 * send prices. release cancels the ad and drops it, so later calls do nothing through the safe
 * calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.SplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class BeiziSplashAd(var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    private var simpleName = "loadSplash___BeiZi"
    private var mContext : Context? = null
    private var mSplashAd: SplashAd? = null
    val loadCallBack get() = mLoadCallBack
    override fun isReady(): Boolean {
        logBidding(simpleName + "___isReady=" + mSplashAd?.isValid(), getLoadAd())
        return mSplashAd?.isValid() == true && mSplashAd != null
    }

    override fun show() {
        getViewGroup()?.run {
            mSplashAd?.show(this)
        }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mContext = (context as Activity)
        setLoadAd(loadAd)
        mSplashAd = SplashAd(context, null, loadAd.getCodeId(), BeiziSplashListener(this, loadAd), 5000)
        mSplashAd?.loadAd(AdLogger.getScreenWidthDp(context).toInt(), AdLogger.getScreenHeightDp(context).toInt())
    }


    override fun reportLoss(binddingData: BinddingData) {
        // Maps the winning bid's source to an adnId: a GDT winner gives "1012", and a source that
        // is unlisted or missing gives "9999".
        var type = when (binddingData.getMAdLoad()?.getAdSource()?.getCode()) {
            SdkEnum.TYPE_CSJ.getCode(), SdkEnum.TYPE_CSJ_GroMore.getCode() -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.getCode() -> {
                "1012"
            }
            SdkEnum.TYPE_KS.getCode() -> {
                "1019"
            }
            SdkEnum.TYPE_BD.getCode() -> {
                "1018"
            }
            else -> {
                "9999"
            }
        }
        val infoMap = HashMap<String, String>()
        infoMap["winPrice"] = getBidPrice(binddingData).toString()
        infoMap["adnId"] = type
        infoMap["lossReason"] = "999"
        mSplashAd?.sendLossNotificationWithInfo(infoMap)
    }


    override fun reportWin(binddingData: BinddingData, binddingData2: BinddingData) {
        // Here the adnId comes from the second bid, whose price is also sent as highestLossPrice,
        // while winPrice comes from the first bid.
        var type = when (binddingData2.getMAdLoad()?.getAdSource()?.getCode()) {
            SdkEnum.TYPE_CSJ.getCode(), SdkEnum.TYPE_CSJ_GroMore.getCode() -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.getCode() -> {
                "1012"
            }
            SdkEnum.TYPE_KS.getCode() -> {
                "1019"
            }
            SdkEnum.TYPE_BD.getCode() -> {
                "1018"
            }
            else -> {
                "9999"
            }
        }

        val infoMap = HashMap<String, String>()
        infoMap["winPrice"] = getBidPrice(binddingData).toString()
        infoMap["adnId"] = type
        infoMap["highestLossPrice"] = getBidPrice(binddingData2).toString()
        mSplashAd?.sendWinNotificationWithInfo(infoMap)
    }

    override fun release() {
        mSplashAd?.cancel(mContext)
        mSplashAd = null
    }

    companion object {
        fun getSimpleName(ad: BeiziSplashAd) = ad.simpleName

        fun getSplashAd(ad: BeiziSplashAd) = ad.mSplashAd
    }
}
