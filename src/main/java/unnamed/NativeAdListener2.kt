/*
 * Adapts AdShowCallback to two plain lambdas. A show failure is logged and turned into an AdError
 * that carries the enum's code, with its content and the failure text joined. A skip simply
 * triggers the close lambda.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

/**
 * 用于 显示容器 创建结果回调
 */
internal class NativeAdListener2(
    /**
     * 关闭回调
     */
    private val adClose: () -> Unit,
    /**
     * 创建View 失败回调
     */
    private val loadViewError: (AdError) -> Unit
) : AdShowCallback {
    override fun onShowFail(fail: String) {
        AdLogger.logBidding(
            "___onNativeAdLoad___渲染异常,创建开屏View异常___：$fail",
            null
        )

        // If the enum lookup returns null, the code becomes "null" and the message starts with
        // "null".
        val error = ErrorCodeEnum.get(20009)
        val error2 = ErrorCodeEnum.get(20009)
        loadViewError.invoke(
            AdError(
                error?.code.toString(),
                "${error2?.content}：$fail"
            )
        )
    }

    override fun onSkip() {
        adClose.invoke()
    }
}
