/*
 * Loads GDT native express feed ads and keeps their views in adNativeList, an internal list that
 * the NativeFeedAdListener built with this instance can reach. loadAd must run first, because win,
 * loss and release walk whatever views are listed, and earlier calls reach no view. setupAdView
 * wires the feedback and video callbacks onto each view.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeExpressAdWrapper2(val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {
    private var mNativeExpressAD: NativeExpressAD? = null
    private var mContext: Context? = null

    /**
     * Readiness is always true and show is a no-op; the ads themselves are the NativeExpressADView
     * objects held in adNativeList.
     */
    override fun isReady() = true

    val simpleName = "loadFeedAd___GDT"
    internal val adNativeList = ArrayList<NativeExpressADView>()
    override fun show() = Unit

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mContext = context
        val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
        //视频适配
        val videoOption = VideoOption.Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(loadAd.videoMuted == 1).setDetailPageMuted(loadAd.videoMuted == 1)
            .build()

        mNativeExpressAD = NativeExpressAD(
            mContext,
            adSize,
            loadAd.codeId,
            NativeFeedAdListener(this, loadAd)
        )
        mNativeExpressAD?.setVideoOption(videoOption)
        val loadCount = loadAd.loadCount
        // A missing loadCount requests a single ad.
        mNativeExpressAD?.loadAD(loadCount ?: 1)
    }

    override fun reportWin(bindingData: BinddingData, highBidding: BinddingData) {
        val binderData = HashMap<String, Any>()
        BiddingPriceHelper.putBiddingResults(
            bindingData, binderData, "expectCostPrice", highBidding,
            "highestLossPrice"
        )
       // Every listed view receives the same map, filled by BiddingPriceHelper.
       adNativeList.forEach {
           it.sendWinNotification(binderData)
       }
    }
    internal var isLoadSuccess = false
    override fun reportLoss(data: BinddingData) {
        val binderData = HashMap<String, Any>()
        binderData["winPrice"] = getBidPrice(data)
        // lossReason is 1 once isLoadSuccess has been set, otherwise 2.
        if (isLoadSuccess)
            binderData["lossReason"] = 1
        else
            binderData["lossReason"] = 2
        // A GDT source gives adnId 2 when bindingType is 1 and 1 otherwise, and any other or null
        // source gives 4, so a GDT bid with bindingType 0 sends 1.
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data.mAdLoad?.bindingType == 1) {
                binderData["adnId"] = 2
            } else
                binderData["adnId"] = 1

        } else {
            binderData["adnId"] = 4
        }
        adNativeList.forEach {
            it.sendLossNotification(binderData)
        }
    }

    /**
     * The feedback listener goes on every view, while the media listener is added only when
     * boundData is present and its adPatternType is 2.
     */
    fun setupAdView(nativeAdView: NativeExpressADView) {
        nativeAdView.setNegativeFeedbackListener(NegativeFeedbackCallback(this@NativeExpressAdWrapper2))
        nativeAdView.boundData?.let {
            //仅当广告为视频类时才调用
            if (it.adPatternType == 2) {
                AdLogger.logBidding("${simpleName}___设置视频播放监听", loadAd)
                nativeAdView.setMediaListener(NativeExpressVideoCallback(this@NativeExpressAdWrapper2))
            }
        }
    }

    override fun release() {
        adNativeList.forEach {
            it.destroy()
        }
        adNativeList.clear()
    }


}
