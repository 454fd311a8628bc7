/*
 * Forwards one express feed ad's events to an ExpressFeedAdLoader. The loader's map links each
 * SAExpressFeedAd to its rendered View. onRenderSuccess fills that map, and click, show and close
 * look the view up for feedListener, so they pass null if rendering never succeeded. Either render
 * outcome adds to nativeAdViews and then has the loader rebuild its list through
 * collectNativeViews and onAdListReceived.
 */
package unnamed

import android.view.View
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * 信息流广告回调
 */
class FeedAdListenerAdapter(
    private val loader: ExpressFeedAdLoader,
    private val loadAd: LoadAd,
    private val feedAd: SAExpressFeedAd
) : SAExpressFeedAdInteractionListener {

    override fun onAdClick() {
        AdLogger.logBidding("${loader.simpleName}___onAdClick", loadAd)
        loader.feedListener?.onClick(loader.map[feedAd]) //点击回调
    }

    override fun onAdClose() {
        AdLogger.logBidding("${loader.simpleName}___onAdClose", loadAd)
        loader.feedListener?.onAdClose(loader.map[feedAd]) //关闭广告回调
    }

    override fun onAdShow() {
        AdLogger.logBidding("${loader.simpleName}___onAdShow", loadAd)
        loader.feedListener?.onADShow(loader.map[feedAd]) //广告展示回调
    }

    override fun onRenderFail(errCode: Int, errMsg: String?) {
        //广告渲染失败回调
        AdLogger.logBidding(
            "${loader.simpleName}___onRenderFail___code=$errCode,msg=$errMsg",
            loadAd
        )
        // A failed render still adds an empty NativeAdView, so this ad contributes one entry
        // whether or not it rendered.
        loader.nativeAdViews.add(NativeAdView())
        loader.onAdListReceived(loader.collectNativeViews())
    }

    override fun onRenderSuccess(expressFeedView: View?) {
        AdLogger.logBidding("${loader.simpleName}___onRenderSuccess", loadAd)
        //广告渲染成功回调
        expressFeedView?.let {
            loader.map[feedAd] = it
            loader.nativeAdViews.add(
                NativeAdView(
                    it,
                    feedAd.getECPM().toInt()
                )
            )
            loader.onAdListReceived(loader.collectNativeViews())
        }
    }
}
