/*
 * Receives Kuaishou draw-ad load results and hands them to a DrawAdHolder. A null or empty list,
 * or an SDK error, reports a failure to the holder and invokes its load callback with false. On
 * success, the holder's view list is replaced by one NativeAdView per ad, and each ad's eCPM is
 * added to the holder's running total. The callback is then invoked with true.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class KsDrawLoadListener(
    private val drawAdLoader: DrawAdHolder,
    private val loadAd: LoadAd,
    private val context: Context
) : KsLoadManager.DrawAdListener {
    override fun onDrawAdLoad(adList: MutableList<KsDrawAd?>?) {
        AdLog.log(drawAdLoader.simpleName + "___onFeedAdLoad___adCount=" + adList?.size, loadAd)
        // No ads counts as a failure; both the code and the content of 30004 are looked up from
        // ErrorCodeEnum.
        if (adList == null || adList.size < 1) {
            val codeEntry = ErrorCodeEnum.get(30004)
            val textEntry = ErrorCodeEnum.get(30004)
            drawAdLoader.adError = (
                AdError(
                    codeEntry?.code.toString(), "onDrawAdLoad___" + textEntry?.content
                )
            )
            AdLog.log(drawAdLoader.simpleName + "___onDrawAdLoad___暂无广告填充", loadAd)
            drawAdLoader.getLoadCallBack()?.invoke(Pair.create(false, drawAdLoader))
        } else {
            // Only the view list is cleared; the eCPM total keeps growing, so two ads at 300 and
            // 500 on a total of 0 leave it at 800.
            drawAdLoader.nativeAdViews.clear()
            drawAdLoader.adList = adList
            //缓存提前获得的ECPM。
            for (itemAd in adList) {
                // getECPM is converted to Int before it is added.
                val ecpmTotal: Int = drawAdLoader.ecpm + itemAd!!.getECPM().toInt()
                drawAdLoader.ecpm = ecpmTotal
                //设置广告交互监听
                itemAd.setAdInteractionListener(DrawAdListener(drawAdLoader))
                val view: View = itemAd.getDrawView(context)
                val nativeAdView = NativeAdView(view, itemAd.getECPM())
                drawAdLoader.nativeAdViews.add(nativeAdView)
            }
            drawAdLoader.getLoadCallBack()?.invoke(Pair.create(true, drawAdLoader))
        }
    }

    override fun onError(code: Int, msg: String?) {
        AdLog.log(drawAdLoader.simpleName + "___onError__code=" + code + "__msg=" + msg, loadAd)
        // SDK errors pass the SDK's own code and message through unchanged.
        drawAdLoader.adError = (AdError(code.toString(), msg))
        drawAdLoader.getLoadCallBack()?.invoke(Pair.create(false, drawAdLoader))
    }
}
