/*
 * Wraps a Evvitra banner ad for the bidding flow. loadAd requires an Activity, builds a
 * EvvitraSlotConfig from codeId with fixed tolerate time and image scale, creates the EvvitraBannerAd,
 * attaches a EvvitraBannerLoadListener bound to this loader and starts loading. The banner is itself
 * a view, so show inserts it straight into the inherited mContainer. Bid reports pass a price plus
 * a EvvitraBidderSource from the companion's getBidderSource, which maps the BinddingData's source
 * code to Evvitra's enum.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraBannerAdLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {
    private var mContext: Activity? = null

    private var mEvvitraBannerAd: EvvitraBannerAd? = null

    private val simpleName = "loadBanner___Evvitra"

    val loadCallback get() = mLoadCallBack

    override fun isReady(): Boolean {
        AdLog.logBidding(
            "${simpleName}___isReady=${mEvvitraBannerAd?.isAdValid}",
            loadAd
        )
        // Returns false whenever no banner is held, whether before loadAd or after release.
        return mEvvitraBannerAd?.isAdValid == true && mEvvitraBannerAd != null
    }

    override fun show() {
        viewGroup?.let {
            // Clearing the container first also detaches the banner if this container already
            // holds it, so a repeated show does not add a view that already has a parent.
            it.removeAllViews()
            it.addView(mEvvitraBannerAd)
        }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException for a context that is not an Activity, so callers
        // must pass an Activity.
        val activity = context as Activity
        mContext = activity
        this.loadAd = loadAd
        val builder = EvvitraSlotConfig.Builder()
        val slotBuilder = builder.setSlotID(loadAd.codeId).setTolerateTime(5f).setImageScale(1)
        mEvvitraBannerAd = EvvitraBannerAd(activity, slotBuilder.build())
        // The listener is attached before loadAd, so load callbacks reach it.
        mEvvitraBannerAd?.setEvvitraBannerListener(EvvitraBannerLoadListener(this, loadAd))
        mEvvitraBannerAd?.loadAd()
    }

    override fun release() {
        mEvvitraBannerAd?.destroy()
        // Nulling the field makes isReady false and makes later bid notifications no-ops.
        mEvvitraBannerAd = null
    }

    override fun reportLoss(data: BinddingData) {
        // On a loss, the winner's price and source are reported together with OtherReason.
        mEvvitraBannerAd?.notifyWinPriceFailure(
            getBidPrice(data),
            getBidderSource(data),
            EvvitraLossReason.OtherReason
        )
    }

    override fun reportWin(winData: BinddingData, lossDate: BinddingData) {
        // On a win, both the price and the source reported come from the losing BinddingData.
        mEvvitraBannerAd?.notifyWinPrice(getBidPrice(lossDate), getBidderSource(lossDate))
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: EvvitraBannerAdLoader): String = loader.simpleName

        @JvmStatic
        fun getBannerAd(loader: EvvitraBannerAdLoader): EvvitraBannerAd? = loader.mEvvitraBannerAd

        // Map the winning source to Evvitra's bidder source
        @JvmStatic
        fun getBidderSource(data: BinddingData): EvvitraBidderSource {
            // This is used for the winner in reportLoss and for the loser in reportWin. Both CSJ
            // codes map to ChuanShanJia; for example, a TYPE_KS source returns KuaiShou, and any
            // unlisted code returns OtherReason.
            when (data.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code -> {
                    return EvvitraBidderSource.ChuanShanJia
                }

                SdkEnum.TYPE_GDT.code -> {
                    return EvvitraBidderSource.YouLiangHui
                }

                SdkEnum.TYPE_BD.code -> {
                    return EvvitraBidderSource.BaiDu
                }

                SdkEnum.TYPE_KS.code -> {
                    return EvvitraBidderSource.KuaiShou
                }

                SdkEnum.TYPE_SigMob.code -> {
                    return EvvitraBidderSource.Sigmob
                }

                else -> {
                    return EvvitraBidderSource.OtherReason
                }
            }
        }
    }
}
