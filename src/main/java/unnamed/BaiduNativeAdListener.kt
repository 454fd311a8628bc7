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

internal class BaiduNativeAdListener(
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
            holder.mNativeResponse = ads[0]
            // ecpmLevel is a string. A null or empty value gives 0, and "350" gives 350.
            holder.ecpm = if (holder.mNativeResponse?.ecpmLevel.isNullOrEmpty()) 0 else holder.mNativeResponse?.ecpmLevel?.toInt() ?: 0
            // The price is added to the log only when ProgressState.isShowPrice() returns true.
            AdLogger.logBidding("${holder.simpleName}___onADLoaded___adCount=${ads.size},${if (ProgressState.isShowPrice())"___cpm=${holder.ecpm}___" else ""}", loadAd)
            // A new renderer is made for each load and kept on the holder, so the view and its
            // event callbacks belong to this ad.
            holder.mLoadBdCustomAdView = NativeAdRenderer3()
            // If targetPositionType matches none of the three codes, no view is built and
            // loadCallBack is not invoked for this fill.
            when (loadAd.targetPositionType) {
                PostionEnum.TYPE_splash.code //开屏广告
                -> {
                    // The view is stored in customSplashView before the true result is sent, so
                    // the callback can read it from the holder. A close clears viewGroup before
                    // onAdClose is sent.
                    holder.mLoadBdCustomAdView?.showNativeAd(context, loadAd, holder.mNativeResponse, loadViewSuccess = { view ->
                        holder.customSplashView = view
                        holder.loadCallBack?.invoke(Pair.create(true, holder))
                    }, loadViewError = {
                        holder.adError = it
                        holder.loadCallBack?.invoke(Pair.create(false, holder))
                    }, adShow = {
                        holder.adListener?.onShow()
                    }, adClick = {
                        holder.adListener?.onClick()
                    }, adClose = {
                        holder.viewGroup?.removeAllViews()
                        holder.adListener?.onAdClose()
                    }, adShowFail = {
                        holder.adListener?.onShowFail(it)
                    })
                }
                PostionEnum.TYPE_interaction.code //插屏广告
                -> {
                    // This branch is the same as the splash one, except that inflateNativeAd
                    // builds the view and customInteractionView stores it.
                    holder.mLoadBdCustomAdView?.inflateNativeAd(context, loadAd, holder.mNativeResponse, loadViewSuccess = { view ->
                        holder.customInteractionView = view
                        holder.loadCallBack?.invoke(Pair.create(true, holder))
                    }, loadViewError = {
                        holder.adError = it
                        holder.loadCallBack?.invoke(Pair.create(false, holder))
                    }, adShow = {
                        holder.adListener?.onShow()
                    }, adClick = {
                        holder.adListener?.onClick()
                    }, adClose = {
                        holder.viewGroup?.removeAllViews()
                        holder.adListener?.onAdClose()
                    }, adShowFail = {
                        holder.adListener?.onShowFail(it)
                    })

                }
                PostionEnum.TYPE_banner.code //banner广告
                -> {
                    // The banner renderer takes no LoadAd, and its result is stored in
                    // customBannerView.
                    holder.mLoadBdCustomAdView?.inflateBannerAd(context, holder.mNativeResponse, loadViewSuccess = { view ->
                        holder.customBannerView = view
                        holder.loadCallBack?.invoke(Pair.create(true, holder))
                    }, loadViewError = {
                        holder.adError = it
                        holder.loadCallBack?.invoke(Pair.create(false, holder))
                    }, adClose = {
                        holder.viewGroup?.removeAllViews()
                        holder.adListener?.onAdClose()
                    }, adShow = {
                        holder.adListener?.onShow()
                    }, adClick = {
                        holder.adListener?.onClick()
                    }, adShowFail = {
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
        AdLogger.logBidding("${holder.simpleName}___onNoAD__code=${code}__msg=$message", loadAd)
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
        AdLogger.logBidding("${holder.simpleName}___onNoAD__code=${code}__msg=$message", loadAd)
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
