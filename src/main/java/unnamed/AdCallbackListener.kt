/*
 * Adapts AdShowCallback to two lambdas. A show failure becomes an AdError built from error code
 * 20009 with the failure text appended, and a skip calls adClose.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class AdCallbackListener(
    private val adClose: () -> Unit,
    private val loadViewError: ((AdError?) -> Unit)
) : AdShowCallback {

    override fun onShowFail(fail: String) {
        AdLogger.logBidding("___onNativeAdLoad___渲染异常,创建开屏View异常___：${fail}", null)
        loadViewError(
            AdError(
                ErrorCodeEnum.get(20009)?.code.toString(),
                "${ErrorCodeEnum.get(20009)?.content}：${fail}"
            )
        )
    }

    override fun onSkip() {
        adClose()
    }
}
