/*
 * Loads a GDT unified interstitial for a slot and shows it either full screen or as a normal
 * interstitial, depending on the slot's layoutType. load creates the ad and sends its events to
 * GdtInterstitialListener. isReady, show and the bidding reports all act on that ad, and do
 * nothing before load or after release. Win and loss reports pass price maps to the SDK's
 * notification calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import kotlin.Unit

/**
 * 插屏广告
 */
internal class GdtInterstitialAd(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    private lateinit var mContext: Activity
    internal var mUnifiedInterstitialAD: UnifiedInterstitialAD? = null
    internal var simpleName: String = "loadInterstitial___GDT"
    /**
     * Decides lossReason in reportLoss: 1 when true, 2 otherwise.
     */
    internal var isLoadSuccess :Boolean? = false

    override fun isReady(): Boolean {
        AdLogger.logBidding("${simpleName}___isReady=${mUnifiedInterstitialAD?.isValid}", loadAd)
        // True only when the ad exists and reports isValid; a null ad gives false.
        return mUnifiedInterstitialAD?.isValid == true && mUnifiedInterstitialAD != null
    }

    fun load(context: Context, data: LoadAd) {
        loadAd = data

        mContext = context as Activity


        mUnifiedInterstitialAD = UnifiedInterstitialAD(
            mContext,
            data.codeId, // 推广位ID
            GdtInterstitialListener(this, data)
        )
        // layoutType 1 loads a full-screen ad, which show then displays with showFullScreenAD; any
        // other value uses the normal load and show.
        if (data.layoutType == 1){
            mUnifiedInterstitialAD?.loadFullScreenAD()
        }else{
            mUnifiedInterstitialAD?.loadAD()
        }
    }


    override fun show() {
        mUnifiedInterstitialAD?.apply {
            var videoOption = VideoOption.Builder()
                .setAutoPlayMuted(loadAd?.videoMuted == 1)
            setVideoOption(videoOption.build())

            // Full-screen ads are shown on showActivity rather than on the Activity used for
            // loading.
            if (loadAd?.layoutType == 1) {
                this.showFullScreenAD(showActivity)
            } else {
                this.show()
            }
        }

    }

    override fun reportWin(target: BinddingData, valueData: BinddingData) {
        val biddingResults = HashMap<String, Any>()
        // Passes target, valueData and the keys expectCostPrice and highestLossPrice to
        // BiddingPriceHelper, which fills the map that sendWinNotification sends.
        BiddingPriceHelper.putBiddingResults(
            target, biddingResults,
            "expectCostPrice", valueData, "highestLossPrice"
        )
        mUnifiedInterstitialAD?.sendWinNotification(biddingResults);
    }

    override fun reportLoss(target: BinddingData) {
        val lossParams: java.util.HashMap<String, Any> = HashMap<String, Any>()
        lossParams["winPrice"] = BaseAdLoader.getBidPrice(target);
        if (isLoadSuccess == true) {
            lossParams["lossReason"] = 1;
        }else{
            lossParams["lossReason"] = 2;
        }

        // adnId depends on the winner's source: 2 for a GDT winner with bindingType 1, 1 for any
        // other GDT winner, and 4 for every other source.
        if (SdkEnum.TYPE_GDT.code == target.mAdLoad?.adSource?.code) {
            // 优量汇
            if (target.mAdLoad?.bindingType == 1) {
                lossParams["adnId"] = 2;
            } else {
                lossParams["adnId"] = 1;
            }
        } else {
            lossParams["adnId"] = 4;
        }


        mUnifiedInterstitialAD?.sendLossNotification(lossParams)

    }

    /**
     * Destroys the ad and clears the reference, so later isReady calls return false and reports
     * are skipped.
     */
    override fun release() {
        mUnifiedInterstitialAD?.destroy()
        mUnifiedInterstitialAD = null
    }

}
