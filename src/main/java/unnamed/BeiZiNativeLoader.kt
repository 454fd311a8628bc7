/*
 * Loads a NativeAd for a feed slot and sends bid outcomes to it as string maps. loadAd builds the
 * ad with a FeedNativeAdListener2 that is given this loader, then starts the load. mFeedAd and
 * mFeedAdView are internal, so code in this package can reach them. release destroys the ad and
 * clears both.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.beizi.fusion.NativeAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BeiZiNativeLoader(
    val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    internal var mFeedAd: NativeAd? = null
    internal var mFeedAdView: View? = null

    private var mContext: Context? = null

    internal var simpleName = "loadSplash___BeiZi"
    fun getLoadCallBack() = mLoadCallBack

    override fun show() {
    }

    override fun reportLoss(binddingData: BinddingData) {
        // Sources map to fixed network ID strings, and unknown or null sources get "9999";
        // reportWin repeats this mapping for the losing side.
        val adnIdStr = when (binddingData.mAdLoad?.adSource?.code) {
            //穿山甲
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "1013"
            //广点通
            SdkEnum.TYPE_GDT.code -> "1012"
            //快手
            SdkEnum.TYPE_KS.code -> "1019"
            //百度
            SdkEnum.TYPE_BD.code -> "1018"
            else -> "9999"
        }
        val values: HashMap<String, String> = HashMap()
        values["winPrice"] = getBidPrice(binddingData).toString()
        values["adnId"] = adnIdStr
        values["lossReason"] = "999"
        mFeedAd?.sendLossNotificationWithInfo(values)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.loadAd = loadAd

        mFeedAd = NativeAd(context, loadAd.codeId, FeedNativeAdListener2(this, loadAd), 5000, 1)
        // A negative loadAd.width means the screen width in dp, and a null width gives 370. For
        // example, -1 uses the screen width and 320 stays 320. Height is passed as 0.
        mFeedAd?.loadAd(if ((loadAd.width ?: 0) < 0) {
            AdLogger.getScreenWidthDp(context)
        } else {
            loadAd.width ?: 370
        }.toFloat(), 0f)
    }

    override fun reportWin(winBinddingData: BinddingData, lossBinddingData: BinddingData) {
        val adnIdStr = when (lossBinddingData.mAdLoad?.adSource?.code) {
            //穿山甲
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "1013"
            //广点通
            SdkEnum.TYPE_GDT.code -> "1012"
            //快手
            SdkEnum.TYPE_KS.code -> "1019"
            //百度
            SdkEnum.TYPE_BD.code -> "1018"
            else -> "9999"
        }
        val values: HashMap<String, String> = HashMap()
        values["winPrice"] = getBidPrice(winBinddingData).toString()
        values["adnId"] = adnIdStr
        // Unlike the loss report, the win report also carries the losing side's price as
        // highestLossPrice.
        values["highestLossPrice"] = getBidPrice(lossBinddingData).toString()
        mFeedAd?.sendWinNotificationWithInfo(values)
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun release() {
        mFeedAd?.destroy()
        mFeedAd = null
        mFeedAdView = null
    }
}
