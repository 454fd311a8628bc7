/*
 * Wraps an interstitial ad from a third-party SDK in the BaseAdLoader cycle. load creates the
 * manager, starts loading with appId and codeId, and attaches a listener that receives this
 * loader. show, the bidding reports and release all act on that same manager reference, which
 * release drops.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.InstlManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private val simpleName: String = "loadInterstitial___AdView"
    private var mContext: Activity? = null
    private var mInstlManagerAd: InstlManager? = null

    fun load(context: Context, ad: LoadAd) {
        // Throws ClassCastException unless the context is an Activity.
        mContext = context as Activity
        loadAd = ad
        mInstlManagerAd = AdManager.createInstlAd()
        mInstlManagerAd?.loadInstlAd(
            mContext,
            ad.appId,
            ad.codeId,
            true
        )
        mInstlManagerAd?.setInstlListener(JalnotraInterstitialListener(this, ad))

    }

    override fun show() {
        mInstlManagerAd?.showInstl(showActivity)
    }

    /**
     * Returns true from the moment load creates the manager, whether or not an ad has arrived yet.
     */
    override fun isReady(): Boolean {
        return mInstlManagerAd != null
    }

    override fun release() {
        mInstlManagerAd = null
    }

    override fun reportWin(binddingData: BinddingData, selfBinddingData: BinddingData) {
        mInstlManagerAd?.notifyWinPrice(getBidPrice(selfBinddingData).toLong())
    }

    override fun reportLoss(binddingData: BinddingData) {
        // Maps the winner's source code to a short tag. For example, TYPE_SigMob gives "ks", and
        // an unknown or null code gives "other".
        val source =
            when (binddingData.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    "csj"
                }
                SdkEnum.TYPE_GDT.code -> {
                    "gdt"
                }
                SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> {
                    "ks"
                }
                SdkEnum.TYPE_BD.code -> {
                    "bd"
                }
                else -> {
                    "other"
                }
            }
        // Reports the winning rival's price with the fixed reason code "1007" and the mapped tag.
        mInstlManagerAd?.notifyLossReason(
            AdLossInfo(
                getBidPrice(binddingData).toLong(),
                "1007",
                source
            )
        )
    }

    companion object {
        /**
         * Exposes the private manager to code outside the class.
         */
        fun getInstlManagerAd(baseAdLoader: InterstitialLoader) = baseAdLoader.mInstlManagerAd
        fun getSimpleName(adHolder: InterstitialLoader) = adHolder.simpleName

    }

}
