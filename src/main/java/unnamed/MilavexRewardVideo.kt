/*
 * Loads a rewarded video through RewardAd and connects its events to the shared adapter flow.
 * startLoad builds a full-screen AdRequest carrying the code id and an extras map, then creates
 * the RewardAd with a listener and starts loading. The listener sets ecpm and invokes the
 * constructor's callback with true on load, or stores an error and invokes it with false on
 * failure. Present, click, complete and close events go to actionListener, and the win, loss and
 * destroy calls do nothing once destroy has cleared the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.RewardAd
import com.milavex.sdk.api.RewardAdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 激励视频广告
 */
class MilavexRewardVideo(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdAdapter(){
    private var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    private var mRewardAd: RewardAd? = null
    private lateinit var mContext: Activity
    private var simpleName: String = "loadRewadrdVideo" + "___" + "Milavex"
    override fun isReady(): Boolean {
        AdLogger.log(simpleName+"___isReady=${mRewardAd?.isReady ?: false}",loadAd)
        return mRewardAd?.isReady == true && mRewardAd != null
    }

    override fun show() {
        mRewardAd?.showAd(showActivity)
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        // Any Context other than an Activity makes the cast below throw.
        setLoadAd(loadAd)
        mContext = context as Activity

        val extPars: MutableMap<String, Any> = HashMap()
        extPars["extraData"] = getEncryptedRewardInfo(context)
        extPars["userId"] = loadAd.userId?:""

        // The request size is the full screen in pixels, taken from the context's display metrics.
        val adRequest = AdRequest.Builder()
            .setCodeId(loadAd.codeId)
            .setWidth(context.resources.displayMetrics.widthPixels)
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setExtOption(extPars)
            .build()

        mRewardAd = RewardAd(adRequest,object : RewardAdListener{
            override fun onAdClose() {
                AdLogger.log(simpleName+"___"+"onAdClose",loadAd)
                actionListener?.onAdClose()
            }

            override fun onAdPresent() {
                AdLogger.log(simpleName+"___"+"onAdPresent",loadAd)
                actionListener?.onShow()
            }

            override fun onAdFailed(s: String) {
                AdLogger.log(simpleName+"___"+"onAdFailed___ s=$s",loadAd)
                setAdError(AdError("-1", s))
                mLoadCallBack?.invoke(Pair.create(false,this@MilavexRewardVideo))
            }

            override fun onAdLoaded(adId: String?) {
                AdLogger.log("onAdLoaded___reqId = $adId",loadAd)
                // A null ad or a null bid price leaves ecpm at 0.
                ecpm = mRewardAd?.bidPrice ?: 0
                AdLogger.log(simpleName+"___"+"onAdLoaded_____ecpm=$ecpm",loadAd)
                mLoadCallBack?.invoke(Pair.create(true,this@MilavexRewardVideo))
            }

            override fun onAdClicked() {
                AdLogger.log(simpleName+"___"+"onClicked",loadAd)
                actionListener?.onClick()
            }

            override fun onAdComplete(adId: String?) {
                AdLogger.log(simpleName+"___"+"onComplete",loadAd)
                // Completion of the video is what triggers reward verification here.
                actionListener?.onRewardVerify()
            }
        })
        mRewardAd?.loadAd()
    }

    override fun notifyLoss(loseBinding: BinddingData?) {
        val extBidResultMap = HashMap<String, Any?>()
        // The map sent on loss has two keys: winPrice, which is getPrice of the binding passed in,
        // and thirdMediation, a fixed label.
        extBidResultMap["winPrice"] = getPrice(loseBinding)
        extBidResultMap["thirdMediation"] = "Example_AD"
        mRewardAd?.sendLossNotification(extBidResultMap)
    }

    override fun notifyWin(winBinding: BinddingData?, highestLossAd: BinddingData?) {
        val extBidResultMap = HashMap<String, Any?>()
        // BiddingPriceHelper fills the map from both bindings under the keys expectCostPrice and
        // highestLossPrice.
        BiddingPriceHelper.putBiddingResults(winBinding, extBidResultMap, "expectCostPrice", highestLossAd, "highestLossPrice")
        extBidResultMap["thirdMediation"] = "Example_AD"
        mRewardAd?.sendWinNotification(extBidResultMap)
    }

    override fun destroy() {
        mRewardAd?.destroyAd()
        mRewardAd = null
    }

    fun getLoadCallBack() = mLoadCallBack
}
