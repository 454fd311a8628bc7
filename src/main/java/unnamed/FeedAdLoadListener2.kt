/*
 * Receives the feed-ad load result for a GromoreCustomFeedLoader and writes everything back onto
 * that loader: the chosen ad, any error, and a rendered view for the requested position type. The
 * load outcome goes to loader.loadCallBack as a Pair of a success flag and the loader itself.
 * Show, click, close and show-fail events from the renderer are then forwarded to
 * loader.adListener.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * GromoreCustomFeedLoader 内部使用的 FeedAdListener 实现
 */
class FeedAdLoadListener2(
    /** 所属的 GromoreCustomFeedLoader 实例 */
    private val loader: GromoreCustomFeedLoader,
    /** 广告加载信息对象 */
    private val loadAd: LoadAd,
    /** 上下文环境 */
    private val context: Context,
) : TTAdNative.FeedAdListener {

    // ==================== 广告加载回调 ====================

    override fun onError(code: Int, msg: String?) {
        AdLogger.logBidding("${loader.simpleFeedAdName}___onError__code=${code}__msg=$msg", loadAd)
        // The SDK's numeric code is kept as a string in AdError before the callback reports false.
        loader.adError = AdError(code.toString(), msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onFeedAdLoad(adResults: List<TTFeedAd>?) {
        AdLogger.logBidding("${loader.simpleFeedAdName}___onFeedAdLoad___adCount=${adResults?.size}", loadAd)
        // A null or empty list is reported as a failed load with the 30004 no-fill error.
        if (adResults.isNullOrEmpty()) {
            val noFillEntry = ErrorCodeEnum.get(30004)
            loader.adError = AdError(
                noFillEntry?.code.toString(),
                "onFeedAdLoad___" + noFillEntry?.content
            )
            loader.loadCallBack?.invoke(Pair.create(false, loader))
            return
        }

        // Only the first ad is used; any further results in the list are ignored.
        loader.mTTFeedAd = adResults[0]
        // 检查是否是模板广告（通过GroMore加载）
        val isExpressAd: Boolean? = loader.mTTFeedAd?.mediationManager?.isExpress
        // Comparing with true means a null mediation manager or a null flag counts as
        // non-template, so those ads go on to rendering.
        if (isExpressAd == true) {
            // 模板广告不填充
            val codeEntry = ErrorCodeEnum.get(30004)
            // A template ad is reported as a failed load, using the code and content looked up for
            // 30004, with the content prefixed by onFeedAdLoad___.
            loader.adError = AdError(
                codeEntry?.code.toString(),
                "onFeedAdLoad___" + ErrorCodeEnum.get(30004)?.content
            )
            AdLogger.logBidding("${loader.simpleFeedAdName}___onADLoaded___暂无广告填充", loadAd)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
            return
        }

        // 设置广告视图渲染器
        loader.mLoadCSJCustomAdView = ImageAdRenderer()

        // 根据广告类型调用不同的加载方法
        when {
            // 开屏广告
            loadAd.targetPositionType != null && loadAd.targetPositionType == PostionEnum.TYPE_splash.code -> {
                // For a splash ad, the view is stored in customSplashView before success is
                // reported, so the callback can already read it; the arguments run success,
                // failure, show, click, close, show-fail.
                loader.mLoadCSJCustomAdView?.loadNativeAd(context, loader.mTTFeedAd,
                    { expressView ->
                        loader.customSplashView = expressView
                        loader.loadCallBack?.invoke(Pair.create(true, loader))
                    },
                    { loader.loadCallBack?.invoke(Pair.create(false, loader)) },
                    { loader.adListener?.onShow() },
                    { loader.adListener?.onClick() },
                    {
                        // On close, the host container is emptied before the listener is told.
                        loader.viewGroup?.removeAllViews()
                        loader.adListener?.onAdClose()
                    },
                    { msg -> loader.adListener?.onShowFail(msg) })
            }

            // 插屏广告
            loadAd.targetPositionType != null && loadAd.targetPositionType == PostionEnum.TYPE_interaction.code -> {
                // For an interstitial, the close handler is the third argument, ahead of show and
                // click, so this order must follow loadInteractionView rather than the splash
                // call.
                loader.mLoadCSJCustomAdView?.loadInteractionView(context, loader.mTTFeedAd,
                    { expressView ->
                        loader.customInteractionView = expressView
                        loader.loadCallBack?.invoke(Pair.create(true, loader))
                    },
                    { loader.loadCallBack?.invoke(Pair.create(false, loader)) },
                    {
                        loader.viewGroup?.removeAllViews()
                        loader.adListener?.onAdClose()
                    },
                    { loader.adListener?.onShow() },
                    { loader.adListener?.onClick() },
                    { msg -> loader.adListener?.onShowFail(msg) })
            }

            // Banner广告
            loadAd.targetPositionType != null && loadAd.targetPositionType == PostionEnum.TYPE_banner.code -> {
                // For a banner, the argument order is the same as for the interstitial, and the
                // view is stored in customBannerView.
                loader.mLoadCSJCustomAdView?.loadBannerView(context, loader.mTTFeedAd,
                    { expressView ->
                        loader.customBannerView = expressView
                        loader.loadCallBack?.invoke(Pair.create(true, loader))
                    },
                    { loader.loadCallBack?.invoke(Pair.create(false, loader)) },
                    {
                        loader.viewGroup?.removeAllViews()
                        loader.adListener?.onAdClose()
                    },
                    { loader.adListener?.onShow() },
                    { loader.adListener?.onClick() },
                    { msg -> loader.adListener?.onShowFail(msg) })
            }
        }
    }
}
