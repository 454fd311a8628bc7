/*
 * Wraps a UBiX reward video manager behind BaseAdAdapter. loadAd creates the manager, fills
 * UBiXRewardVideoExtra with encrypted reward info and the LoadAd user id, registers a
 * UBiXRewardVideoListener holding this adapter, and starts loading. show plays on the base class
 * showActivity. Bidding notices report a fixed loss reason with the winner's price and platform,
 * or the highest price on a win. After destroy every call does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.video.UBiXRewardVideoExtra
import com.ubix.ssp.open.video.UBiXRewardVideoManager

/**
 * loadCallBack is not called in this class; it is public for code that holds the adapter.
 */
class UBiXRewardVideoAdapter(val loadCallBack: (Pair<Boolean, BaseAdAdapter?>) -> Unit) : BaseAdAdapter() {

    internal var simpleName: String = "loadRewardVideo___UBiX"
    private lateinit var mContext: Activity

    private var mUBiXRewardVideoAd: UBiXRewardVideoManager? = null

    override fun isReady(): Boolean {
        AdLog.log("${simpleName}___isReady=${mUBiXRewardVideoAd?.isValid}", loadAd)
        // Gives false before loadAd or after destroy, because the manager is then null.
        return mUBiXRewardVideoAd?.isValid() == true && mUBiXRewardVideoAd != null
    }

    override fun show() {
        // Plays on showActivity from the base class, not on the Activity saved in loadAd.
        mUBiXRewardVideoAd?.showRewardVideo(showActivity)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // A Context that is not an Activity makes this cast throw ClassCastException.
        mContext = context as Activity
        setLoadAd(loadAd)

        // 构建激励视频广告请求参数
        mUBiXRewardVideoAd = UBiXAdManager.createRewardVideoAd()
        val params = UBiXRewardVideoExtra()
        // getEncryptedRewardInfo from the base class fills extra from this context.
        params.extra = getEncryptedRewardInfo(context)
        params.userId = loadAd.getUserId()

        // 加载广告
        mUBiXRewardVideoAd?.loadRewardVideoAd(mContext, loadAd.getCodeId(), params, UBiXRewardVideoListener(this@UBiXRewardVideoAdapter, loadAd))
        mUBiXRewardVideoAd?.loadAd()
    }

    override fun sendLoss(data: BinddingData) {
        //竞胜方平台
        // chuanshanjia   腾讯优量汇 :youlianghui   百青藤：baiqingteng   快手：kuaishou
        // UBiX:UBiX
        val lossInfo = UBiXAdLossInfo()
        // The reason is the same for every loss; data decides the win price and winPlatform.
        lossInfo.lossReason = "103"
        // The winner's bid from data becomes winPrice as a Long.
        lossInfo.winPrice = getBidPrice(data).toLong()

        // Unlike the Sigmob adapter, CSJ and CSJ GroMore get different names; TYPE_TianXuanDK maps
        // to "UBiX", and a null or unknown source maps to "other".
        when (data.getMAdLoad()?.getAdSource()?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                lossInfo.winPlatform = "chuanshanjia"
            }
            SdkEnum.TYPE_CSJ_GroMore.code -> {
                lossInfo.winPlatform = "gromore"
            }
            SdkEnum.TYPE_GDT.code -> {
                lossInfo.winPlatform = "youlianghui"
            }
            SdkEnum.TYPE_BD.code -> {
                lossInfo.winPlatform = "baiqingteng"
            }
            SdkEnum.TYPE_KS.code -> {
                lossInfo.winPlatform = "kuaishou"
            }
            SdkEnum.TYPE_TianXuanDK.code -> {
                lossInfo.winPlatform = "UBiX"
            }
            else -> {
                lossInfo.winPlatform = "other"
            }
        }

        mUBiXRewardVideoAd?.lossNotice(lossInfo)
    }

    override fun sendWin(data: BinddingData, highPrice: BinddingData) {
        // Only highPrice's bid is reported on a win; data is not used.
        mUBiXRewardVideoAd?.winNotice(getBidPrice(highPrice))
    }

    override fun destroy() {
        mUBiXRewardVideoAd?.destroy()
        // Clearing the field makes later calls no-ops and isReady false.
        mUBiXRewardVideoAd = null
    }

    /**
     * Static accessors for the log prefix and the private manager.
     */
    companion object {
        fun getSimpleName(adapter: UBiXRewardVideoAdapter) = adapter.simpleName

        fun getRewardVideoAd(adapter: UBiXRewardVideoAdapter) = adapter.mUBiXRewardVideoAd
    }
}
