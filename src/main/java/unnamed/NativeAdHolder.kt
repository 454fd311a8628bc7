/*
 * Holds a Kuaishou native ad for bidding and custom rendering as a BaseAdLoader. loadAd stores the
 * context and LoadAd and requests native ads through KsAdSDK, passing a KsNativeAdListener built
 * from this holder. isReady only checks that mKsNativeAd is set. show picks the custom splash,
 * interaction or banner view that matches the target position type and hands it to
 * mLoadKsCustomAdView. reportWin sends both bid prices to the ad, and release clears the ad and
 * the custom views.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeAdHolder(var mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    private var simpleName = "loadFeedAd___CustomAd___Ks"
    private var mContext: Context? = null
    internal var mKsNativeAd: KsNativeAd? = null
    internal var customInteractionView: View? = null
    internal var customSplashView: View? = null
    internal var customBannerView: View? = null
    internal var mLoadKsCustomAdView: NativeAdRenderer2? = null
    override fun isReady(): Boolean {
        return mKsNativeAd != null
    }

    //渲染接口
    override fun show() {
        // Nothing is rendered when there is no show activity or no mLoadKsCustomAdView.
        getShowActivity()?.run activity@{


            mLoadKsCustomAdView?.run {

                // A missing LoadAd or position type falls back to 0, which is still passed to
                // showAd while the chosen view becomes null.
                val targetType = getLoadAd()?.getTargetPositionType()
                    ?: 0
                // A target type equal to the code of PostionEnum.TYPE_interaction selects
                // customInteractionView; a type that matches none of the three gives null.
                var inflateView = when {
                    getLoadAd()?.getTargetPositionType()?.let {
                        it == PostionEnum.TYPE_splash.code
                    } == true -> customSplashView
                    getLoadAd()?.getTargetPositionType()?.let {
                        it == PostionEnum.TYPE_interaction.code
                    } == true -> customInteractionView
                    getLoadAd()?.getTargetPositionType()?.let {
                        it == PostionEnum.TYPE_banner.code
                    } == true -> customBannerView
                    else -> null
                }

                showAd(
                    this@activity,
                    targetType,
                    inflateView, getViewGroup()
                )
            }
        }
    }


    override fun reportWin(binddingData: BinddingData, binddingData2: BinddingData) {
        val winEcpm = (getBidPrice(binddingData));
        mKsNativeAd?.setBidEcpm(winEcpm, (getBidPrice(binddingData2)))
    }

    override fun reportLoss(binddingData: BinddingData) {
        val mAdExposureFailedReason = AdExposureFailedReason().apply {
            this.winEcpm = getBidPrice(binddingData);
            // adnType is 1 when the winner is Kuaishou itself; otherwise it is 2, and adnName is
            // set from the winner's source, falling back to "other".
            if (binddingData.getMAdLoad()?.getAdSource()?.code == SdkEnum.TYPE_KS.code) {
                adnType = 1
            } else {
                adnType = 2
                adnName = when (binddingData.getMAdLoad()?.getAdSource()?.code) {
                    SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                        "chuanshanjia"
                    }
                    SdkEnum.TYPE_GDT.code -> {
                        "guangdiantong"
                    }
                    SdkEnum.TYPE_BD.code -> {
                        "baidu"
                    }
                    else -> {
                        "other"
                    }
                }
            }
        }
        mKsNativeAd?.reportAdExposureFailed(
            2,
            mAdExposureFailedReason
        )
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        setLoadAd(loadAd)
        // The code id is parsed as a Long, so a missing or non-numeric id becomes 0; the ad count
        // defaults to 1.
        val scene = KsScene.Builder((loadAd.getCodeId() ?: "0").toLongOrNull() ?: 0)
            .adNum(loadAd.getLoadCount() ?: 1).build()
        KsAdSDK.getLoadManager().loadNativeAd(
            scene,
            KsNativeAdListener(
                this,
                loadAd, context
            ))
    }

    override fun release() {
        mKsNativeAd =null
        customInteractionView =null
        customSplashView = null
        customBannerView = null

    }
}
