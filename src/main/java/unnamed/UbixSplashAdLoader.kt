/*
 * Wraps a UBiX splash ad for the bidding flow. loadAd requires an Activity, creates a
 * UBiXSplashManager, registers a UbixSplashLoadListener bound to this loader with the slot codeId,
 * sets the skip time and then requests the ad. That manager is the state every other method reads.
 * show places the ad into the inherited mContainer, and the bid reports tell UBiX the outcome,
 * with the winning platform chosen from the BinddingData source.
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
import com.ubix.ssp.open.splash.UBiXSplashManager

class UbixSplashAdLoader(val loadCallback: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {
    private var mContext: Activity? = null

    private var muBiXSplashAd: UBiXSplashManager? = null

    private val simpleName = "loadSplash___UBiX"

    override fun isReady(): Boolean {
        AdLog.logBidding(
            "${simpleName}___isReady=${muBiXSplashAd?.isValid}",
            loadAd
        )
        // UBiX's isValid flag serves as readiness, and the result is false when no manager is
        // held.
        return muBiXSplashAd?.isValid == true && muBiXSplashAd != null
    }

    override fun show() {
        // When no container is set, show does nothing.
        container?.let {
            muBiXSplashAd?.showAd(it)
        }
    }

    override fun reportLoss(data: BinddingData) {
        val info = UBiXAdLossInfo()
        info.lossReason = "103" //  竞价失败原因ID
        // The loss reason is a constant; the win price and winPlatform come from data.
        info.winPrice = getBidPrice(data).toLong() //  本次竞价胜出方的最高出价
        when (data.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                info.winPlatform = "chuanshanjia"// 竞价胜利的平台
            }

            SdkEnum.TYPE_CSJ_GroMore.code -> {
                info.winPlatform = "gromore"// 竞价胜利的平台
            }


            SdkEnum.TYPE_GDT.code -> {
                info.winPlatform = "youlianghui"// 竞价胜利的平台
            }

            SdkEnum.TYPE_BD.code -> {
                info.winPlatform = "baiqingteng"// 竞价胜利的平台
            }

            SdkEnum.TYPE_KS.code -> {
                info.winPlatform = "kuaishou"// 竞价胜利的平台
            }

            SdkEnum.TYPE_TianXuanDK.code -> {
                info.winPlatform = "UBiX"// 竞价胜利的平台
            }

            else -> {
                // Sources not listed above fall back to other.
                info.winPlatform = "other" // 竞价胜利的平台
            }
        }
        muBiXSplashAd?.lossNotice(info)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this@UbixSplashAdLoader.mContext =
            context as Activity
        this.loadAd = loadAd
        muBiXSplashAd = UBiXAdManager.createSpreadAd()
        muBiXSplashAd?.loadSplashAd(
            this@UbixSplashAdLoader.mContext, loadAd.codeId,
            UbixSplashLoadListener(this, loadAd)
        )
        // The skip time is set after loadSplashAd registers the listener and before loadAd starts
        // the request.
        muBiXSplashAd?.setSkipTime(5000)
        muBiXSplashAd?.loadAd()
    }

    override fun release() {
        muBiXSplashAd?.destroy()
        // Nulling the manager makes isReady false and turns later show and bid notices into
        // no-ops.
        muBiXSplashAd = null
    }

    override fun reportWin(winData: BinddingData, lossDate: BinddingData) {
        // Only the losing bidder's price is sent, and the winner's data is not read.
        muBiXSplashAd?.winNotice(getBidPrice(lossDate))
    }

    companion object {
        fun getSimpleName(loader: UbixSplashAdLoader) = loader.simpleName

        fun getSplashManager(loader: UbixSplashAdLoader) = loader.muBiXSplashAd
    }
}
