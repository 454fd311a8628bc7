/*
 * Loads a Domob feed template ad as a BaseAdLoader that takes part in bidding. load requests the
 * ad with video sound off and passes this holder to DomobTemplateLoadListener. The companion
 * setter is how the template ad field gets filled, and the getters expose that ad and the log
 * name. Win and loss reports and release all act on that template ad, and do nothing while it is
 * unset.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobTemplateAdHolder(
    private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit,
) : BaseAdLoader() {
    internal var mDMTemplateAd: DMTemplateAd? = null
    private var mContext: Activity? = null
    val simpleName = "loadRewardVideo___DM"
    fun load(context: Context, info: LoadAd) {
        mContext = context as Activity
        loadAd = info
        val mDMAdConfig = DMAdConfig()
            .setRequestId(info.appId)
            .setCodeId(info.codeId)
            .setCloseVideoSound(true)
        DMAdSdk.getInstance().loadFeedAdTemplate(
            context,
            mDMAdConfig,
            DomobTemplateLoadListener(this, info)
        )
    }

    /**
     * show does nothing and isReady always returns true, so readiness here never depends on the
     * load result.
     */
    override fun show() {}

    override fun isReady(): Boolean {
        return true
    }

    fun setDMTemplateAd(ad: DMTemplateAd?) { mDMTemplateAd = ad }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }

    override fun reportWin(info: BinddingData, winBinddingData: BinddingData) {
        mDMTemplateAd?.biddingSuccess(getBidPrice(winBinddingData).toLong())
    }

    override fun reportLoss(info: BinddingData) {
        mDMTemplateAd?.biddingFailed(getBidPrice(info).toLong(), DMAdBiddingCode.UNKNOWN)
    }

    override fun release() {
        // destroy runs on the SDK ad before the reference is cleared, so a second release does
        // nothing.
        mDMTemplateAd?.destroy()
        mDMTemplateAd = null
    }

    companion object {
        @JvmStatic
        fun getTemplateAd(holder: DomobTemplateAdHolder): DMTemplateAd? {
            return holder.mDMTemplateAd
        }

        @JvmStatic
        fun getSimpleName(holder: DomobTemplateAdHolder): String {
            return holder.simpleName
        }

        @JvmStatic
        fun setTemplateAd(holder: DomobTemplateAdHolder, templateAd: DMTemplateAd?) {
            holder.mDMTemplateAd = templateAd
        }
    }
}
