/*
 * Takes the result of a unified native ad load and stores the first ad and its bid price on the
 * shared GdtCustomAdLoader. It then has a NativeAdRenderer build a splash, interaction or banner
 * view, chosen by the position type. The loader holds the shared state: loadSuccess, ecpm, adError
 * and the custom views are written before loadCallBack runs, so the receiver of the Pair can read
 * them. loadCallBack reports the load outcome, and adListener gets the later show, click, close
 * and show-fail events.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View

import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeAdListener(
    private val loader: GdtCustomAdLoader,
    private val loadAd: LoadAd,
    private val context: Context
) : NativeADUnifiedListener {
    /**
     * Only the first ad in the list is used. A null or empty list takes the else branch as no
     * fill.
     */
    override fun onADLoaded(adList: MutableList<NativeUnifiedADData?>?) {
        if (adList != null && adList.isNotEmpty()) {
            loader.isLoadSuccess = true
            loader.mNativeUnifiedADData = adList[0]
            // Binding type 3 falls back to the target price when the ad reports no eCPM
            loader.ecpm = if (loader.loadAd?.bindingType == 3 && loader.mNativeUnifiedADData != null && loader.mNativeUnifiedADData!!.ecpm > 0) loader.mNativeUnifiedADData?.ecpm ?: 0 else if (loader.loadAd?.bindingType == 3) loader.loadAd?.targetPrice ?: 0 else if (loader.mNativeUnifiedADData != null && loader.mNativeUnifiedADData!!.ecpm > 0) loader.mNativeUnifiedADData?.ecpm ?: 0 else 0

            // The price appears in the log only when ProgressState.isShowPrice() is set. For
            // example, bindingType 3 with ad ecpm 0 and targetPrice 500 logs cpm=500, while
            // bindingType 1 with ecpm 0 logs cpm=0.
            AdLogger.logBidding(
                loader.simpleName + "___onADLoaded___adCount=" + adList.size + "," + (if (ProgressState.isShowPrice()) "___cpm=" + loader.ecpm + "___" else ""), loadAd
            )

            // A new renderer is created for each loaded ad and kept on the loader, replacing any
            // earlier one.
            loader.mLoadGDTCustomAdView = NativeAdRenderer()
            // Routing reads the constructor's loadAd, while the price above reads loader.loadAd.
            // For any other position type nothing is rendered and this method never calls
            // loadCallBack.
            if (loadAd.targetPositionType == PostionEnum.TYPE_splash.code) {
                // The success callback stores the container on the loader before it reports true,
                // so the receiver can already read customSplashView. The close callback clears
                // viewGroup before it notifies onAdClose.
                loader.mLoadGDTCustomAdView?.renderNativeAd(
                    context, loadAd, loader.mNativeUnifiedADData,
                    { container: AdContainerView ->
                        run {
                            loader.customSplashView = container
                            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(true, loader))
                        }
                    },
                    { error: AdError ->
                        run {
                            // A render failure clears loadSuccess and stores the error before it
                            // reports false.
                            loader.isLoadSuccess = false
                            loader.adError = error
                            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(false, loader))
                        }
                    },
                    { -> if (loader.adListener != null) loader.adListener!!.onShow() },
                    { -> if (loader.adListener != null) loader.adListener!!.onClick() },
                    { -> loader.viewGroup?.removeAllViews(); run { if (loader.adListener != null) loader.adListener!!.onAdClose() } },
                    { error: String ->
                        run {
                            if (loader.adListener != null) loader.adListener!!.onShowFail(error)
                        }
                    }
                )
            } else if (loadAd.targetPositionType == PostionEnum.TYPE_interaction.code) {
                // Unlike renderSplash, this call passes the show-time callbacks in the order
                // close, show, click, show-fail. The view is stored before true is reported.
                loader.mLoadGDTCustomAdView?.renderInteractionAd(
                    context, loadAd, loader.mNativeUnifiedADData,
                    { view: View ->
                        run {
                            loader.customInteractionView = view
                            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(true, loader))
                        }
                    },
                    { error: AdError ->
                        run {
                            loader.isLoadSuccess = false
                            loader.adError = error
                            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(false, loader))
                        }
                    },
                    { -> loader.viewGroup?.removeAllViews(); run { if (loader.adListener != null) loader.adListener!!.onAdClose() } },
                    { -> if (loader.adListener != null) loader.adListener!!.onShow() },
                    { -> if (loader.adListener != null) loader.adListener!!.onClick() },
                    { error: String ->
                        run {
                            if (loader.adListener != null) loader.adListener!!.onShowFail(error)
                        }
                    }
                )
            } else if (loadAd.targetPositionType == PostionEnum.TYPE_banner.code) {
                // Follows the same pattern as interaction, storing the result in customBannerView
                // before it reports true.
                loader.mLoadGDTCustomAdView?.renderBannerAd(
                    context, loadAd, loader.mNativeUnifiedADData,
                    { view: View ->
                        run {
                            loader.customBannerView = view
                            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(true, loader))
                        }
                    },
                    { error: AdError ->
                        run {
                            loader.isLoadSuccess = false
                            loader.adError = error
                            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(false, loader))
                        }
                    },
                    { -> loader.viewGroup?.removeAllViews(); run { if (loader.adListener != null) loader.adListener!!.onAdClose() } },
                    { -> if (loader.adListener != null) loader.adListener!!.onShow() },
                    { -> if (loader.adListener != null) loader.adListener!!.onClick() },
                    { error: String ->
                        run {
                            if (loader.adListener != null) loader.adListener!!.onShowFail(error)
                        }
                    }
                )
            }
        } else {
            // For no fill, adError takes the code of ErrorCodeEnum entry 30004 and its content
            // prefixed with onFeedAdLoad___, then false is reported.
            loader.isLoadSuccess = false
            loader.adError = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onFeedAdLoad___" + ErrorCodeEnum.get(30004)?.content
            )
            AdLogger.logBidding(loader.simpleName + "___onADLoaded___暂无广告填充", loadAd)
            if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(false, loader))
        }
    }

    /**
     * If error is null, the stored code becomes the text "null" and the message is null.
     */
    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        loader.isLoadSuccess = false
        AdLogger.logBidding(loader.simpleName + "___onNoAD__code=" + error?.getErrorCode() + "__msg=" + error?.getErrorMsg(), loadAd)
        loader.adError = AdError(error?.getErrorCode().toString(), error?.getErrorMsg())
        if (loader.loadCallBack != null) loader.loadCallBack!!.invoke(Pair.create(false, loader))
    }
}
