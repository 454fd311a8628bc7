/*
 * Wraps a feed-ad load from the imported SDK behind the BaseAdLoader contract. loadAd asks for
 * loadCount ads in the codeId slot and hands the results to a KsFeedLoadListener built with this
 * wrapper. The companion's handleAdsReceived then checks the wrapper's nativeAdViews against the
 * returned ads and reports through mLoadCallBack, storing an AdError when no usable view remains.
 * Bidding results go straight to every feed ad in adList: reportWin sends two prices, and
 * reportLoss sends an exposure-failure reason that names the winner's source. isReady always
 * returns true, and show and release do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsFeedAdWrapper(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    internal var adList: MutableList<KsFeedAd>? = mutableListOf()
    internal var simpleName = "loadFeedAd___Ks"
    private var mContext: Context? = null
    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
        private set

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        mContext = context
        KsAdSDK.getLoadManager().loadConfigFeedAd(
            KsScene.Builder((loadAd.codeId ?: "0").toLongOrNull() ?: 0).adNum(loadAd.loadCount ?: 1).build(),
            KsFeedLoadListener(this, loadAd)
        )
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {
        adList?.forEach {
            // Each ad gets this loader's price first and the second price (loseBinding) second.
            it?.setBidEcpm(getBidPrice(winBinding), getBidPrice(loseBinding))
        }
    }

    override fun reportLoss(data: BinddingData) {
        val reason = AdExposureFailedReason()
        //最终获胜者的实际ECPM
        reason.winEcpm = getBidPrice(data!!)
        //设置竞胜类型(1 对内 2 对外)
        if (data.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            //对内
            reason.adnType = 1
        } else {
            // A winner from any other source counts as external, and the when below turns its
            // source code into the name that is reported.
            reason.adnType = 2
            when (data.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ_GroMore.code, SdkEnum.TYPE_CSJ.code -> {
                    reason.adnName = "chuanshanjia"
                }
                SdkEnum.TYPE_GDT.code -> {
                    reason.adnName = "guangdiantong"
                }
                SdkEnum.TYPE_BD.code -> {
                    reason.adnName = "baidu"
                }
                else -> {
                    // Unmatched sources, including a null source, are reported as other.
                    reason.adnName = "other"
                }
            }
        }
        adList?.forEach {
            if (it != null) {
                // Every ad in the list gets the same reason object.
                it.reportAdExposureFailed(
                    2,
                    reason
                )
            }
        }
    }

    override fun release() {
    }

    companion object {
        fun getSimpleName(adWrapper: KsFeedAdWrapper): String {
            return adWrapper.simpleName
        }

        fun getAdList(adWrapper: KsFeedAdWrapper): MutableList<KsFeedAd>? {
            return adWrapper.adList
        }

        /**
         * 处理广告的返回集合
         */
        fun handleAdsReceived(
            adapter: KsFeedAdWrapper,
            ksFeedAds: List<KsFeedAd?>?
        ) {
            if (ksFeedAds != null) {
                // The check runs only when the view count equals the number of returned ads; on a
                // size mismatch, or when ksFeedAds is null, no callback fires.
                if (adapter.nativeAdViews.size == ksFeedAds.size) {
                    for (data in adapter.nativeAdViews.toList()) {
                        // Views that are null are dropped, so only usable views decide the
                        // outcome: three ads with one null view leave two views and report true.
                        if (data.view == null) {
                            adapter.nativeAdViews.remove(data)
                        }
                    }
                    // 是否加载成功或是否有广告填充
                    if (adapter.nativeAdViews == null || adapter.nativeAdViews.isEmpty()) {
                        // Code and text come from the ErrorCodeEnum entry for 30004; if that entry
                        // is missing, the code becomes the text null.
                        adapter.adError = AdError(
                            ErrorCodeEnum.get(30004)?.code.toString(),
                            "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content
                        )
                        AdLogger.logBidding(
                            adapter.simpleName + "___onNativeAdReceived__暂无广告填充",
                            adapter.loadAd
                        )
                        if (adapter.mLoadCallBack != null) {
                            adapter.mLoadCallBack?.invoke(Pair.create(false, adapter))
                        }
                    } else {
                        if (adapter.mLoadCallBack != null) {
                            adapter.mLoadCallBack?.invoke(Pair.create(true, adapter))
                        }
                    }
                }
            }
        }
    }
}
