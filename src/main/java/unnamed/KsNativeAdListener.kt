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
        AdLogger.logAd("${rewardAdLoader.codeId}___onError__code=${code}__msg=$msg", loadAd)
        rewardAdLoader.setAdError(AdError(code.toString(), msg))
        rewardAdLoader.loadCallBack?.invoke(Pair.create(false, rewardAdLoader))
    }

    override fun onNativeAdLoad(list: List<KsNativeAd>?) {
        AdLogger.logAd("${rewardAdLoader.codeId}___onFeedAdLoad___adCount=${list?.size}", loadAd)
        // A null or empty list counts as no fill and reports code 30004.
        if (list == null || list.isEmpty()) {
            val codeEnum = ErrorCodeEnum.get(30004)
            rewardAdLoader.setAdError(AdError(codeEnum?.code.toString(), "onFeedAdLoad___${codeEnum?.content}"))
            AdLogger.logAd("${rewardAdLoader.codeId}___onNativeAdLoad___暂无广告填充", loadAd)
            rewardAdLoader.loadCallBack?.invoke(Pair.create(false, rewardAdLoader))
            return
        }
        // Only the first ad is used; any further ads in the list are ignored.
        rewardAdLoader.nativeAd = list[0]
        if (rewardAdLoader.nativeAd == null) {
            val codeEnum = ErrorCodeEnum.get(20009)
            rewardAdLoader.setAdError(AdError(codeEnum?.code.toString(), "onFeedAdLoad___${codeEnum?.content}"))
            AdLogger.logAd("${rewardAdLoader.codeId}___onNativeAdLoad___自渲染广告为空", loadAd)
            rewardAdLoader.loadCallBack?.invoke(Pair.create(false, rewardAdLoader))
        } else {
            // An ad that reports no ecpm is priced at 0.
            rewardAdLoader.ecpm = rewardAdLoader.nativeAd?.ecpm?:0
            // The price is appended to the log only when ProgressState.isShowPrice is set.
            AdLogger.logAd(
                "${rewardAdLoader.codeId}___onFeedAdLoad___adCount=${list.size},${
                    if (ProgressState.isShowPrice) {
                        "___cpm=${rewardAdLoader.cpm}___"
                    } else ""
                }",
                loadAd
            )
            // Each load gets a fresh renderer, so views from an earlier load are not reused.
            rewardAdLoader.renderer = NativeAdRenderer2()

            // A position type other than splash, interaction or banner gets no renderer call and
            // no loadCallBack.
            rewardAdLoader.nativeAd?.let { ksNativeAd ->
                when (loadAd.targetPositionType) {
                    PostionEnum.TYPE_splash.code -> {
                        rewardAdLoader.renderer?.loadNativeAd(context,
                            ksNativeAd,
                            { adContainerView ->
                                rewardAdLoader.containerView = adContainerView
                                // Success is reported only after the rendered view is stored, so
                                // callers can read containerView at once.
                                rewardAdLoader.loadCallBack?.invoke(Pair.create(true, rewardAdLoader))
                            },
                            { err->
                                rewardAdLoader.loadCallBack?.invoke(Pair.create(false, rewardAdLoader))
                            },
                            {
                                rewardAdLoader.actionListener?.onShow()
                            },
                            {
                                rewardAdLoader.actionListener?.onClick()
                            },{
                                // The container is emptied before onAdClose, so the listener sees
                                // the ad already removed.
                                rewardAdLoader.adContainer?.removeAllViews()
                                rewardAdLoader.actionListener?.onAdClose()
                            }, { errMsg->
                                rewardAdLoader.actionListener?.onShowFail(errMsg)
                            })
                    }
                    PostionEnum.TYPE_interaction.code -> {
                        // These lambdas are passed by position in the order close, show, click.
                        // Splash passes show, click, close, so each lambda must line up with this
                        // method's own parameters.
                        rewardAdLoader.renderer?.loadInteractionView(context,
                            ksNativeAd,
                            { interactionView ->
                                rewardAdLoader.interactionView = interactionView
                                rewardAdLoader.loadCallBack?.invoke(Pair.create(true, rewardAdLoader))
                            },
                            { err ->
                                rewardAdLoader.loadCallBack?.invoke(Pair.create(false, rewardAdLoader))
                            },
                            {
                                rewardAdLoader.actionListener?.onAdClose()
                            },
                            {
                                rewardAdLoader.actionListener?.onShow()
                            },
                            {
                                rewardAdLoader.actionListener?.onClick()
                            },
                            { errMsg->
                                rewardAdLoader.actionListener?.onShowFail(errMsg)
                            })
                    }
                    PostionEnum.TYPE_banner.code -> {
                        rewardAdLoader.renderer?.loadBannerView(context,
                            ksNativeAd,
                            { feedView ->
                                rewardAdLoader.adView = feedView
                                rewardAdLoader.loadCallBack?.invoke(Pair.create(true, rewardAdLoader))
                            },
                            { err->
                                rewardAdLoader.loadCallBack?.invoke(Pair.create(false, rewardAdLoader))
                            },
                            {
                                // As with splash, the view is removed before the close is
                                // reported.
                                rewardAdLoader.adContainer?.removeAllViews()
                                rewardAdLoader.actionListener?.onAdClose()
                            },
                            {
                                rewardAdLoader.actionListener?.onShow()
                            },
                            {
                                rewardAdLoader.actionListener?.onClick()
                            }, { errMsg->
                                rewardAdLoader.actionListener?.onShowFail(errMsg)
                            })
                    }
                    else -> {
                    }
                }
            }

        }
    }
}
