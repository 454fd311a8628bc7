/*
 * Loads feed ads through a third-party SDK for the BaseAdLoader bidding flow. load builds one
 * AdSlot and, depending on whether the source is TYPE_CSJ_GroMore, takes either the feed path or
 * the native express path, each with its own listener holding this holder. The set* methods attach
 * interaction and dislike callbacks per ad. The companion methods wait until every expected view
 * is in and then report success or failure through mLoadCallBack.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedAdHolder(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var mContext: Activity? = null
    private val adNativeList = mutableListOf<TTNativeExpressAd>()
    internal val adFeedList = mutableListOf<TTFeedAd>()
    internal var simpleName: String = "loadFeedAd___Csj"
    fun load(context: Context, ad: LoadAd) {
        loadAd = ad
        // Throws ClassCastException unless the context is an Activity; the dislike callbacks later
        // reuse it.
        mContext = context as Activity
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val adSlot = AdSlot.Builder()
            .setCodeId(ad.codeId)
            .setSupportDeepLink(true)
            .setAdCount(ad.loadCount ?: 1)
            .setExpressViewAcceptedSize(
                (if (ad.width.let { it == null || it < 375 }) {
                    375
                } else ad.width ?: 375).toFloat(), 0F
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // simpleName is set on both branches so that a reused holder logs with the tag of its
        // current path.
        if (loadAd?.adSource?.code.orEmpty() == SdkEnum.TYPE_CSJ_GroMore.code) {
            simpleName = "loadFeedAd_gromore"
            mTTAdNative.loadFeedAd(adSlot, FeedAdLoadListener(this,ad))
        } else {
            simpleName = "loadFeedAd___Csj"
            mTTAdNative.loadNativeExpressAd(adSlot, TtFeedAdListener(this,ad))
        }

    }

    override fun show() {

    }

    /**
     * Always returns true, whatever the load state; show does nothing for this ad type.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Destroys each express ad, then empties the list.
     */
    override fun release() {
        adNativeList?.forEach {
            it.destroy()
        }
        adNativeList.clear()
    }

    override fun reportWin(binddingData: BinddingData, selfBinddingData: BinddingData) {

    }

    override fun reportLoss(binddingData: BinddingData) {

    }
    /**
     * 设置广告的交互监听回调
     */
    fun setExpressAdListeners(
        ad: TTNativeExpressAd
    ) {
        // Attaches the interaction listener and, using the Activity set in load, the dislike
        // callback, so call this only after load.
        ad.setExpressInteractionListener(FeedExpressAdListenerAdapter(this, ad))
        ad.setDislikeCallback(mContext, ExpressDislikeCallback(ad, this))
    }

     fun setFeedAdListeners(
        ad: TTFeedAd
    ) {
        // Applies the same wiring to a TTFeedAd, using a render listener.
        ad.setExpressRenderListener(FeedExpressRenderListener(this, ad))
        ad.setDislikeCallback(mContext, FeedDislikeCallback(ad, this))
    }


    companion object {
        fun getSimpleName(adHolder: FeedAdHolder) = adHolder.simpleName
        fun getAdNativeList(adHolder: FeedAdHolder) = adHolder.adNativeList

        fun getAdFeedList(adHolder: FeedAdHolder) = adHolder.adFeedList

        /**
         * Acts only once nativeAdViews holds as many entries as the incoming list, that is, when
         * every expected view has arrived. For example, with 3 ads and one null view, 2 remain and
         * success is reported, while 3 null views give error 30004 and failure. A null list does
         * nothing.
         */
        fun handleNativeAdList(baseAdLoader: FeedAdHolder, ads: MutableList<*>?) {
            ads?.let { dataBeanList ->
                if (baseAdLoader.nativeAdViews.size == dataBeanList.size) {
                    // filter builds a separate list first, so items are not removed from
                    // nativeAdViews while it is being iterated.
                    baseAdLoader.nativeAdViews.filter { it.view == null }.forEach {
                        baseAdLoader.nativeAdViews.remove(it)
                    }
                    if (baseAdLoader.nativeAdViews.isNotEmpty()) {
                        baseAdLoader.mLoadCallBack?.invoke(Pair.create(true, baseAdLoader))
                    } else {
                        baseAdLoader.adError = AdError(
                            ErrorCodeEnum.get(30004)?.code.toString(),
                            "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                        )
                        logBidding("${baseAdLoader.simpleName}___onNativeAdReceived__暂无广告填充", baseAdLoader.loadAd)
                        baseAdLoader.mLoadCallBack?.invoke(Pair.create(false, baseAdLoader))
                    }
                }
            }
        }

        /**
         * Applies the same completion check and outcome as handleNativeAdList.
         */
        fun onNativeAdReceived(baseAdLoader: FeedAdHolder, ads: MutableList<*>?) {
            ads?.let { dataBeanList ->
                if (baseAdLoader.nativeAdViews.size == dataBeanList.size) {
                    baseAdLoader.nativeAdViews.filter { it.view == null }.forEach {
                        baseAdLoader.nativeAdViews.remove(it)
                    }
                    if (baseAdLoader.nativeAdViews.isNotEmpty()) {
                        baseAdLoader.mLoadCallBack?.invoke(Pair.create(true, baseAdLoader))
                    } else {
                        baseAdLoader.adError = AdError(
                            ErrorCodeEnum.get(30004)?.code.toString(),
                            "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                        )
                        logBidding("${baseAdLoader.simpleName }___onNativeAdReceived__暂无广告填充", baseAdLoader.loadAd)
                        baseAdLoader.mLoadCallBack?.invoke(Pair.create(false, baseAdLoader))
                    }
                }
            }
        }


    }
}
