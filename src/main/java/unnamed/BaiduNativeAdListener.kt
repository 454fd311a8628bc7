/*
 * Receives feed ad load results for one bidding slot and turns the first returned ad into a
 * splash, interstitial or banner view through NativeAdRenderer3. The chosen ad, its price and the
 * built view are stored on the shared BiddingHolder. The load outcome goes to holder.loadCallBack
 * as a (success, holder) pair. Show, click, close and show-failure events from the rendered view
 * are passed to holder.adListener. Every failure path records an AdError on the holder before it
 * reports false, so whoever reads the callback can read the error.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduNativeAdListener(
    val holder: BiddingHolder,
    val loadAd: LoadAd,
    val context: Context
) : BaiduNativeManager.FeedAdListener {
    /**
     * Only ads[0] is kept and any further responses are dropped. On a fill, success is reported
     * only from the renderer's success callback, not from this method directly.
     */
    override fun onNativeLoad(ads: MutableList<NativeResponse>?) {
        AdLogger.logBidding("${holder.simpleName}___onADLoaded___adCount=${ads?.size}", loadAd)
        if (!ads.isNullOrEmpty()) {
            holder.nativeResponse = ads[0]
            // ecpmLevel is a string. A null or empty value gives 0, and "350" gives 350.
            holder.ecpm = if (holder.nativeResponse?.ecpmLevel.isNullOrEmpty()) 0 else holder.nativeResponse?.ecpmLevel?.toInt() ?: 0
            // The price is added to the log only when ProgressState.isShowPrice() returns true.
            AdLogger.logBidding("${holder.simpleName}___onADLoaded___adCount=${ads.size},${if (ProgressState.isShowPrice())"___cpm=${holder.ecpm}___" else ""}", loadAd)
            // A new renderer is made for each load and kept on the holder, so the view and its
            // event callbacks belong to this ad.
            holder.loadBdCustomAdView = NativeAdRenderer3()
            // If targetPositionType matches none of the three codes, no view is built and
            // loadCallBack is not invoked for this fill.
            when (loadAd.targetPositionType) {
                PostionEnum.TYPE_splash.code //开屏广告
                -> {
                    // The view is stored in customSplashView before the true result is sent, so
                    // the callback can read it from the holder. A close clears viewGroup before
                    // onAdClose is sent.
                    holder.loadBdCustomAdView?.showNativeAd(context, loadAd, holder.nativeResponse, success = { view ->
                        holder.customSplashView = view
                        holder.loadCallBack?.invoke(Pair.create(true, holder))
                    }, fail = {
                        holder.loadCallBack?.invoke(Pair.create(false, holder))
                    }, onAdShow = {
                        holder.adListener?.onShow()
                    }, onAdClicked = {
                        holder.adListener?.onClick()
                    }, onAdClose = {
                        holder.viewGroup?.removeAllViews()
                        holder.adListener?.onAdClose()
                    }, onAdError = {
                        holder.adListener?.onShowFail(it)
                    })
                }
                PostionEnum.TYPE_interaction.code //插屏广告
                -> {
                    // This branch is the same as the splash one, except that inflateNativeAd
                    // builds the view and customInteractionView stores it.
                    holder.loadBdCustomAdView?.inflateNativeAd(context, loadAd, holder.nativeResponse, success = { view ->
                        holder.customInteractionView = view
                        holder.loadCallBack?.invoke(Pair.create(true, holder))
                    }, fail = {
                        holder.loadCallBack?.invoke(Pair.create(false, holder))
                    }, onAdShow = {
                        holder.adListener?.onShow()
                    }, onAdClicked = {
                        holder.adListener?.onClick()
                    }, onAdClose = {
                        holder.viewGroup?.removeAllViews()
                        holder.adListener?.onAdClose()
                    }, onAdError = {
                        holder.adListener?.onShowFail(it)
                    })

                }
                PostionEnum.TYPE_banner.code //banner广告
                -> {
                    // The banner renderer takes no LoadAd, and its result is stored in
                    // customBannerView.
                    holder.loadBdCustomAdView?.inflateBannerAd(context, holder.nativeResponse, success = { view ->
                        holder.customBannerView = view
                        holder.loadCallBack?.invoke(Pair.create(true, holder))
                    }, fail = {
                        holder.loadCallBack?.invoke(Pair.create(false, holder))
                    }, onAdClose = {
                        holder.viewGroup?.removeAllViews()
                        holder.adListener?.onAdClose()
                    }, onAdShow = {
                        holder.adListener?.onShow()
                    }, onAdClicked = {
                        holder.adListener?.onClick()
                    }, onAdError = {
                        holder.adListener?.onShowFail(it)
                    })
                }
            }
        } else {
            // A null or empty list counts as no fill. If ErrorCodeEnum.get returns null, the safe
            // calls make both the code and the content the text "null".
            val error = ErrorCodeEnum.get(30004)
            holder.adError = AdError(
                error?.code.toString(),
                "onFeedAdLoad___${error?.content}"
            )
            AdLogger.logBidding("${holder.simpleName}___onADLoaded___暂无广告填充", loadAd)
            holder.loadCallBack?.invoke(
                Pair.create(
                    false,
                    holder
                )
            )
        }
    }

    /**
     * A load failure stores the SDK code as text, with the message, and reports false.
     */
    override fun onNativeFail(code: Int, message: String?, response: NativeResponse?) {
        AdLogger.logBidding("${holder.simpleName}___onNoAD__code=$code__msg=$message", loadAd)
        holder.adError = AdError(
            "$code",
            message
        )
        holder.loadCallBack?.invoke(Pair.create(false, holder))
    }

    /**
     * No-op.
     */
    override fun onVideoDownloadSuccess() {
    }

    /**
     * No-op.
     */
    override fun onLpClosed() {
    }

    /**
     * This does the same as onNativeFail: it records the code and message, then reports false.
     */
    override fun onNoAd(code: Int, message: String?, response: NativeResponse?) {
        AdLogger.logBidding("${holder.simpleName}___onNoAD__code=$code__msg=$message", loadAd)
        holder.adError = AdError(
            "$code",
            message
        )
        holder.loadCallBack?.invoke(Pair.create(false, holder))
    }

    /**
     * No-op.
     */
    override fun onVideoDownloadFailed() {
    }
}
