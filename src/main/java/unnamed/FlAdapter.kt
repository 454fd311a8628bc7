/*
 * Loads and shows a splash ad through FLSpread and reports bidding results to it. loadAd builds
 * the FLSpread with load and display listeners. mSpreadAd, which isReady and show rely on, is only
 * assigned outside this class. release destroys and clears both.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.fl.saas.adx.api.FLSpread
import com.fl.saas.adx.base.interfaces.SpreadLoadListener
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FlAdapter(private val mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) :
    BaseAdLoader() {

    internal var mSpreadAd: SpreadLoadListener.SpreadAd? = null
    private var mflSpread: FLSpread? = null
    private var mContext: Activity? = null
    internal var simpleName = "loadSplash___FunLink"

    override fun isReady(): Boolean {
        val message = buildString {
            append(simpleName)
            append("___isReady=").append(mSpreadAd?.isAdReady)
        }
        AdLogger.logBidding(message, loadAd)
        return mSpreadAd?.isAdReady == true && mSpreadAd != null
    }

    override fun show() {
        val group = viewGroup
        // Without a viewGroup, show does nothing.
        if (group != null) {
            mSpreadAd?.show(group)
        }
    }

    fun getLoadCallBack(): Function1<Pair<Boolean, BaseAdLoader>, Unit> {
        return mLoadCallBack
    }

    override fun reportWin(highAdData: BinddingData, secAdData: BinddingData) {
        // A win uploads the winner's and the runner-up's prices, while a loss sends the winner's
        // price with 0 as the second price.
        mflSpread?.biddingResultUpload(true, getBidPrice(highAdData), getBidPrice(secAdData))
    }

    override fun reportLoss(loseBinding: BinddingData) {
        mflSpread?.biddingResultUpload(false, getBidPrice(loseBinding), 0)
    }

    override fun release() {
        mflSpread?.destroy()
        mflSpread = null
        mSpreadAd = null
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext = context as Activity
        setLoadAd(loadAd)
        mflSpread = FLSpread.Builder(mContext)
            .setKey(loadAd.codeId)
            .setSpreadLoadListener(SpreadLoadListenerAdapter(this, loadAd))
            .setSpreadListener(FlAdViewListener(this, loadAd))
            .build()
        mflSpread?.requestSpread()
    }
}
