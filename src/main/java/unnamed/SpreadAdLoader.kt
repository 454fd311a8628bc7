/*
 * Loads and shows a splash ad through the Jalnotra SpreadManager and takes part in bidding through
 * BaseAdLoader. load() keeps the context and LoadAd, creates the manager, requests the ad and
 * attaches a JalnotraSpreadListener. That listener reports back through loadCallBack. After
 * bidding, reportWin or reportLoss tells the manager the outcome, and release() destroys it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.SpreadManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class SpreadAdLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var simpleName = "loadSplash___AdView"


    private var mContext: Context? = null
    private var mSpreadManagerAd: SpreadManager? = null
    /**
     * This only checks that a manager exists, so it returns true as soon as load() has run, even
     * before the ad arrives.
     */
    override fun isReady(): Boolean = mSpreadManagerAd != null

    override fun show() {
        // When viewGroup is null, nothing is shown.
        viewGroup?.let { mSpreadManagerAd?.showAd(it) }
    }

    override fun reportLoss(biggest: BinddingData) {
        // SigMob and KS both map to "ks", CSJ and GroMore both map to "csj", and any unknown or
        // null source maps to "other".
        val sdk_code = when(biggest.mAdLoad?.adSource?.code){
            SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code-> {
                "csj"
            } SdkEnum.TYPE_GDT.code-> "gdt"
            SdkEnum.TYPE_SigMob.code,SdkEnum.TYPE_KS.code-> "ks"
            SdkEnum.TYPE_BD.code-> "bd"
            else -> "other"
        }
        // The loss notice carries the winner's bid price, the fixed reason "1007" and the winner's
        // network label.
        mSpreadManagerAd?.notifyLossReason(AdLossInfo(getBidPrice(biggest).toLong(),"1007",sdk_code))
    }

    override fun release() {
        mSpreadManagerAd?.destroy()
        // Clearing the field makes isReady() return false and turns later show or report calls
        // into no-ops.
        mSpreadManagerAd = null
    }
    fun load(context: Context, loadAd: LoadAd){
        mContext = context
        this.loadAd = loadAd
        mSpreadManagerAd = AdManager.createSpreadAd()
        mSpreadManagerAd?.loadSpreadAd(mContext, loadAd.appId, loadAd.codeId)
        mSpreadManagerAd?.setSpreadListener(JalnotraSpreadListener(this@SpreadAdLoader, loadAd))
    }


    override fun reportWin(biggest: BinddingData, second: BinddingData) {
        // The win is reported at the second-highest bid, not at this loader's own price.
        mSpreadManagerAd?.notifyWinPrice(getBidPrice(second).toLong())
    }
    val loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? get() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSpreadManagerAd(loader: SpreadAdLoader): SpreadManager? = loader.mSpreadManagerAd

        @JvmStatic
        fun getSimpleName(loader: SpreadAdLoader): String = loader.simpleName
    }

}
