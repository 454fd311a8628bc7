/*
 * Loads, shows and reports bidding results for a Baidu reward video. load builds the RewardVideoAd
 * with a BaiduRewardVideoListener that answers through loadCallBack, and attaches the user id and
 * reward info first. reportWin and reportLoss send the SDK a parameter map built from the other
 * side's bidding record, with replies going to BaiduBiddingSuccessListener or
 * BaiduBiddingFailListener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 激励视频加载器
 *
 * @param loadCallBack 加载结果回调，Pair 的第一个值表示是否加载成功，第二个值为加载器本身
 */
class BiddingRewardAdHolder(
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    internal var rewardVideoAd: RewardVideoAd? = null
    internal val simpleName: String = "loadRewardVideo___Bd"
    private var activity: Activity? = null

    override fun isReady(): Boolean {
        AdLog.logBidding("${simpleName}___isReady=${rewardVideoAd?.isReady}", loadAd)
        val result = rewardVideoAd?.isReady ?: false
        return result && rewardVideoAd != null
    }

    override fun show() {
        rewardVideoAd?.show()
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        this.activity = context as Activity
        rewardVideoAd = RewardVideoAd(
            activity!!,
            loadAd.codeId,
            BaiduRewardVideoListener(this, loadAd)
        )
        rewardVideoAd?.setUserId(loadAd.userId)
        // Reward info is attached before load, so the encrypted or plain extraData from
        // getEncryptedRewardInfo goes out with the request.
        rewardVideoAd?.setExtraInfo(getEncryptedRewardInfo(context))

        rewardVideoAd?.load()
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        val winParams = LinkedHashMap<String, Any>()
        val bidPrice = getBidPrice(loseBinding)
         // A price of zero or less is sent as 1, so the ecpm field is always at least 1; for
         // example, a record whose getBidPrice is 0 yields 1.
         winParams["ecpm"] = if (bidPrice > 0
        ) getBidPrice(loseBinding) else 1

        // The adn code is chosen from loseBinding's ad source; CSJ and CSJ GroMore share 1, and
        // any unlisted or null source is sent as 10.
        when (loseBinding.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> winParams["adn"] = 1
            SdkEnum.TYPE_GDT.code -> winParams["adn"] = 2
            SdkEnum.TYPE_KS.code -> winParams["adn"] = 3
            SdkEnum.TYPE_SigMob.code -> winParams["adn"] = 4
            SdkEnum.TYPE_TopOnSDK.code -> winParams["adn"] = 5
            SdkEnum.TYPE_BD.code -> winParams["adn"] = 9
            SdkEnum.TYPE_CSJ_GroMore.code -> winParams["adn"] = 1
            else -> winParams["adn"] = 10
        }

        winParams["ad_t"] = 1

        // The timestamp is in whole seconds, not milliseconds.
        winParams["ad_time"] = System.currentTimeMillis() / 1000

        winParams["bid_t"] = 3

        rewardVideoAd?.biddingSuccess(winParams, NoopBiddingListener(this))
    }


    override fun reportLoss(loseBinding: BinddingData) {
        val lossParams = LinkedHashMap<String, Any>()
        lossParams["ecpm"] = if (getBidPrice(loseBinding) > 0
        ) getBidPrice(loseBinding) else 1
        when (loseBinding.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> lossParams["adn"] = 1
            SdkEnum.TYPE_GDT.code -> lossParams["adn"] = 2
            SdkEnum.TYPE_KS.code -> lossParams["adn"] = 3
            SdkEnum.TYPE_SigMob.code -> lossParams["adn"] = 4
            SdkEnum.TYPE_TopOnSDK.code -> lossParams["adn"] = 5
            SdkEnum.TYPE_BD.code -> lossParams["adn"] = 9
            SdkEnum.TYPE_CSJ_GroMore.code -> lossParams["adn"] = 1
            else -> lossParams["adn"] = 10
        }

        // The loss map repeats the win map's ecpm and adn rules, but uses ad_t 7 and adds a fixed
        // reason and the is_s and is_c flags.
        lossParams["ad_t"] = 7
        lossParams["ad_time"] = System.currentTimeMillis() / 1000
        lossParams["bid_t"] = 3
        lossParams["reason"] = "203"

        lossParams["is_s"] = 2
        lossParams["is_c"] = 2
        rewardVideoAd?.biddingFail(lossParams, BiddingResultListener(this))
    }

    override fun release() {
        // Only the reference is cleared, so isReady returns false afterwards.
        rewardVideoAd = null
    }
}
