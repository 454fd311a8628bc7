/*
 * Loads a Evvitra draw ad sized to the screen and reports the bidding results back to it. loadDraw
 * builds the slot config, creates the EvvitraDrawAd, attaches a draw listener and a video listener
 * that both get this holder and the LoadAd, and then starts the load. For a win or a loss, the
 * competing bid's price and its source, mapped by toBidderSource, are passed to the ad. isReady
 * always answers true and show does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import cn.evvitra.ad.inland.core.draw.EvvitraDrawAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraVideoHolder(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private val simpleName = "loadDraw___Evvitra"
    private var mEvvitraDrawAd: EvvitraDrawAd? = null
    private var mContext: Activity? = null

    /**
     * draw加载
     */
    fun loadDraw(context: Context, loadAd: LoadAd) {
        // The context must be an Activity: any other context makes this cast throw
        // ClassCastException. The slot size uses the screen width and the display height; for
        // example, 1080×2340 pixels gives setSize(1080f, 2340f).
        mContext = context as Activity?
        this.loadAd = loadAd
        //广告位配置
        val slotConfig = EvvitraSlotConfig.Builder()
                .setSlotID(loadAd.codeId) //广告位ID
                .setSize(AdLogger.getScreenWidthPx(context).toFloat(), mContext!!.getResources().getDisplayMetrics().heightPixels.toFloat())
                .setTolerateTime(5f)
                .setImageScale(1)
                .build()
        //创建广告对象
        mEvvitraDrawAd = EvvitraDrawAd(context as Activity?, slotConfig)
        // Both listeners are attached before loadAd is called, so no early callback is missed.
        mEvvitraDrawAd?.setEvvitraDrawListener(EvvitraDrawCallback(this,loadAd))
        mEvvitraDrawAd?.setAdVideoListener(EvvitraVideoListener(this,loadAd))
        mEvvitraDrawAd?.loadAd()
    }
    /**
     * This returns true even before a load has finished or after release.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun reportLoss(data: BinddingData) {
        // Reports a loss with the price and the source of data, always using
        // EvvitraLossReason.OtherReason.
        mEvvitraDrawAd?.notifyWinPriceFailure(getBidPrice(data), toBidderSource(data), EvvitraLossReason.OtherReason)
    }

    override fun reportWin(data: BinddingData, data1: BinddingData) {
        // Reports a win using the price and source of data1, not of data.
        mEvvitraDrawAd?.notifyWinPrice(getBidPrice(data1), toBidderSource(data1))
    }

    override fun release() {
        mEvvitraDrawAd?.destroy()
        // Cleared after destroy so that later bidding calls do nothing.
        mEvvitraDrawAd = null
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    fun getSimpleName(): String = simpleName
    fun getEvvitraDrawAd(): EvvitraDrawAd? = mEvvitraDrawAd
    fun getAdDrawListener() = drawListener

    companion object{
        @JvmStatic
        fun getEvvitraDrawAd(holder: EvvitraVideoHolder): EvvitraDrawAd? = holder.mEvvitraDrawAd

        @JvmStatic
        fun getSimpleName(holder: EvvitraVideoHolder): String = holder.simpleName

        /**
         * Maps the source code of a competing SDK to a EvvitraBidderSource; for example, TYPE_KS
         * gives KuaiShou, and a null or unmatched code gives OtherReason.
         */
        fun toBidderSource(data: BinddingData): EvvitraBidderSource {
            val adCode = data.mAdLoad?.adSource?.code
            return if (adCode == SdkEnum.TYPE_CSJ.code || adCode == SdkEnum.TYPE_CSJ_GroMore.code) {
                EvvitraBidderSource.ChuanShanJia
            } else if (adCode == SdkEnum.TYPE_GDT.code) {
                EvvitraBidderSource.YouLiangHui
            } else if (adCode == SdkEnum.TYPE_BD.code) {
                EvvitraBidderSource.BaiDu
            } else if (adCode == SdkEnum.TYPE_KS.code) {
                EvvitraBidderSource.KuaiShou
            } else if (adCode == SdkEnum.TYPE_SigMob.code) {
                EvvitraBidderSource.Sigmob
            } else {
                EvvitraBidderSource.OtherReason
            }
        }
    }
}
