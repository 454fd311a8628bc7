/*
 * Wraps a Sigmob WindNewInterstitialAd behind BaseAdAdapter. loadAd builds a request from the
 * LoadAd code id, attaches a SigmobAdListener that holds this adapter and the LoadAd, and starts
 * loading. isReady, show, the bidding notices and destroy all act on interstitialAd, so they do
 * nothing before loading or after destroy. sendLoss reports the winner's price and a network code;
 * sendWin reports the auction and highest-loss prices.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * loadCallBack is not called in this class; it is public for code that holds the adapter.
 */
class SigmobInterstitialAdapter(val loadCallBack: (Pair<Boolean, BaseAdAdapter?>) -> Unit) : BaseAdAdapter() {

    /**
     * Used as the prefix of this adapter's log lines.
     */
    internal var simpleName: String = "loadInterstitial___Sigmob"
    private lateinit var mContext: Activity

    internal var interstitialAd: WindNewInterstitialAd? = null

    override fun isReady(): Boolean {
        AdLog.log("${simpleName}___isReady=${interstitialAd?.isReady()}", loadAd)
        // Gives false before loadAd or after destroy, because interstitialAd is then null.
        return interstitialAd?.isReady() == true && interstitialAd != null
    }

    override fun show() {
        interstitialAd?.show(null)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // A Context that is not an Activity makes this cast throw ClassCastException.
        mContext = context as Activity
        setLoadAd(loadAd)

        val request = WindNewInterstitialAdRequest(loadAd.getCodeId(), "", null)
        // The listener is attached before loadAd, so load results reach SigmobAdListener.
        interstitialAd = WindNewInterstitialAd(request).apply {
            setWindNewInterstitialAdListener(SigmobAdListener(this@SigmobInterstitialAdapter, loadAd))
        }
        interstitialAd?.loadAd()
    }

    override fun sendLoss(data: BinddingData) {
        val biddingResults: HashMap<String, Any> = HashMap()
        // The price sent here is the winner's bid, taken from data; every loss gives the low-price
        // reason.
        biddingResults["AUCTION_PRICE"] = getBidPrice(data)
        biddingResults["CURRENCY"] = "CNY"
        biddingResults["LOSS_REASON"] = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code

        // The winning ad's source picks ADN_ID; CSJ and CSJ GroMore share "2", for example
        // TYPE_GDT sends "3", and a null or unknown source sends "10001".
        when (data.getMAdLoad()?.getAdSource()?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                biddingResults["ADN_ID"] = "2"
            }
            SdkEnum.TYPE_GDT.code -> {
                biddingResults["ADN_ID"] = "3"
            }
            SdkEnum.TYPE_KS.code -> {
                biddingResults["ADN_ID"] = "4"
            }
            SdkEnum.TYPE_BD.code -> {
                biddingResults["ADN_ID"] = "5"
            }
            SdkEnum.TYPE_SigMob.code -> {
                biddingResults["ADN_ID"] = "1"
            }
            else -> {
                biddingResults["ADN_ID"] = "10001"
            }
        }
        interstitialAd?.sendLossNotificationWithInfo(biddingResults)
    }

    override fun sendWin(data: BinddingData, highPrice: BinddingData) {
        val biddingResults: HashMap<String, Any> = HashMap()
        // Builds the win notice from both bids: data for AUCTION_PRICE and highPrice for
        // HIGHEST_LOSS_PRICE.
        putBiddingResults(data, biddingResults, "AUCTION_PRICE", highPrice, "HIGHEST_LOSS_PRICE")
        biddingResults["CURRENCY"] = "CNY"
        interstitialAd?.sendWinNotificationWithInfo(biddingResults)
    }

    override fun destroy() {
        // Clearing the field makes later calls no-ops and isReady false.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    companion object {
        fun getSimpleName(adapter: SigmobInterstitialAdapter) = adapter.simpleName

        fun getInterstitialAd(adapter: SigmobInterstitialAdapter) = adapter.interstitialAd
    }
}
