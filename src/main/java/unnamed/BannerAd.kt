/*
 * Wraps a BannerManager from AdManager into the shared loader flow. startLoad stores the request,
 * creates the manager, starts the load and attaches a listener. The listener invokes the
 * constructor's callback with true when the ad is ready or false when it fails, and passes show,
 * close and click events to adListener. show puts the manager's banner layout into viewGroup,
 * while reportWin and reportLoss send bid results to the same manager until release clears it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.BannerManager
import com.jalnotra.open.interfaces.AdViewBannerListener
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader(){
    internal var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    internal var simpleName: String = "loadBanner" + "___" + "AdView"
    private lateinit var mContext: Activity
    internal var mBannerManagerAd: BannerManager? = null
    override fun show() {
        // Does nothing when there is no viewGroup; old views are removed first so only the current
        // banner remains in the container.
        viewGroup?.run {
            removeAllViews()
            addView(mBannerManagerAd?.getBannerLayout())
        }
    }

    /**
     * This is true as soon as startLoad creates the manager, before onAdReady fires.
     */
    override fun isReady(): Boolean {
        return mBannerManagerAd!= null
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        // Any Context other than an Activity makes this cast throw, so startLoad requires an
        // Activity.
        mContext = context as Activity
        this.loadAd = loadAd

        mBannerManagerAd = AdManager.createBannerAd()
        mBannerManagerAd?.loadBannerAd(mContext,loadAd.appId,loadAd.codeId,5)
        mBannerManagerAd?.setShowCloseBtn(true)
        mBannerManagerAd?.setRefreshTime(15)
        AdLogger.log(simpleName + "___startLoad",this@BannerAd.loadAd)
        mBannerManagerAd?.setBannerListener(object : AdViewBannerListener{
            override fun onAdShow(msg: String?) {
                AdLogger.log(simpleName + "___" + "onAdShow",this@BannerAd.loadAd)
                adListener?.onShow()
            }

            override fun onAdClose(msg: String?) {
                AdLogger.log(simpleName + "___" + "onAdClose",this@BannerAd.loadAd)
                adListener?.onAdClose()
            }

            override fun onAdClick(msg: String?) {
                AdLogger.log(simpleName + "___" + "onAdClick",this@BannerAd.loadAd)
                adListener?.onClick()
            }

            override fun onAdFailed(msg: String?) {
                AdLogger.log(simpleName + "___" + "onAdFailed___mgs=${msg}",this@BannerAd.loadAd)
                // The error is stored with code "-1" before the false callback, so the receiver
                // can already read it.
                adError = AdError("-1", msg)
                mLoadCallBack?.invoke(Pair.create(false,this@BannerAd))
            }

            override fun onAdReady(msg: String?) {
                AdLogger.log(simpleName + "___" + "onAdReady___ecpm==${mBannerManagerAd?.price}",this@BannerAd.loadAd)
                mLoadCallBack?.invoke(Pair.create(true,this@BannerAd))
            }

        })

    }

    /**
     * The losing binding's ad source code picks a short reason label, and a null or unlisted
     * source gives "other". For example, a source code equal to SdkEnum.TYPE_SigMob.code yields
     * "ks".
     */
    override fun reportLoss(loseBinding: BinddingData) {
        val adLoad = loseBinding?.mAdLoad
        val reasonCode: String =
            when (adLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code,
                SdkEnum.TYPE_CSJ_GroMore.code -> {
                    "csj"
                }
                SdkEnum.TYPE_GDT.code -> {
                    "gdt"
                }
                SdkEnum.TYPE_KS.code,
                SdkEnum.TYPE_SigMob.code -> {
                    "ks"
                }
                SdkEnum.TYPE_BD.code -> {
                    "bd"
                }
                else -> {
                    "other"
                }
            }

        // The losing binding's bid price is converted to Long for the loss info.
        val adLossInfo = AdLossInfo(
            getBidPrice(loseBinding).toLong(),
            "1007",
            reasonCode
        )
        mBannerManagerAd?.notifyLossReason(adLossInfo);
    }

    override fun reportWin(winBinding: BinddingData, highestLossAd: BinddingData) {
        // The price sent on a win is the highest losing bid, not the winning binding's own price.
        mBannerManagerAd?.notifyWinPrice(getBidPrice(highestLossAd).toLong())
    }

    override fun release() {
        // The manager stops its refresh and the reference is dropped. Afterwards isAdReady returns false
        // and the bidding notices do nothing.
        mBannerManagerAd?.setBannerStopRequest()
        mBannerManagerAd = null
    }

    fun getLoadCallBack() = mLoadCallBack
}
