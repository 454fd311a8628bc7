/*
 * Loads and shows a reward video ad through a third-party ad SDK within the shared BaseAdLoader
 * cycle of load, show, bidding report and release. load creates the SDK object and starts an
 * asynchronous load. The loaded ad reaches the private field through the companion setter, and
 * show needs load to have run first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardAdHolder(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private val simpleName: String = "loadRewardVideo___YouT"
    private var mContext: Activity? = null
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    private var mSARewardVideoAd: SARewardVideoAd? = null
    fun load(context: Context, ad: LoadAd) {
        // The cast throws ClassCastException for a non-Activity context, so callers must pass an
        // Activity.
        mContext = context as Activity
        loadAd = ad
        mSARewardVideoAd = null
        val slotParams = SAAllianceAdParams()
        slotParams.posId = ad.codeId
        // Sound is muted only when videoMuted is exactly 1; any other value, or a null loadAd,
        // plays sound.
        slotParams.isMute = loadAd?.videoMuted == 1
        slotParams.isEnableShake = ad.enableShake

        slotParams.adCount = 1
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(mContext)
        mSAAllianceAdSdk?.loadSARewardAd(slotParams, RewardVideoLoadListener2(this,ad))
    }

    override fun show() {
        // The interaction listener is attached before showing so that playback callbacks reach
        // this holder; if showActivity is null, nothing is shown.
        mSARewardVideoAd?.setRewardVideoAdInteractionListener(RewardVideoListener2(this))
        showActivity?.let { activity ->
            mSAAllianceAdSdk?.showRewardAd(activity)
        }
    }

    /**
     * Returns true only once the loaded ad has arrived through the companion setter, and
     * false again after release.
     */
    override fun isReady(): Boolean {
        return mSAAllianceAdSdk != null && mSARewardVideoAd != null
    }

    override fun release() {
        mSARewardVideoAd?.destroy()
        mSAAllianceAdSdk = null
    }

    /**
     * Sends this holder's own bid price; the source is tagged YT_NON_BIDDING only when
     * selfBinddingData comes from TYPE_YouT.
     */
    override fun reportWin(binddingData: BinddingData, selfBinddingData: BinddingData) {

        mSAAllianceAdSdk?.notifyBiddingWin(
            getBidPrice(selfBinddingData),
            CurrencyEnum.CNY,
            if (selfBinddingData.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            null
        )
    }

    override fun reportLoss(binddingData: BinddingData) {
        mSAAllianceAdSdk?.notifyBiddingLose(
            getBidPrice(binddingData),
            CurrencyEnum.CNY,
            if (binddingData.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            LoseReasonEnum.PRICE_LOW,
            null
        )
    }

    companion object {
        fun getSimpleName(adHolder: RewardAdHolder) = adHolder.simpleName
        @JvmStatic
        fun getLogTag(adHolder: RewardAdHolder) = adHolder.simpleName
        fun setRewardVideoAd(adHolder: RewardAdHolder, data: SARewardVideoAd?) {
            adHolder.mSARewardVideoAd = data
        }
    }
}
