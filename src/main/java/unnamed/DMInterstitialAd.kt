/*
 * Loads a template interstitial through the Domob SDK and wraps it as a BaseAdLoader. loadAd
 * passes a config built from the LoadAd to the SDK with a DMTemplateLoadCallback. That callback is
 * given this loader and can reach the constructor callback through getLoadCallBack. The loaded
 * template is held in mInterstitialAd, which show, isReady, the bidding reports and release all
 * act on.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DMInterstitialAd(private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader(){


    val simpleName = "loadInterstitial___DM"

    var mInterstitialAd: DMTemplateAd? = null

    private var mContext: Activity? = null

    override fun show() {
        // Does nothing if no template has been stored yet.
        mInterstitialAd?.showInteractionAd(getShowActivity())
    }

    fun loadAd(context: Context, ad: LoadAd) {
        mContext = context as Activity
        setLoadAd(ad)

        // The request id is filled from the LoadAd's appId, and the code id from its codeId.
        val builder = DMAdConfig().setRequestId(ad.appId).setCodeId(ad.codeId)
        DMAdSdk.getInstance().loadInteractionAdTemplate(context, builder, DMTemplateLoadCallback(this, ad))
    }

    override fun isReady(): Boolean {
        AdLogger.logBidding(simpleName + "___isReady=" + mInterstitialAd?.isReady, getLoadAd())
        // Returns false until a template is stored and the SDK reports it ready. The isReady state
        // is logged on every call.
        return mInterstitialAd?.isReady == true && mInterstitialAd != null
    }

    override fun reportWin(winData: BinddingData, loseData: BinddingData) {
        // The win is reported with the losing bid's price.
        mInterstitialAd?.biddingSuccess(BaseAdLoader.getBidPrice(loseData).toLong())
    }

    override fun reportLoss(loseData: BinddingData) {
        // A loss is always reported with the UNKNOWN code, whatever the real cause.
        mInterstitialAd?.biddingFailed(BaseAdLoader.getBidPrice(loseData).toLong(), DMAdBiddingCode.UNKNOWN)
    }

    override fun release() {
        mInterstitialAd?.destroy()
        mInterstitialAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdLoader>) -> Unit {
        return mLoadCallBack
    }
}
