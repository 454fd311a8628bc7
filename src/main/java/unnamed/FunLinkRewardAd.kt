/*
 * Loads and shows a rewarded video through FLVideo and connects it to the shared loader flow.
 * startLoad stores the request, builds the FLVideo with the code id, the user id and a JSON
 * payload, and then requests the ad. The video listener later invokes the constructor's callback
 * with true on load or false on no fill, and forwards present, click, reward and dismiss events to
 * actionListener. show, the bidding reports and release all act on the same FLVideo, and they do
 * nothing once release has cleared it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.fl.saas.adx.api.FLVideo
import com.fl.saas.base.interfaces.AdViewVideoCheckListener
import com.fl.saas.base.interfaces.VideoAdvExpoCPMListener
import com.fl.saas.common.pojo.LogicData
import com.google.gson.Gson
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 激励视频广告
 */
class FunLinkRewardAd (mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader(){
    private var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    private var mFLVideo: FLVideo? = null
    private lateinit var mContext: Activity
    var simpleName: String = "loadRewardVideo" + "___" + "FunLink"
    override fun isReady(): Boolean {
        AdLogger.log(simpleName+"___isReady=${mFLVideo?.isReady}",loadAd)
        // Returns false both before the FLVideo exists and while it reports not ready. The current
        // readiness is also logged on every check.
        return mFLVideo?.isReady == true && mFLVideo != null
    }

    override fun show() {
        // The ad is shown in showActivity when one is set, otherwise in the Activity given to
        // startLoad.
        mFLVideo?.show(showActivity ?: mContext)
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        mContext = context as Activity
        setLoadAd(loadAd)

        // Gson serializes this map to a JSON object whose only key is extraData, holding the
        // encrypted reward info.
        val extPars: MutableMap<String, Any> = HashMap()
        extPars["extraData"] = getEncryptedRewardInfo(context)

        mFLVideo = FLVideo.Builder(mContext)
            .setKey(loadAd.codeId)
            .setUserId(loadAd.userId?:"")
            .setCustomData(Gson().toJson(extPars))
            .setAdViewVideoCheckListener(object : AdViewVideoCheckListener{
                override fun onVideoCheckError() {

                }
            })
            .setVideoListener(object : VideoAdvExpoCPMListener{
                override fun onADLoaded() {
                    AdLogger.log("onADLoaded___ecpm = ${mFLVideo?.getCpmPrice()}", loadAd)
                    mLoadCallBack?.invoke(Pair.create(true,this@FunLinkRewardAd))
                }
                override fun onRewardClick() {
                    AdLogger.log("onRewardClick", loadAd)
                    actionListener?.onClick()
                }
                override fun onReward() {
                    AdLogger.log("onReward", loadAd)
                    actionListener?.onRewardVerify()
                }
                override fun onVideoCached() {
                    AdLogger.log("onVideoCached", loadAd)
                }
                override fun onADPresent() {
                    AdLogger.log("onADPresent", loadAd)
                    actionListener?.onShow()
                }
                override fun onADDismissed() {
                    AdLogger.log("onADDismissed", loadAd)
                    actionListener?.onAdClose()
                }
                override fun onNoAd(msg: String?, code: String?) {
                    AdLogger.log("onNoAd___errorMsg=${msg}", loadAd)
                    // The error is stored before the false callback so the receiver can read it.
                    setAdError(AdError(code, msg))
                    mLoadCallBack?.invoke(Pair.create(false,this@FunLinkRewardAd))
                }
                override fun onVideoCompleted() {
                    AdLogger.log("onVideoCompleted", loadAd)
                }
                override fun onVideoError(msg: String?, code: String?) {
                    AdLogger.log("onVideoError___$msg", loadAd)
                }
                override fun onAdClicked(view: View?, data: LogicData?) {
                    AdLogger.log("onADClick---p0=${view}---advExt=${data?.advExt}", loadAd)
                }
                override fun onAdExposure(view: View?, data: LogicData?) {
                    AdLogger.log("onADExposure---p0=${view}---advExt=${data?.advExt}", loadAd)
                }
            }).build()
        mFLVideo?.requestRewardVideo()
    }

    override fun reportLoss(loseBinding: BinddingData) {
        // A loss upload sends the losing binding's price, with 0 as the second price.
        mFLVideo?.biddingResultUpload(false, getBidPrice(loseBinding),0)
    }

    override fun reportWin(winBinding: BinddingData, highestLossAd: BinddingData) {
        // A win upload sends the winning price together with the highest losing price.
        mFLVideo?.biddingResultUpload(true,getBidPrice(winBinding),getBidPrice(highestLossAd))
    }

    override fun release() {
        mFLVideo?.destroy()
        mFLVideo = null
    }

    fun getLoadCallBack() = mLoadCallBack

    fun getFLVideo() = mFLVideo
}
