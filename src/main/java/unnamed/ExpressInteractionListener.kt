/*
 * Relays a template ad's interaction events to its NativeExpressAdWrapper. Click, dismiss and show
 * are logged and forwarded to the wrapper's adListener when one is set. A render failure goes out
 * through AdFailureReporter, and a render success is what reports the load as successful through
 * the wrapper's loadCallBack.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd
import com.obdavio.adsdk.lib.model.AdError

/**
 * 原生模板广告交互回调监听，处理点击、关闭、展示及渲染结果。
 */
class ExpressInteractionListener(private val wrapper: BannerMiPaiAdLoader, private val loadAd: LoadAd?) : PtgNativeExpressAd.AdInteractionListener {

    override fun onAdClicked() {
        AdLog.logBidding(wrapper.simpleName + "___onAdClicked", loadAd)
        wrapper.adListener?.onClick()
    }

    override fun onAdDismiss() {
        AdLog.logBidding(wrapper.simpleName + "___onAdDismiss", loadAd)
        wrapper.adListener?.onAdClose()
    }

    override fun onAdShow() {
        AdLog.logBidding(wrapper.simpleName + "___onAdShow", loadAd)
        wrapper.adListener?.onShow()
    }

    override fun onRenderFail(error: AdError?) {
        AdLog.logBidding(wrapper.simpleName + "___onRenderError___code=" + error?.errorCode + ",message=" + error?.message, loadAd)
        // 将渲染失败通知给外部监听
        val listener = wrapper.adListener
        if (listener != null) {
            // A null error still gets reported, with the code appended as "null".
            AdFailNotifier.notifyShowFail(StringBuilder("广告渲染失败:code=").append(error?.errorCode).append(",message="), error?.message, listener)
        }
        wrapper.loadCallback?.invoke(Pair.create(false, wrapper))
    }

    override fun onRenderSuccess(view: View?) {
        AdLog.logBidding(wrapper.simpleName + "___onRenderSuccess", loadAd)
        // 渲染成功，回调加载结果
        val callBack = wrapper.loadCallback
        if (callBack != null) {
            // Only the wrapper goes back with true; the rendered view is not passed on.
            callBack.invoke(Pair.create(true, wrapper))
        }
    }
}
