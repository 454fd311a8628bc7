/*
 * Maps two show events to the given lambdas. A skip closes the ad. A show failure is logged and
 * passed on as an AdError built from code 20009, with the failure text appended to that code's
 * message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class ShowCallbackAdapter(
    private val adClose : () -> Unit,
    private val loadViewError : (AdError?)-> Unit,
) : AdShowCallback {
    override fun onSkip() {
        adClose()
    }

    override fun onShowFail(fail: String) {
        AdLog.logBidding("___onNativeAdLoad___渲染异常,创建开屏View异常___："+fail, null)
        loadViewError.invoke(
            AdError(
                ErrorCodeEnum.get(20009)?.code.toString(),
                "${ErrorCodeEnum.get(20009)?.content}：" + fail
            )
        )
    }

}
