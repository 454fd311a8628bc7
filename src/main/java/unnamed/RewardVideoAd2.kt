/*
 * Wraps a reward video from AdManager for one request. load creates the video manager and starts
 * loading for the request's app and code ids. It then sets orientation from the current screen and
 * attaches a listener built from this ad and the request. show plays the video in activity(). The
 * bidding hooks forward the win price or the loss reason to the same manager, so before load or
 * after destroy they do nothing.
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

class RewardVideoAd2(
    private val mLoadCallBack:
        (Pair<Boolean, AdBase>) -> Unit
) : AdBase() {
    private var simpleName: String = "loadRewardVideo___AdView"


    private var mVideoManagerAd: VideoManager? = null
    private var mContext: Activity? = null

    override fun isReady(): Boolean {
        // The log may show null, but the result treats null as not ready.
        AdLogger.log(simpleName + "___isReady=" + mVideoManagerAd?.isReady(), currentLoadAd())
        return mVideoManagerAd?.isReady == true
    }

    override fun show() {
        mVideoManagerAd?.playVideo(activity())
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        mContext = context as Activity
        bindLoadAd(loadAd)
        mVideoManagerAd = AdManager.createVideoAd()
        mVideoManagerAd?.loadVideoAd(
            mContext,
            loadAd.appId,
            loadAd.codeId
        )
        // With no configuration available this falls back to portrait. Portrait maps to 1 and any
        // other orientation, such as landscape, maps to 0.
        val orientation = mContext?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        mVideoManagerAd?.setVideoOrientation(if (orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 0)
        mVideoManagerAd?.setVideoListener(VideoAdListener(this, loadAd))

    }

    override fun notifyWin(binddingData: BinddingData, binddingDataWin: BinddingData) {
        mVideoManagerAd?.notifyWinPrice(bindingInfo(binddingDataWin))

    }

    override fun notifyLoss(loseBinddingData: BinddingData) {
        var platformType = ""
        // SigMob is reported as "ks" and both CSJ sources as "csj". Null or unlisted codes give
        // "other". The reason code is fixed at "1007".
        when (loseBinddingData.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_KS.code -> {
                platformType = "ks"
            }

            SdkEnum.TYPE_CSJ_GroMore.code -> {
                platformType = "csj"
            }

            SdkEnum.TYPE_CSJ.code -> {
                platformType = "csj"

            }

            SdkEnum.TYPE_GDT.code -> {
                platformType = "gdt"
            }

            SdkEnum.TYPE_SigMob.code -> {
                platformType = "ks"
            }

            SdkEnum.TYPE_BD.code -> {
                platformType = "bd"
            }

            else -> {
                platformType = "other"
            }
        }
        val adLossInfo = AdLossInfo(bindingInfo(loseBinddingData), "1007", platformType)
        mVideoManagerAd?.notifyLossReason(adLossInfo)
    }

    /**
     * Only drops the reference; no SDK release call is made, and isReady becomes false.
     */
    override fun destroy() {
        mVideoManagerAd = null
    }

    fun getVideoManager(): VideoManager? {
        return mVideoManagerAd
    }


    fun getSimpleName(): String {
        return simpleName
    }

    fun getLoadCallBack(): (Pair<Boolean, AdBase>) -> Unit {
        return mLoadCallBack
    }


}
