/*
 * Handles the YouT init result: it stores the info in the manager's appThirdEndData, logs success
 * or the error code and message, then resumes the waiting coroutine.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

/**
 * 初始化结果回调处理类
 */
class YouTInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitMessageBuilder.buildInitMessage(manager, "initYouT___")
            .log(if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}")
        // A null isInitSuccess resumes with false, and a continuation that is no longer active is
        // left alone.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, YouTCancellationHandler)
        }
    }
}
