/*
 * Forwards native ad events to a BeiZiNativeLoader. Load success and failure go to its load
 * callback, while show, click and close go to its feedListener with the stored feedAdView.
 */
package unnamed

import android.util.Pair
import android.view.View

import com.beizi.fusion.NativeAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedNativeAdListener2(
    private val holder: BeiZiNativeLoader,
    private val loadAd: LoadAd,
) : NativeAdListener {
    /**
     * Sets holder.ecpm to the ad's ecpm, replacing an earlier load's, and clears nativeAdViews so
     * it holds just this one view. A missing feedAd counts as 0.
     */
    override fun onAdLoaded(view: View?) {
        //广告加载完成的回调函数，用于获取当前View
        AdLogger.logBidding(holder.simpleName + "___onAdLoaded", loadAd)
        holder.mFeedAdView = view
        holder.ecpm = holder.mFeedAd?.ecpm ?: 0
        holder.nativeAdViews.clear()
        holder.nativeAdViews.add(NativeAdView(holder.mFeedAdView, holder.mFeedAd?.ecpm ?: 0))
        holder.getLoadCallBack()?.invoke(Pair.create(true, holder))
    }

    /**
     * Both close overloads pass holder.mFeedAdView, not the view argument.
     */
    override fun onAdClosed(view: View?) {
        AdLogger.logBidding(holder.simpleName + "___onAdClosed", loadAd)
        holder.feedListener?.onAdClose(holder.mFeedAdView)
    }

    /**
     * 广告加载失败的回调
     */
    override fun onAdFailed(code: Int) {
        // The SDK's numeric code is kept as the error code with a fixed failure message, and then
        // the callback gets false.
        AdLogger.logBidding(holder.simpleName + "___onAdLoadFailure___code=" + code, loadAd)

        holder.setAdError(
            AdError(
                code.toString(),
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content
            )
        )
        holder.getLoadCallBack()?.invoke(Pair.create(false, holder))
    }

    override fun onAdShown() {
        //广告展示时的回调函数
        AdLogger.logBidding(holder.simpleName + "___onAdShown", loadAd)
        holder.feedListener?.onADShow(holder.mFeedAdView)
    }

    override fun onAdClick() {
        //广告点击时回调
        AdLogger.logBidding(holder.simpleName + "___onAdClick", loadAd)
        holder.feedListener?.onClick(holder.mFeedAdView)
    }

    override fun onAdClosed() {
        //广告关闭时回调
        AdLogger.logBidding(holder.simpleName + "___onAdClosed", loadAd)
        holder.feedListener?.onAdClose(holder.mFeedAdView)
    }
}
