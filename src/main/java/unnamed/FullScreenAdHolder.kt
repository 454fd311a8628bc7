/*
 * Loads a CSJ/GroMore full-screen video ad through TTAdSdk and shows it when asked. load() builds
 * the ad slot from the LoadAd and the activity's orientation, then hands the result to a
 * TtFullScreenVideoListener. show() and isReady() read the held TTFullScreenVideoAd, and release()
 * clears it. Bidding win and loss reports are accepted but have no effect here.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 全屏广告加载
 */
class FullScreenAdHolder(
    val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    private var mContext: Activity? = null
    internal var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
    var simpleName = "loadInterstitial___Csj"
    override fun show() {
        // Both calls use safe calls, so they do nothing while no ad is held. The interaction
        // listener is attached after showFullScreenVideoAd is called.
        mTTFullScreenVideoAd?.showFullScreenVideoAd(showActivity)
        mTTFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
            CsjFullScreenVideoListener(this)
        )
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The cast throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        val currentOrientation: Int? = mContext?.resources?.configuration?.orientation
        //创建TTAdNative对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // The log tag follows the source: for example, a TYPE_CSJ_GroMore source gives
        // "loadInterstitial_gromore", and any other source gives the CSJ tag.
        simpleName = if (loadAd?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
            "loadInterstitial_gromore"
        } else {
            "loadInterstitial___Csj"
        }
        // The mediation slot turns on load-error details and bid notification, sets the volume to
        // 0.7, and mutes only when videoMuted equals 1.
        val adSlot = AdSlot.Builder()
            .setCodeId(loadAd.codeId)
            .setOrientation(
                if (null != currentOrientation && currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                ) 2 else 1
            ) //横屏传 2，否则传 1
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .setMuted(loadAd.videoMuted == 1)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, TtFullScreenVideoListener(this, loadAd))
    }

    override fun release() {
        mTTFullScreenVideoAd = null
    }

    /**
     * Intentionally empty: this loader sends no win or loss notices.
     */
    override fun reportWin(winData: BinddingData, lossData: BinddingData) {
    }

    override fun reportLoss(data: BinddingData) {
    }

    /**
     * The ad only counts as ready when the field holds an ad object.
     */
    override fun isReady(): Boolean {
        return mTTFullScreenVideoAd != null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
}
