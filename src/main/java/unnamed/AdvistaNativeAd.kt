/*
 * Loads an AdVista template native ad. loadAd stores the LoadAd, builds AdLoadParams from
 * it and passes the SDK a TemplateAdListener bound to this loader. release closes the ad through
 * its controller proxy and drops the ad and view references. show and both bidding reports do
 * nothing, and isReady always returns true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.zenvero.advista.mob.ad.TemplateAd
import com.zenvero.advista.sdk.AdLoadParams
import com.zenvero.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AdvistaNativeAd(val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit?)) : BaseAdLoader() {
    private var mContext: Activity? = null
    var mTemplateAd: TemplateAd? = null
    var mAdView: View? = null
    var simpleName: String = "loadFeed___AdVista"

    fun getLoadCallBack() = mLoadCallBack

    override fun release() {
        mTemplateAd?.adControllerProxy?.closeAd()  //关闭广告
        mTemplateAd = null
        mAdView = null
    }

    override fun reportWin(mulBidding: BinddingData, biddingFail: BinddingData) {

    }

    override fun reportLoss(biddingFail: BinddingData) {

    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    fun loadAd(context: Context, ad: LoadAd) {
        // The context must be an Activity, since any other Context makes this cast throw
        // ClassCastException.
        mContext = context as Activity
         loadAd = ad
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(ad.codeId)
            .setWidth(ad.width ?:370)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setMute(loadAd?.videoMuted == 1)
            .setShakeButton(loadAd?.enableShake ?: false)
            .setLoadTimeOut(5000)
            .build()
        AdvistaSdk.getInstance().loadNativeAd(mContext, adLoadParams,
            TemplateAdListener2(this, ad)
        )
    }

    companion object {
        @JvmStatic
        fun getSimpleName(holder: AdvistaNativeAd) = holder.simpleName
    }

}
