/*
 * Wraps a KsAdSDK banner as a BaseAdLoader. load stores the LoadAd and Activity, then asks the
 * SDK's load manager for a banner and hands the outcome to KsBannerAdListener. show builds the
 * banner view from ksBannerAd with a play config and puts it into viewGroup. reportWin and
 * reportLoss pass auction results back to the held ad. load must come before show, because the
 * view is created with the Activity that load saves. release only drops the reference, which turns
 * isReady false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdHolder(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    val simpleName = "loadBanner___Ks"
    internal var ksBannerAd: KsBannerAd? = null
    private var activity: Activity? = null
    public override fun release() {
        ksBannerAd = null
    }

    /**
     * Only checks that a banner object is held; nothing here checks whether it has expired or been
     * shown.
     */
    override fun isReady(): Boolean = ksBannerAd != null

    override fun show() {
        val playConfig = KsAdVideoPlayConfig.Builder().videoSoundEnable(loadAd?.videoMuted != 1).build()
        val view = ksBannerAd?.getView(activity, KsBannerListener(this), playConfig)
        // Clearing the container first means a repeated show leaves only the newest banner in it.
        this.viewGroup?.removeAllViews()
        this.viewGroup?.addView(view)
    }

    override fun reportWin(mData: BinddingData, maxBinddingData: BinddingData) {
        // The ad receives its own bid price and the highest bid of the auction.
        ksBannerAd?.setBidEcpm(getBidPrice(mData), getBidPrice(maxBinddingData))
    }

    override fun reportLoss(maxBinddingData: BinddingData) {
        val exposureFailedReason = AdExposureFailedReason()
        exposureFailedReason.winEcpm = getBidPrice(maxBinddingData)
        // adnType 1 marks a winner from the same SDK. 2 marks a winner from another network, named
        // by a fixed label, and sources outside the listed ones are labelled "other".
        if (maxBinddingData.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            exposureFailedReason.adnType = 1
        } else {
            exposureFailedReason.adnType = 2;
            when (maxBinddingData.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    exposureFailedReason.adnName = "chuanshanjia"
                }

                SdkEnum.TYPE_GDT.code -> {
                    exposureFailedReason.adnName = "guangdiantong"
                }

                SdkEnum.TYPE_BD.code -> {
                    exposureFailedReason.adnName = "baidu"
                }

                else -> {
                    exposureFailedReason.adnName = "other"
                }
            }
        }
        ksBannerAd?.reportAdExposureFailed(2,
                exposureFailedReason)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The context must be an Activity; any other Context throws ClassCastException here.
        activity = context as Activity
        // A null codeId becomes scene id 0, and a non-numeric codeId throws NumberFormatException
        // from toLong.
        KsAdSDK.getLoadManager().loadBannerAd(KsScene.Builder((loadAd.codeId
                ?: "0").toLong()).build(), KsBannerAdListener(this, loadAd))
    }
}
