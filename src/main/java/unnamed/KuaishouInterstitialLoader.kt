/*
 * Loads and shows a Kuaishou interstitial ad and reports bidding results back to the Kuaishou SDK.
 * load stores loadAd and the Activity, then requests the ad with a KsInterstitialListener built
 * from this loader. isReady is true only once mKsFullScreenVideoAd is set. show, reportWin and
 * reportLoss do nothing while that field is null. release only clears the field.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class KuaishouInterstitialLoader(
    private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>)) -> Unit
) : BaseAdLoader() {
    var simpleName: String = "loadInterstitial___Ks"
    internal var mKsFullScreenVideoAd: KsInterstitialAd? = null
    private var mContext: Activity? = null

    override fun release() {
        mKsFullScreenVideoAd = null
    }

    override fun reportLoss(data: BinddingData) {
        val exposureFailedReason = AdExposureFailedReason()
        exposureFailedReason.winEcpm = getBidPrice(data)
        // The winning source is classified for Kuaishou. adnType is 1 when Kuaishou itself won;
        // otherwise it is 2, with a fixed adnName for each known network and "other" for the rest.
        // winEcpm carries the price from data.
        when (data.mAdLoad?.adSource?.code){
            SdkEnum.TYPE_KS.code ->{
                exposureFailedReason.adnType = 1
            }
            else ->{
                exposureFailedReason.adnType = 2
                when (data.mAdLoad?.adSource?.code){
                    SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code ->{
                        exposureFailedReason.adnName = "chuanshanjia"
                    }
                    SdkEnum.TYPE_GDT.code ->{
                        exposureFailedReason.adnName = "guangdiantong"
                    }
                    SdkEnum.TYPE_BD.code ->{
                        exposureFailedReason.adnName = "baidu"
                    }
                    else ->{
                        exposureFailedReason.adnName = "other"
                    }
                }
            }
        }
        mKsFullScreenVideoAd?.reportAdExposureFailed(
            2,
            exposureFailedReason
        )
    }

    override fun reportWin(data: BinddingData, loss: BinddingData) {
        // Passes the price from data as the bid and the price from loss as the second value.
        mKsFullScreenVideoAd?.setBidEcpm(getBidPrice(data), getBidPrice(loss))
    }

    override fun isReady(): Boolean = mKsFullScreenVideoAd != null

    override fun show() {
        // The interaction listener is attached just before display. Orientation follows the
        // requested orientation of showActivity, and sound is on unless videoMuted is 1.
        mKsFullScreenVideoAd?.setAdInteractionListener(KsInterstitialListener2(this))
        val videoPlayConfig = KsVideoPlayConfig.Builder()
            .showLandscape(showActivity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            .videoSoundEnable(loadAd?.videoMuted != 1)
            .build()
        mKsFullScreenVideoAd?.showInterstitialAd(showActivity, videoPlayConfig)
    }

    val loadCallBack: ((Pair<Boolean, BaseAdLoader>)) -> Unit
        get() = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // Throws ClassCastException if context is not an Activity.
        mContext = context as Activity

        // A missing or non-numeric codeId becomes slot id 0.
        val scene = KsScene.Builder(loadAd.codeId?.toLongOrNull() ?: 0).build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, KsInterstitialListener(this, loadAd))
    }
}
