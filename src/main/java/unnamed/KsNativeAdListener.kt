/*
 * Receives KsLoadManager native ad results and turns them into outcomes on a NativeAdHolder.
 * Errors and empty lists record an AdError and report failure through mLoadCallBack. On success
 * the first ad's ecpm is stored, and NativeAdRenderer2 builds a view for the holder's position
 * type: splash, interaction or banner. Success is reported only after that view arrives. Show,
 * click, close and show-failure events are then forwarded to holder.adListener.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsNativeAdListener(
    private val holder: NativeAdHolder,
    private val loadAd: LoadAd,
    private val context: Context
) : KsLoadManager.NativeAdListener {
    override fun onError(code: Int, msg: String?) {
        AdLogger.log("${holder.loadAd?.codeId}___onError__code=${code}__msg=$msg", loadAd)
        // The numeric SDK code becomes the AdError's string code before failure is reported.
        holder.setAdError(AdError(code.toString(), msg))
        holder.mLoadCallBack?.invoke(Pair.create(false, holder))
    }

    override fun onNativeAdLoad(list: List<KsNativeAd>?) {
        AdLogger.log("${holder.loadAd?.codeId}___onFeedAdLoad___adCount=${list?.size}", loadAd)
        // A null or empty list records the error for code 30004, reports failure and stops. If the
        // lookup returns null, the AdError code is the string "null".
        if (list == null || list.isEmpty()) {
            val codeEnum = ErrorCodeEnum.get(30004)
            holder.setAdError(AdError(codeEnum?.code.toString(), "onFeedAdLoad___${codeEnum?.content}"))
            AdLogger.log("${holder.loadAd?.codeId}___onNativeAdLoad___暂无广告填充", loadAd)
            holder.mLoadCallBack?.invoke(Pair.create(false, holder))
            return
        }
        // Only the first ad of the list is used.
        holder.mKsNativeAd = list[0]
        // This branch is taken only for a null first element. It records the error for code 20009
        // and reports failure.
        if (holder.mKsNativeAd == null) {
            val codeEnum = ErrorCodeEnum.get(20009)
            holder.setAdError(AdError(codeEnum?.code.toString(), "onFeedAdLoad___${codeEnum?.content}"))
            AdLogger.log("${holder.loadAd?.codeId}___onNativeAdLoad___自渲染广告为空", loadAd)
            holder.mLoadCallBack?.invoke(Pair.create(false, holder))
        } else {
            // A null ecpm is stored as 0.
            holder.ecpm = holder.mKsNativeAd?.ecpm?:0
            AdLogger.log(
                "${holder.loadAd?.codeId}___onFeedAdLoad___adCount=${list.size},${
                    if (ProgressState.isShowPrice) {
                        "___cpm=${holder.ecpm}___"
                    } else ""
                }",
                loadAd
            )
            // A new renderer is made for each load. Each branch reports the load result only from
            // the renderer's view or error callback.
            holder.mLoadKsCustomAdView = NativeAdRenderer2()

            // Any other targetPositionType falls into the empty else branch, so mLoadCallBack is
            // not invoked for that load.
            holder.mKsNativeAd?.let { ksNativeAd ->
                when (loadAd.targetPositionType) {
                    // For splash, the built container becomes customSplashView. On close, the
                    // holder's viewGroup is emptied before onAdClose.
                    PostionEnum.TYPE_splash.code -> {
                        holder.mLoadKsCustomAdView?.loadNativeAd(context,
                            ksNativeAd,
                            { adContainerView ->
                                holder.customSplashView = adContainerView
                                holder.mLoadCallBack?.invoke(Pair.create(true, holder))
                            },
                            { err->
                                holder.mLoadCallBack?.invoke(Pair.create(false, holder))
                            },
                            {
                                holder.adListener?.onShow()
                            },
                            {
                                holder.adListener?.onClick()
                            },{
                                holder.viewGroup?.removeAllViews()
                                holder.adListener?.onAdClose()
                            }, { errMsg->
                                holder.adListener?.onShowFail(errMsg)
                            })
                    }
                    PostionEnum.TYPE_interaction.code -> {
                        // Here the third callback forwards close, followed by show and click,
                        // unlike the splash call's order. Close does not empty viewGroup.
                        holder.mLoadKsCustomAdView?.loadInteractionView(context,
                            ksNativeAd,
                            { interactionView ->
                                holder.customInteractionView = interactionView
                                holder.mLoadCallBack?.invoke(Pair.create(true, holder))
                            },
                            { err ->
                                holder.mLoadCallBack?.invoke(Pair.create(false, holder))
                            },
                            {
                                holder.adListener?.onAdClose()
                            },
                            {
                                holder.adListener?.onShow()
                            },
                            {
                                holder.adListener?.onClick()
                            },
                            { errMsg->
                                holder.adListener?.onShowFail(errMsg)
                            })
                    }
                    // For banner, the view becomes customBannerView. On close, viewGroup is
                    // emptied as in splash.
                    PostionEnum.TYPE_banner.code -> {
                        holder.mLoadKsCustomAdView?.loadBannerView(context,
                            ksNativeAd,
                            { feedView ->
                                holder.customBannerView = feedView
                                holder.mLoadCallBack?.invoke(Pair.create(true, holder))
                            },
                            { err->
                                holder.mLoadCallBack?.invoke(Pair.create(false, holder))
                            },
                            {
                                holder.viewGroup?.removeAllViews()
                                holder.adListener?.onAdClose()
                            },
                            {
                                holder.adListener?.onShow()
                            },
                            {
                                holder.adListener?.onClick()
                            }, { errMsg->
                                holder.adListener?.onShowFail(errMsg)
                            })
                    }
                    else -> {
                    }
                }
            }

        }
    }
}
