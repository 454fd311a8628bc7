/*
 * Adapts AdShowCallback to two lambdas. A show failure is logged and passed to loadViewError as
 * error 20009, with its content text plus the failure text, and a skip calls adClose.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class AdCallbacks(val adClose: () -> Unit, val loadViewError: (AdError) -> Unit) : AdShowCallback {

    override fun onShowFail(fail: String) {
        AdLogger.logBidding("___onNativeAdLoad___渲染异常,创建开屏View异常___："+fail,null)
        loadViewError.invoke(AdError(ErrorCodeEnum.get(20009)?.code.toString(),"${ErrorCodeEnum.get(20009)?.content}："+fail))
    }

    override fun onSkip() {
        adClose.invoke()
    }

}
