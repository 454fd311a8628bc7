/*
 * Bridges Baidu express native ad callbacks into a ExpressFeedAdHolder. Each failure callback logs,
 * stores an AdError on the loader and reports false through the loader's load callback. A
 * non-empty load replaces the loader's ad list, clears its native views, adds each response's ECPM
 * level to the loader's ECPM, and wires interaction, close and dislike listeners before rendering
 * each response.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduFeedLoadListener(loader: ExpressFeedAdHolder, loadAd: LoadAd) : BaiduNativeManager.ExpressAdListener {
    private val loadAd: LoadAd
    private val loader: ExpressFeedAdHolder

    init {
        this.loader = loader
        this.loadAd = loadAd
    }

    override fun onNoAd(code: Int, message: String?, response: ExpressResponse?) {
        AdLogger.logBidding(loader.simpleName + "___onNoAd___code=" + code + ",message=" + message, loadAd)
        // AdError takes the code as a string, so the SDK's integer code is converted first.
        loader.adError = AdError(code.toString(), message)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onNativeFail(code: Int, message: String?, response: ExpressResponse?) {
        AdLogger.logBidding(
            loader.simpleName + "___onNativeFail___code=" + code + ",message=" + message,
            loadAd
        )
        loader.adError = AdError(code.toString(), message)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onLpClosed() {
    }

    override fun onNativeLoad(adList: List<ExpressResponse>?) {
        AdLogger.logBidding(loader.simpleName + "___onNativeLoad___adCount=" + adList?.size, loadAd)
        if (adList != null) {
            if (adList.isNotEmpty()) {
                // Clearing first means a repeat load replaces the earlier responses instead of
                // appending to them.
                loader.adNativeList.clear()
                loader.adNativeList.addAll(adList)
                loader.nativeAdViews.clear()
                for (response in (adList)) {
                    // ECPM is added to the loader's current value, not reset: from a starting ECPM
                    // of 0, levels "30" and "" give 30, because an empty level counts as 0.
                    loader.ecpm =
                        loader.ecpm + (if (response?.getECPMLevel().isNullOrEmpty()) 0 else (
                            response?.getECPMLevel() ?: "0").toInt())
                    response!!.setInteractionListener(ExpressAdListener(loader, response))
                    response.setAdCloseListener(ExpressCloseCallback(loader))
                    response.setAdDislikeListener(ExpressDislikeCallback2(loader, response))
                    response.render()
                }
                return
            }
        }
        // Reached when the list is null or empty; both cases are stored as no fill, using entry
        // 30004 of ErrorCodeEnum for the code and content.
        loader.adError = AdError(ErrorCodeEnum.get(30004)
            ?.code.toString(), "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content)
        AdLogger.logBidding(
            loader.simpleName + "___onNativeLoad___" + "暂无广告填充",
            loadAd
        )
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }
}
