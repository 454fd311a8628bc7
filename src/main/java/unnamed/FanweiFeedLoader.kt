/*
 * Loads one express native feed ad through PtgAdSdk and reports bid outcomes back to that SDK.
 * loadAd stores the context and request and asks the SDK for ads by slot ID. It keeps the first ad
 * returned and tells the caller through mLoadCallBack whether the load worked. reportWin and
 * reportLoss act only on that kept ad, so they do nothing before a successful load or after
 * release clears it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.PtgAdSdk
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd
import com.obdavio.adsdk.lib.model.AdBidLossReason
import com.obdavio.adsdk.lib.model.AdSlot

/**
 * mLoadCallBack gets false on an SDK error or an empty or null list, and true once an ad is kept;
 * the loader itself is always the second value.
 */
class FanweiFeedLoader(
    val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit,
) : BaseAdLoader() {

    private var mContext: Context? = null
    var simpleName = "loadFeed___Fanwei"

    private var mPtgNativeExpressAd: PtgNativeExpressAd? = null

    override fun show() {
    }

    override fun reportLoss(binddingData: BinddingData) {
        val adBidLossReason = AdBidLossReason()
        // The loss code separates a loss to TYPE_MiPaiSDK ("1001") from a loss to any other source
        // ("1002"); a null source also falls to "1002".
        when (binddingData.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_MiPaiSDK.code -> adBidLossReason.lossCode = "1001"

            else -> adBidLossReason.lossCode = "1002"
        }

        // The winning network is named by a fixed ID string passed to the SDK; sources not listed
        // here, or a null source, give "-1".
        when (binddingData.mAdLoad?.adSource?.code) {
            //穿山甲
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> adBidLossReason.winAdnId = "101"
            //广点通
            SdkEnum.TYPE_GDT.code -> adBidLossReason.winAdnId = "102"
            //百度
            SdkEnum.TYPE_BD.code -> adBidLossReason.winAdnId = "103"
            //快手
            SdkEnum.TYPE_KS.code -> adBidLossReason.winAdnId = "104"
            //SigMob
            SdkEnum.TYPE_SigMob.code -> adBidLossReason.winAdnId = "110"
            else -> adBidLossReason.winAdnId = "-1"
        }

        adBidLossReason.winPrice = getBidPrice(binddingData)
        mPtgNativeExpressAd?.notifyBidLoss(adBidLossReason)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.loadAd = loadAd

        val adSlot = AdSlot.Builder().setPtgSlotId(loadAd.codeId).build()
        val ptgAdSdk = PtgAdSdk.get()
        ptgAdSdk.loadNativeExpressAd(context, adSlot, object : com.obdavio.adsdk.lib.provider.PtgAdNative.FeedNativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                val msg =
                    " Fanwei  FeedAd  onError____code=$code---msg=$message"
                logBidding(simpleName + "___" + msg, loadAd)
                mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(false, this@FanweiFeedLoader))
            }

            override fun onFeedNativeExpressAdLoad(listAd: List<PtgNativeExpressAd>?) {
                logBidding(simpleName + "___" + "onFeedNativeExpressAdLoad", loadAd)
                if (listAd.isNullOrEmpty()) {
                    logBidding(simpleName + "___" + "onFeedNativeExpressAdLoad listAd isNullOrEmpty", loadAd)
                    mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(false, this@FanweiFeedLoader))
                } else {
                    // Only the first entry is kept, even when the SDK returns several ads.
                    mPtgNativeExpressAd = listAd[0]
                    // Load success is reported by NativeExpressAdListener once the ad has rendered its view.
                    val view = kotlin.jvm.internal.Ref.ObjectRef<android.view.View>()
                    listAd[0].setExpressInteractionListener(NativeExpressAdListener(this@FanweiFeedLoader, loadAd, view))
                    view.element = listAd[0].expressAdView
                    listAd[0].render()
                }
            }
        })
    }

    override fun reportWin(winBinddingData: BinddingData, lossBinddingData: BinddingData) {
        mPtgNativeExpressAd?.notifyBidWin(
            getBidPrice(winBinddingData),
            getBidPrice(lossBinddingData)
        )
    }

    val ptgNativeExpressAd: PtgNativeExpressAd? get() = mPtgNativeExpressAd
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit get() = mLoadCallBack

    override fun isReady(): Boolean {
        return true
    }

    override fun release() {
        mPtgNativeExpressAd?.destroy()
        mPtgNativeExpressAd = null
    }
}
