/*
 * Wraps one rewarded video ad from the AdManager SDK behind the BaseAdLoader contract. loadAd
 * creates and configures the VideoManager, and a listener reports load and play events back
 * through this adapter. Show, the bidding win and loss reports, and release all act on that same
 * instance. Until loadAd runs, or after release, those calls do nothing and isReady returns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.VideoManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var mVideoManagerAd: VideoManager? = null
    private var mContext: Activity? = null
    private var simpleName = "loadRewardVideo___AdView"

    override fun isReady(): Boolean {
        AdLogger.log("${simpleName}___isReady=${mVideoManagerAd?.isReady}", loadAd)
        return mVideoManagerAd != null && mVideoManagerAd != null && mVideoManagerAd!!.isReady
    }

    override fun show() {
        mVideoManagerAd?.playVideo(showActivity)
    }

    fun loadAd(appContext: Context, loadAd: LoadAd) {
        // Throws ClassCastException if the context passed in is not an Activity.
        mContext = appContext as Activity
        this.loadAd = loadAd

        //设置appID和广告位ID
        mVideoManagerAd = AdManager.createVideoAd()
        mVideoManagerAd?.loadVideoAd(mContext, loadAd.appId, loadAd.codeId)
        // Falls back to portrait when the orientation can't be read, so the ad is then set to 1.
        val orientation: Int = mContext?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mVideoManagerAd?.setVideoOrientation(1)
        } else {
            mVideoManagerAd?.setVideoOrientation(0)
        }
        mVideoManagerAd?.setVideoListener(JalnotraVideoLoadListener(this, loadAd))
    }

    override fun reportLoss(winner: BinddingData) {
        val type = winner.mAdLoad?.adSource?.code
        // Maps the winning source to a label for the loss notice. For example, a SigMob winner is
        // reported as "ks", and an unknown code as "other".
        val otherAdSource = if (type == SdkEnum.TYPE_CSJ.code || type == SdkEnum.TYPE_CSJ_GroMore.code) {
            "csj"
        } else if (type == SdkEnum.TYPE_GDT.code) {
            "gdt"
        } else if (type == SdkEnum.TYPE_KS.code || type == SdkEnum.TYPE_SigMob.code) {
            "ks"
        } else if (type == SdkEnum.TYPE_BD.code) {
            "bd"
        } else {
            "other"
        }
        val info = AdLossInfo(
            getBidPrice(winner).toLong(),
            "1007", otherAdSource
        )
        mVideoManagerAd?.notifyLossReason(info)
    }

    override fun reportWin(binddingData: BinddingData, winner: BinddingData) {
        mVideoManagerAd?.notifyWinPrice(getBidPrice(winner).toLong())
    }

    /**
     * Only drops the reference; the next loadAd creates a fresh VideoManager.
     */
    override fun release() {
        mVideoManagerAd = null
    }

    fun getLoadCallback(): ((Pair<Boolean, BaseAdLoader>) -> Unit) {
        return mLoadCallBack
    }

    /**
     * Static accessors let other classes, including Java callers, read the private log label and
     * ad object.
     */
    companion object {
        @JvmStatic
        fun getSimpleName(loader: RewardVideoAdapter): String = loader.simpleName

        @JvmStatic
        fun getVideoManagerAd(loader: RewardVideoAdapter): VideoManager? = loader.mVideoManagerAd
    }
}
