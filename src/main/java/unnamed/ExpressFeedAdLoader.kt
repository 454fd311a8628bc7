/*
 * Loads express feed ads through the SAAllianceAd SDK and reports the outcome once, through the
 * callback passed to the constructor. loadAd turns the LoadAd settings into SDK parameters and
 * starts the load with an ExpressFeedLoadListener. onAdListReceived then waits until nativeAdViews,
 * inherited from BaseAdLoader, has one entry per received ad. It drops the entries that have no
 * view and reports success if any remain. reportWin and reportLoss pass bidding results to the SDK
 * instance that loaded the ad, and release destroys the held ads.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.ArrayList
import java.util.HashMap

class ExpressFeedAdLoader(
    private val mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)
) : BaseAdLoader() {

    val simpleName = "loadFeedAd___YouT"
    private var mContext: Activity? = null
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    val map = HashMap<SAExpressFeedAd, View>()
    val adNativeList = ArrayList<SAExpressFeedAd>()

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when the context is not an Activity, so callers must
        // pass an Activity.
        mContext = context as Activity
        this.loadAd = loadAd
        val params = SAAllianceAdParams()
        params.setPosId(loadAd.codeId)
        // Sound is muted only when videoMuted is exactly 1; null or any other value leaves it on.
        params.setMute(this.loadAd?.videoMuted == 1)
        params.setEnableShake(loadAd.enableShake)
        // With no configured width, the screen width in pixels is used. A missing height becomes
        // 0.
        params.setImageAcceptedWidth(
            loadAd.width ?: AdLogger.getScreenWidthPx(context)
        )
        params.setImageAcceptedHeight(
            loadAd.height ?: 0
        )
        // The instance is kept so that later bidding notices reach the SDK object that loaded the
        // ad. Before loadAd it is null, and reportWin and reportLoss then do nothing.
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(mContext)
        mSAAllianceAdSdk?.loadSAExpressFeedAd(params, null, ExpressFeedLoadListener(this, loadAd))
    }

    override fun isReady(): Boolean = true

    override fun show() {
    }

    override fun reportLoss(data: BinddingData) {
        // The price comes from the winning bid's data. The competitor type is YT_NON_BIDDING when
        // that winner's source code equals TYPE_YouT and OTHER otherwise. The loss reason is
        // always PRICE_LOW.
        mSAAllianceAdSdk?.notifyBiddingLose(
            getBidPrice(data), CurrencyEnum.CNY, if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            LoseReasonEnum.PRICE_LOW, null
        )
    }

    override fun reportWin(data: BinddingData, otherDatas: BinddingData) {
        // The price and competitor type come from otherDatas, the competing bid, not from this
        // loader's own data.
        mSAAllianceAdSdk?.notifyBiddingWin(
            getBidPrice(otherDatas), CurrencyEnum.CNY, if (otherDatas.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, null
        )
    }

    override fun release() {
        adNativeList.forEach {
            it?.destroy()
        }
        // Clearing after destroying means a second release finds nothing to destroy again.
        adNativeList.clear()
        map.clear()
    }

    // Once every received ad has a rendered view entry, drops the empty ones and reports the load result.
    fun onAdListReceived(ads: List<SAExpressFeedAd?>?) {
        ads?.let {
            // Reporting waits until the counts match. With 3 ads received and only 2 view entries
            // nothing happens; the third entry triggers the check. A null list never reports.
            if (nativeAdViews.size == it.size) {

                // Viewless entries are removed before the emptiness test, so they do not count as
                // fill. For example, 3 entries with 1 null view leave 2 and report success.
                nativeAdViews.removeAll { n -> n.view == null }

                if (nativeAdViews.isNotEmpty()) {
                    mLoadCallBack.invoke(Pair.create(true, this))
                } else {
                    // 30004 is the same code FeedAdLoadListener uses when no ad fills. If the
                    // lookup returns null, the code text becomes "null".
                    val msg = ErrorCodeEnum.get(30004)
                    adError =
                        AdError(msg?.code.toString(), "onNativeAdReceived___${msg?.content}")
                    AdLogger.logBidding(
                        "${simpleName}___onNativeAdReceived__暂无广告填充",
                        loadAd
                    )
                    mLoadCallBack.invoke(Pair.create(false, this))
                }
            }
        }
    }

    /** The ads received, which the rendered views are counted against. */
    fun collectNativeViews(): List<SAExpressFeedAd?> = adNativeList

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdLoader>) -> Unit) {
        return mLoadCallBack
    }
}
