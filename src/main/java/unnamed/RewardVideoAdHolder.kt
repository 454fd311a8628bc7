/*
 * Loads and shows a ByteDance rewarded video, either directly or through GroMore mediation,
 * depending on the LoadAd's ad source. loadRewardVideo records the LoadAd and picks the log name
 * and the AdSlot shape from that source. It then passes the SDK a TTRewardVideoListener bound to
 * this holder. isReady is true only while mTTRewardVideoAd is non-null. show plays the ad on the
 * show activity and attaches a RewardVideoAdListener2, and release drops the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

//激励视频穿山甲
class RewardVideoAdHolder(val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit?)) :
    BaseAdLoader() {
    var mTTRewardVideoAd: TTRewardVideoAd? = null
    private var mContext: Activity? = null
    var simpleName: String = "loadRewardVideo___Csj"


    override fun show() {
        mTTRewardVideoAd?.setRewardAdInteractionListener(RewardVideoAdListener2(this))
        mTTRewardVideoAd?.showRewardVideoAd(showActivity)
    }

    fun loadRewardVideo(context: Context, ad: LoadAd) {
        loadAd = ad
        // A context that is not an Activity makes this cast throw ClassCastException.
        mContext = context as Activity
        // A null ad source compares as an empty code, so it falls into the plain CSJ branch.
        simpleName = if ((loadAd?.adSource?.code ?: "") == SdkEnum.TYPE_CSJ_GroMore.code) {
            "loadRewardVideo_gromore"
        } else {
            "loadRewardVideo___Csj"
        }
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val orientation = mContext?.resources?.configuration?.orientation
        // The GroMore slot carries the encrypted reward info as a mediation extra and asks for
        // load error details. The direct slot sends that info as media extra, together with the
        // user ID. In both slots, any orientation other than landscape, including null, becomes
        // portrait.
        val adSlot =
            if ((loadAd?.adSource?.code ?: "") == SdkEnum.TYPE_CSJ_GroMore.code) {
                AdSlot.Builder()
                    .setCodeId(ad.codeId)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setExtraObject("gromoreExtra", getEncryptedRewardInfo(context))
                            .setExtraObject("show_adn_load_error_detail", true)
                            .build()
                    )
                    .setOrientation(if (orientation == ORIENTATION_LANDSCAPE) ORIENTATION_LANDSCAPE else ORIENTATION_PORTRAIT)
                    .build()
            } else {
                AdSlot.Builder()
                    .setCodeId(ad.codeId)
                    .setUserID(ad.userId)
                    .setMediaExtra(getEncryptedRewardInfo(context))
                    .setOrientation(if (orientation == ORIENTATION_LANDSCAPE) ORIENTATION_LANDSCAPE else ORIENTATION_PORTRAIT)
                    .build()
            }
        mTTAdNative.loadRewardVideoAd(adSlot, TTRewardVideoListener(this, ad))
    }

    override fun release() {
        mTTRewardVideoAd = null
    }

    override fun reportWin(mulBidding: BinddingData, biddingFail: BinddingData) {

    }

    override fun reportLoss(biddingFail: BinddingData) {

    }

    override fun isReady(): Boolean {
        return mTTRewardVideoAd != null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(holder: RewardVideoAdHolder) = holder.simpleName

        @JvmStatic
        fun getTag(holder: RewardVideoAdHolder) = holder.simpleName
    }
}
