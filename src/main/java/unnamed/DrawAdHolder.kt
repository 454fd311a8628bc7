/*
 * Loader for draw-format video ads that takes part in bidding. load requests ads through a
 * KsDrawLoadListener, and the win and loss reports pass bid prices to every ad in adList. isReady
 * always returns true and show does nothing, so display happens elsewhere.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DrawAdHolder(private var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }

    internal var adList: List<KsDrawAd?>? = null


    private var mContext: Context? = null

    var simpleName: String = "loadNativeAd___Ks"


    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    override fun reportLoss(loser: BinddingData) {
        val reason = AdExposureFailedReason()
        // The price read from the passed BinddingData is reported as the winning price.
        reason.winEcpm = BaseAdLoader.getBidPrice(loser)

        val sdkType = loser.mAdLoad?.adSource?.code

        // When its ad source code is SdkEnum.TYPE_KS, only adnType 1 is set. Every other source
        // gets adnType 2 plus a name string chosen by its SDK type, and unmatched types fall to
        // "other".
        if (sdkType == SdkEnum.TYPE_KS.code) {
            reason.adnType = 1
        } else when {
            sdkType == SdkEnum.TYPE_CSJ.code || sdkType == SdkEnum.TYPE_CSJ_GroMore.code -> {
                reason.adnType = 2
                reason.adnName = "chuanshanjia"
            }

            sdkType == SdkEnum.TYPE_GDT.code -> {
                reason.adnType = 2
                reason.adnName = "guangdiantong"
            }

            sdkType == SdkEnum.TYPE_BD.code -> {
                reason.adnType = 2
                reason.adnName = "baidu"
            }

            else -> {
                reason.adnType = 2
                reason.adnName = "other"
            }
        }
        //回传竞败信息
        adList?.forEach { ksDrawAd ->
            ksDrawAd?.reportAdExposureFailed(2, reason)
        }
    }


    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        this.mContext = context
        val scene: KsScene =
            KsScene.Builder(loadAd.codeId?.toLongOrNull() ?: 0)
                .adNum(loadAd.loadCount ?: 1)
                .build()
        KsAdSDK.getLoadManager().loadDrawAd(scene, KsDrawLoadListener(this, loadAd, context))
    }

    override fun reportWin(winner: BinddingData, loser: BinddingData) {
        adList?.forEach {
            // Each ad is given both the winning and the losing price.
            it?.setBidEcpm(BaseAdLoader.getBidPrice(winner), BaseAdLoader.getBidPrice(loser))
        }

    }

    override fun release() {
        nativeAdViews.clear()
    }


}
