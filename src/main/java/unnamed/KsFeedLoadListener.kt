/*
 * Receives a batch of Kuaishou feed ads and prepares each one for rendering. An SDK error or an
 * empty batch stores an AdError on the wrapper and reports false through loadCallBack. A non-empty
 * batch replaces the wrapper's previous ads, adds every ad's eCPM to the wrapper, and starts
 * rendering each ad with a KsFeedRenderCallback. That callback receives the wrapper and the full
 * list.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 自渲染 加载监听
 */
class KsFeedLoadListener(private val wrapper: KsFeedAdWrapper, private val loadAd: LoadAd) :
    KsLoadManager.FeedAdListener {

    override fun onError(code: Int, msg: String?) {
        AdLogger.logBidding(
            "${wrapper.simpleName}___onError__code=${code}__msg=$msg",
            loadAd
        )
        wrapper.adError = AdError(code.toString(), msg)
        wrapper.mLoadCallBack?.invoke(
            Pair.create(
                false,
                wrapper
            )
        )
    }

    override fun onFeedAdLoad(list: List<KsFeedAd>?) {
        AdLogger.logBidding(
            "${wrapper.simpleName}___onFeedAdLoad___adCount=${list?.size}",
            loadAd
        )
        // Null and an empty list are treated the same way, as no fill, so the else branch can use
        // list without null checks.
        if (list.isNullOrEmpty()) {
            val codeEntry = ErrorCodeEnum.get(30004)
            val textEntry = ErrorCodeEnum.get(30004)
            wrapper.adError = AdError(codeEntry?.code.toString(),"onFeedAdLoad___${textEntry?.content}")
            AdLogger.logBidding(
                "${wrapper.simpleName}___onFeedAdLoad___暂无广告填充",
                loadAd
            )
            wrapper.mLoadCallBack?.invoke(
                Pair.create(
                    false,
                    wrapper
                )
            )
        } else {
            // Old views and ads are dropped first so a reload does not mix results from the
            // previous request. If adList is null, the new ads are not stored at all.
            wrapper.nativeAdViews.clear()
            wrapper.adList?.clear()
            wrapper.adList?.addAll(list)
            wrapper.apply {
                // The eCPM is summed, not replaced, and the wrapper's existing value is never
                // reset here. Two ads at 100 and 50 add 150 to whatever ecpm already held.
                list.forEach { info ->
                    ecpm += info.ecpm
                    info.setVideoPlayConfig(
                        KsAdVideoPlayConfig.Builder()
                            .dataFlowAutoStart(false)
                            .videoAutoPlayType(1)
                            .build()
                    )
                    // This branch never invokes loadCallBack itself. Each ad gets its own render
                    // callback, which is also handed the whole list.
                    info.render(
                        KsFeedRenderCallback(
                            info,
                            wrapper,
                            loadAd,
                            list
                        )
                    )
                }
            }
        }
    }
}
