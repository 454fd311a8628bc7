/*
 * Wraps one rewarded-video ad from the imported SDK behind the BaseAdLoader contract. loadAd
 * builds a request from the LoadAd slot id and mute flag, creates the ad with a
 * RewardVideoLoadListener3 given this wrapper and the LoadAd, and starts loading. Later, isReady
 * and show act on the held ad, reportWin and reportLoss pass bid prices to it, and release
 * destroys it. loadAd must run first, since every other call needs the ad field to be non-null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAdWrapper(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var mRewardVideoAd: HXRewardVideoAd? = null
    private var simpleName = "loadRewardVideo___HX"
    private var mContext: Context? = null
    /**
     * Readable from outside, but only the constructor sets it because the setter is private.
     */
    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
        private set

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.loadAd = loadAd
        val rewardVideoAdRequest = HXRewardVideoAdRequest.Builder()
            .setSlotId(loadAd.codeId)
            .setMute(this.loadAd?.videoMuted == 1)
            .build()
        mRewardVideoAd =
            HXRewardVideoAd(
                context,
                rewardVideoAdRequest,
                RewardVideoLoadListener3(this, loadAd)
            )
        // The outcome reaches the listener passed above; nothing is returned here.
        mRewardVideoAd?.loadAd()
    }

    /**
     * 是否加载准备就绪
     */
    override fun isReady(): Boolean {
        AdLogger.logBidding(
            "${simpleName}___isReady=${mRewardVideoAd?.isReady}",
            loadAd
        )
        return mRewardVideoAd != null && mRewardVideoAd!!.isReady && mRewardVideoAd != null
    }

    /**
     * 展示广告
     */
    override fun show() {
        val mShowActivity = showActivity
        // When showActivity or the ad is null, nothing is shown and no failure is reported.
        if (mShowActivity != null && mRewardVideoAd != null) {
            mRewardVideoAd!!.showAd(mShowActivity)
        }
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        mRewardVideoAd?.win(getBidPrice(loseBinding).toDouble())
    }

    override fun reportLoss(data: BinddingData) {
        mRewardVideoAd?.loss(getBidPrice(data).toDouble())
    }

    /**
     * 销毁广告
     */
    override fun release() {
        mRewardVideoAd?.let { mRewardVideoAd ->
            mRewardVideoAd.destroy()
        }
        // With the field cleared, isReady returns false and the other overrides do nothing.
        mRewardVideoAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adWrapper: RewardVideoAdWrapper): String {
            return adWrapper.simpleName
        }

        fun getRewardVideoAd(adWrapper: RewardVideoAdWrapper): HXRewardVideoAd? {
            return adWrapper.mRewardVideoAd
        }
    }
}
