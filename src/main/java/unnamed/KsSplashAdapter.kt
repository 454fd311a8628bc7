/*
 * Wraps one splash ad from an external ad SDK behind BaseAdLoader. load() turns the LoadAd's
 * codeId into a scene and starts an asynchronous load, whose outcome KsSplashListener handles. A
 * codeId that cannot be parsed is reported at once through the constructor callback as (false,
 * this). show() takes the loaded ad's view and adds it to the inherited viewGroup, and reportWin
 * and reportLoss pass bid prices to the loaded ad. release() drops the ad and its view, so
 * isReady() turns false.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsSplashAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    private var adView: View?=null
    /**
     * Internal so it can be assigned from outside this class once loading succeeds; isReady() is
     * true only while it is set.
     */
    internal var mKssplashAd: KsSplashScreenAd? = null
    private var mContext: Context?=null

    val simpleName = "loadSplash___Ks"
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
        get() = mLoadCallBack

    override fun show() {
        adView = mKssplashAd?.getView(showActivity, KsSplashAdForwarder(this));
        // Match-parent params make the splash view fill the container it is added to.
        adView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewGroup?.addView(adView)
    }

    override fun reportLoss(data: BinddingData) {
        val reason = AdExposureFailedReason()
        reason.winEcpm = BaseAdLoader.getBidPrice(data)
        // A winner from this same network gets adnType 1. Any other winner gets adnType 2 plus a
        // name chosen by its source code, so an unlisted code yields adnName "other".
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {//快手
            reason.adnType = 1
        } else {
            reason.adnType = 2
            when (data.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    reason.adnName = "chuanshanjia"

                }

                SdkEnum.TYPE_GDT.code -> {
                    reason.adnName = "guangdiantong"

                }

                SdkEnum.TYPE_BD.code -> {
                    reason.adnName = "baidu"
                }

                else -> {
                    reason.adnName = "other"
                }
            }
        }

        mKssplashAd?.reportAdExposureFailed(2, reason)
    }

    override fun isReady(): Boolean = mKssplashAd!=null
    fun load(context: Context,loadAd: LoadAd) {
        this.mContext = context
        this.loadAd = loadAd
        loadAd?.let {
            val data = SplashAdExtraData()
            data.setDisableShakeStatus(true)
            // A null or non-numeric codeId is reported to mLoadCallBack as a failed load.
            val codeId = (it.codeId?:"").toLongOrNull()
            if (codeId == null) {
                mLoadCallBack(Pair<Boolean, BaseAdLoader>(false, this))
                return@let
            }
            val scene = KsScene.Builder(codeId)
                .setSplashExtraData(data)
                .build()
            // Loading is asynchronous; KsSplashListener receives this adapter and loadAd so it can
            // handle the result.
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, KsSplashListener(this,loadAd))
        }
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        mKssplashAd?.setBidEcpm(BaseAdLoader.getBidPrice(data),BaseAdLoader.getBidPrice(data1))
    }

    override fun release() {
        mKssplashAd=null
        adView=null
    }
}
