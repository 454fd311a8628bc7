package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Routes one native ad load into the holder. Every path except an unmatched position type ends in
 * exactly one loadCallBack call.
 */
class KsNativeAdListener(
    private val rewardAdLoader: NativeAdHolder,
    private val loadAd: LoadAd,
    private val context: Context
) : KsLoadManager.NativeAdListener {
    override fun onError(code: Int, msg: String?) {
        AdLogger.log("${rewardAdLoader.loadAd?.codeId}___onError__code=${code}__msg=$msg", loadAd)
        rewardAdLoader.setAdError(AdError(code.toString(), msg))
        rewardAdLoader.mLoadCallBack?.invoke(Pair.create(false, rewardAdLoader))
    }

    override fun onNativeAdLoad(list: List<KsNativeAd>?) {
        AdLogger.log("${rewardAdLoader.loadAd?.codeId}___onFeedAdLoad___adCount=${list?.size}", loadAd)
        // A null or empty list counts as no fill and reports code 30004.
        if (list == null || list.isEmpty()) {
            val codeEnum = ErrorCodeEnum.get(30004)
            rewardAdLoader.setAdError(AdError(codeEnum?.code.toString(), "onFeedAdLoad___${codeEnum?.content}"))
            AdLogger.log("${rewardAdLoader.loadAd?.codeId}___onNativeAdLoad___暂无广告填充", loadAd)
            rewardAdLoader.mLoadCallBack?.invoke(Pair.create(false, rewardAdLoader))
            return
        }
        // Only the first ad is used; any further ads in the list are ignored.
        rewardAdLoader.mKsNativeAd = list[0]
        if (rewardAdLoader.mKsNativeAd == null) {
            val codeEnum = ErrorCodeEnum.get(20009)
            rewardAdLoader.setAdError(AdError(codeEnum?.code.toString(), "onFeedAdLoad___${codeEnum?.content}"))
            AdLogger.log("${rewardAdLoader.loadAd?.codeId}___onNativeAdLoad___自渲染广告为空", loadAd)
            rewardAdLoader.mLoadCallBack?.invoke(Pair.create(false, rewardAdLoader))
        } else {
            // An ad that reports no ecpm is priced at 0.
            rewardAdLoader.ecpm = rewardAdLoader.mKsNativeAd?.ecpm?:0
            // The price is appended to the log only when ProgressState.isShowPrice is set.
            AdLogger.log(
                "${rewardAdLoader.loadAd?.codeId}___onFeedAdLoad___adCount=${list.size},${
                    if (ProgressState.isShowPrice) {
                        "___cpm=${rewardAdLoader.ecpm}___"
                    } else ""
                }",
                loadAd
            )
            // Each load gets a fresh renderer, so views from an earlier load are not reused.
            rewardAdLoader.mLoadKsCustomAdView = NativeAdRenderer2()

            // A position type other than splash, interaction or banner gets no renderer call and
            // no loadCallBack.
            rewardAdLoader.mKsNativeAd?.let { ksNativeAd ->
                when (loadAd.targetPositionType) {
                    PostionEnum.TYPE_splash.code -> {
                        rewardAdLoader.mLoadKsCustomAdView?.loadNativeAd(context,
                            ksNativeAd,
                            { adContainerView ->
                                rewardAdLoader.customSplashView = adContainerView
                                // Success is reported only after the rendered view is stored, so
                                // callers can read containerView at once.
                                rewardAdLoader.mLoadCallBack?.invoke(Pair.create(true, rewardAdLoader))
                            },
                            { err->
                                rewardAdLoader.mLoadCallBack?.invoke(Pair.create(false, rewardAdLoader))
                            },
                            {
                                rewardAdLoader.adListener?.onShow()
                            },
                            {
                                rewardAdLoader.adListener?.onClick()
                            },{
                                // The container is emptied before onAdClose, so the listener sees
                                // the ad already removed.
                                rewardAdLoader.viewGroup?.removeAllViews()
                                rewardAdLoader.adListener?.onAdClose()
                            }, { errMsg->
                                rewardAdLoader.adListener?.onShowFail(errMsg)
                            })
                    }
                    PostionEnum.TYPE_interaction.code -> {
                        // These lambdas are passed by position in the order close, show, click.
                        // Splash passes show, click, close, so each lambda must line up with this
                        // method's own parameters.
                        rewardAdLoader.mLoadKsCustomAdView?.loadInteractionView(context,
                            ksNativeAd,
                            { interactionView ->
                                rewardAdLoader.customInteractionView = interactionView
                                rewardAdLoader.mLoadCallBack?.invoke(Pair.create(true, rewardAdLoader))
                            },
                            { err ->
                                rewardAdLoader.mLoadCallBack?.invoke(Pair.create(false, rewardAdLoader))
                            },
                            {
                                rewardAdLoader.adListener?.onAdClose()
                            },
                            {
                                rewardAdLoader.adListener?.onShow()
                            },
                            {
                                rewardAdLoader.adListener?.onClick()
                            },
                            { errMsg->
                                rewardAdLoader.adListener?.onShowFail(errMsg)
                            })
                    }
                    PostionEnum.TYPE_banner.code -> {
                        rewardAdLoader.mLoadKsCustomAdView?.loadBannerView(context,
                            ksNativeAd,
                            { feedView ->
                                rewardAdLoader.customBannerView = feedView
                                rewardAdLoader.mLoadCallBack?.invoke(Pair.create(true, rewardAdLoader))
                            },
                            { err->
                                rewardAdLoader.mLoadCallBack?.invoke(Pair.create(false, rewardAdLoader))
                            },
                            {
                                // As with splash, the view is removed before the close is
                                // reported.
                                rewardAdLoader.viewGroup?.removeAllViews()
                                rewardAdLoader.adListener?.onAdClose()
                            },
                            {
                                rewardAdLoader.adListener?.onShow()
                            },
                            {
                                rewardAdLoader.adListener?.onClick()
                            }, { errMsg->
                                rewardAdLoader.adListener?.onShowFail(errMsg)
                            })
                    }
                    else -> {
                    }
                }
            }

        }
    }
}
