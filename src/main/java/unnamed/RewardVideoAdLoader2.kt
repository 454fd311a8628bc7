/*
 * Drives one Sigmob rewarded video for the bidding flow. loadAd requires an Activity, builds a
 * WindRewardAdRequest from codeId, the user id and an extraData option, attaches a
 * RewardVideoLoadListener bound to this loader and then starts loading. Every other method reads
 * the WindRewardVideoAd created there, so isReady, show and the bid reports do nothing before
 * loadAd or after release. Bid results go to Sigmob as option maps, with prices from the inherited
 * helpers and the currency always CNY.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class RewardVideoAdLoader2(val loadCallback: (Pair<Boolean, BaseAdLoader?>) -> Unit) :
    BaseAdLoader() {
    private var mContext: Activity? = null

    private var mRewardVideoAd: WindRewardVideoAd? = null

    private val simpleName = "loadRewardVideo___Sigmob"

    override fun isReady(): Boolean {
        AdLog.logBidding(
            "${simpleName}___isReady=${mRewardVideoAd?.isReady()}",
            loadAd
        )
        // Returns false whenever no ad has been created yet or the ad has been released.
        return mRewardVideoAd?.isReady == true && mRewardVideoAd != null
    }

    override fun show() {
        // No options map is passed to the SDK's show.
        mRewardVideoAd?.let { it.show(null) }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this@RewardVideoAdLoader2.mContext =
            context as Activity
        this.loadAd = loadAd
        val options: MutableMap<String?, Any?> =
            HashMap()
        // The value from getEncryptedRewardInfo for this context is sent to Sigmob under the
        // extraData key.
        val mediaExt = getEncryptedRewardInfo(context)
        options["extraData"] = mediaExt
        // A null userId is replaced, so the request always receives a non-null String.
        val request = WindRewardAdRequest(
            loadAd.codeId,
            loadAd.userId ?: "",
            options
        )
        mRewardVideoAd = WindRewardVideoAd(request)
        // The listener is attached before loadAd is called below, so load callbacks reach it.
        mRewardVideoAd?.setWindRewardVideoAdListener(
            RewardVideoLoadListener(this, loadAd)
        )
        mRewardVideoAd?.let { it.loadAd() }
    }

    override fun release() {
        mRewardVideoAd?.destroy()
        // Nulling the field makes isReady false and turns later show and bid notifications into
        // no-ops.
        mRewardVideoAd = null
    }

    override fun reportLoss(data: BinddingData) {
        val options: MutableMap<String?, Any?> =
            HashMap()
        // AUCTION_PRICE carries the winner's bid. The loss reason is always low price, whoever
        // won.
        options["AUCTION_PRICE"] = getBidPrice(data)
        options["CURRENCY"] = "CNY"
        options["LOSS_REASON"] =
            WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
        // Map the winning source to the ADN id expected by Sigmob
        when (data.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                options["ADN_ID"] = "2"
            }

            SdkEnum.TYPE_GDT.code -> {
                options["ADN_ID"] = "3"
            }

            SdkEnum.TYPE_KS.code -> {
                options["ADN_ID"] = "4"
            }

            SdkEnum.TYPE_BD.code -> {
                options["ADN_ID"] = "5"
            }

            SdkEnum.TYPE_SigMob.code -> {
                // A Sigmob winner is reported as 1, and any unlisted source is reported as 10001.
                options["ADN_ID"] = "1"
            }

            else -> {
                options["ADN_ID"] = "10001"
            }
        }
        mRewardVideoAd?.sendLossNotificationWithInfo(options)
    }

    override fun reportWin(data: BinddingData, data2: BinddingData) {
        val options = HashMap<String?, Any?>()
        // putBiddingResults gets the first BinddingData with AUCTION_PRICE and the second with
        // HIGHEST_LOSS_PRICE to fill options, and CURRENCY is added after it.
        BiddingPriceHelper.putBiddingResults(
            data,
            options,
            "AUCTION_PRICE",
            data2,
            "HIGHEST_LOSS_PRICE"
        )
        options["CURRENCY"] = "CNY"
        mRewardVideoAd?.sendWinNotificationWithInfo(options)
    }

    companion object {
        fun getRewardVideoAd(loader: RewardVideoAdLoader2) = loader.mRewardVideoAd

        fun getSimpleName(loader: RewardVideoAdLoader2) = loader.simpleName
    }
}
