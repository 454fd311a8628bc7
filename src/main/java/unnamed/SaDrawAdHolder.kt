/*
 * Loads a draw (in-feed video) ad through the SAAlliance SDK and takes part in bidding as a
 * BaseAdLoader. loadAd stores the Activity and the LoadAd, builds request parameters from the
 * LoadAd, creates an SDK instance and starts the load with a YouTDrawLoadCallback. That
 * callback is given this holder and the constructor callback, which getLoadCallBack exposes. The
 * SDK instance kept in mSAAllianceAdSdk is the one reportWin and reportLoss notify, and release
 * clears it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.draw.SADrawAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SaDrawAdHolder(private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader(){

    val simpleName = "loadDrawAd___YouT"

    private var mSAAllianceAdSdk: SAAllianceAd? = null

    var mSaDrawAd: SADrawAd? = null
    private var mContext: Activity? = null

    var mDrawAdView: View? = null

    override fun show() {
    }

    fun loadAd(context: Context, ad: LoadAd) {
        // The cast throws ClassCastException if a non-Activity Context is passed, because the SDK
        // instance below is created from an Activity.
        mContext = context as Activity
        setLoadAd(ad)

        val activity = mContext
        val sAAllianceAdParams = SAAllianceAdParams()
        sAAllianceAdParams.posId = ad.codeId
        // Only a videoMuted value of exactly 1 mutes the ad; any other value, or no LoadAd, leaves
        // sound on.
        sAAllianceAdParams.isMute = getLoadAd()?.videoMuted == 1
        sAAllianceAdParams.enableShake = ad.enableShake
        // Accepted image width is the screen width in dp, truncated to an Int.
        sAAllianceAdParams.imageAcceptedWidth = AdLogger.getScreenWidthDp(context).toInt()
        sAAllianceAdParams.imageAcceptedHeight = 0

        // A new SDK instance is created on every loadAd call, replacing any earlier one held here.
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        mSAAllianceAdSdk?.loadSADrawAd(sAAllianceAdParams, YouTDrawLoadCallback(this, ad))
    }

    override fun isReady(): Boolean {
        // Always reports ready, whatever the load state, so the caller relies on the load callback
        // for success.
        return true
    }

    override fun reportWin(winData: BinddingData, loseData: BinddingData) {
        // The price sent is the losing bid's price. The rival is tagged YT_NON_BIDDING when its ad
        // source code equals TYPE_YouT, and OTHER otherwise.
        mSAAllianceAdSdk?.notifyBiddingWin(BaseAdLoader.getBidPrice(loseData), CurrencyEnum.CNY, if (loseData.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, null)
    }

    override fun reportLoss(loseData: BinddingData) {
        // Uses the same price and rival-type rule as reportWin, with PRICE_LOW as the fixed
        // reason.
        mSAAllianceAdSdk?.notifyBiddingLose(BaseAdLoader.getBidPrice(loseData), CurrencyEnum.CNY, if (loseData.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, LoseReasonEnum.PRICE_LOW, null)
    }

    override fun release() {
        // Both references are nulled after destroy, so later report or release calls do nothing
        // through the safe calls.
        mSaDrawAd?.destroy()
        mSaDrawAd = null
        mSAAllianceAdSdk = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }

    /** The accessors the listeners call statically. */
    companion object {
        @JvmStatic fun getSimpleName(holder: SaDrawAdHolder): String = holder.simpleName
        @JvmStatic fun getSaDrawAd(holder: SaDrawAdHolder): SADrawAd? = holder.mSaDrawAd
        @JvmStatic fun getDrawAdView(holder: SaDrawAdHolder): View? = holder.mDrawAdView
        @JvmStatic fun setDrawAdView(holder: SaDrawAdHolder, view: View?) { holder.mDrawAdView = view }
    }
}
