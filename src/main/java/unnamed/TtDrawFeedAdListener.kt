/*
 * Handles the result of a CSJ draw feed ad request for a CsjDrawAdLoader. A successful load
 * replaces the loader's ad list with only the express ads and clears its native views. It then
 * reports failure if no ads remain, or else starts rendering each ad with a
 * DrawFeedRenderListener. A request error sets the loader's error and reports failure through its
 * load callback.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

// 通用信息流[回调
class TtDrawFeedAdListener(
    private var loader: CsjDrawAdLoader,
    private val loadAd: LoadAd

) : TTAdNative.DrawFeedAdListener {
    override fun onDrawFeedAdLoad(list: MutableList<TTDrawFeedAd>?) {
        AdLogger.logBidding(
            "${CsjDrawAdLoader.getSimpleName(
                loader
            )}___onNativeExpressAdLoad___adCount=${list?.size}", loadAd
        )
        // Clearing first keeps ads from an earlier load out of this batch; a null list is treated
        // like an empty one.
        CsjDrawAdLoader.getAdDrawList(loader).clear()
        if (list != null) {
            for (tt in list) {
                if (tt.mediationManager.isExpress) {
                    CsjDrawAdLoader.getAdDrawList(loader).add(tt)
                }
            }
        }
        loader.getNativeAdViews().clear()
        if (CsjDrawAdLoader.getAdDrawList(loader).isNullOrEmpty()) {
            AdLogger.logBidding(
                "${CsjDrawAdLoader.getSimpleName(loader)}___onNativeExpressAdLoad___暂无广告填充",
                loadAd
            )
            // The no-fill error uses code 30004 from ErrorCodeEnum; if that lookup gives null,
            // both the code and the message carry the text null.
            loader.setAdError(
                AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}")
            )
            loader.getLoadCallBack()?.invoke(Pair(false, loader))
        } else {
            CsjDrawAdLoader.getAdDrawList(loader).forEach { tt ->
                //设置交互监听
                tt.setExpressRenderListener(
                    DrawFeedRenderListener(
                        loader,
                        tt
                    )
                )
                //开始渲染广告
                tt.render()
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        AdLogger.logBidding(
            "${CsjDrawAdLoader.getSimpleName(loader)}___onError___code=${code},message=${msg}",
            loadAd
        )
        loader.setAdError(AdError(code.toString(), msg))
        loader.getLoadCallBack()?.invoke(Pair(false, loader))
    }

}
