/*
 * Loads a rewarded video ad and takes part in bidding for it. loadAd builds a slot from the
 * request and creates the ad with a ValnoLixRewardAdListener that is handed this adapter. isReady and
 * show then use that ad. reportWin and reportLoss go through mBiddingData, which is only assigned
 * outside this class.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixAdapter(private val mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) :
    BaseAdLoader() {
    private var mContext: Context? = null
    internal var simpleName = "loadRewardVideo___JuT"
    private var mValnoLixRewardVideoAd: ValnoLixRewardVideoAd? = null
    internal var mBiddingData: IValnoLixBiddingAdData? = null

    override fun isReady(): Boolean {
        val message = buildString {
            append(simpleName)
            append("___isReady=").append(mValnoLixRewardVideoAd?.isValid)
        }
        AdLogger.logBidding(message, loadAd)
        return mValnoLixRewardVideoAd?.isValid == true && mValnoLixRewardVideoAd != null
    }

    override fun show() {
        val activity = showActivity
        // show needs showActivity, and when it is null nothing is shown.
        if (activity != null) {
            mValnoLixRewardVideoAd?.show(activity)
        }
    }

    fun getLoadCallBack(): Function1<Pair<Boolean, BaseAdLoader>, Unit> {
        return mLoadCallBack
    }

    override fun reportWin(highAdData: BinddingData, secAdData: BinddingData) {
        mBiddingData?.notifyWin(getBidPrice(highAdData))
    }

    /**
     * The loss is reported with the given price, the PRICE_FILTER reason and an empty string. A
     * null mBiddingData skips the report.
     */
    override fun reportLoss(secAdData: BinddingData) {
        mBiddingData?.notifyLoss(
            getBidPrice(secAdData),
            IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, ""
        ) //竞价失败上报
    }

    override fun release() {
        mValnoLixRewardVideoAd?.destroy()
        mValnoLixRewardVideoAd = null
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.mContext = context
        // setLoadAd must come first because the muted flag is read back from this.loadAd. Only a
        // videoMuted value of 1 mutes the video.
        setLoadAd(loadAd)
        val valnoLixAdSlot = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(18)
            .setMuted(this.loadAd?.videoMuted == 1)
            .build()
        mValnoLixRewardVideoAd = ValnoLixRewardVideoAd(
            context,
            valnoLixAdSlot,
            ValnoLixRewardAdListener(this, loadAd)
        )
        mValnoLixRewardVideoAd?.loadAd()
    }


}
