/*
 * Receives the result of one platform's initialisation inside a coroutine. It records the
 * InitAdInfoData on the manager's appThirdEndData, logs success or the error code and message, and
 * resumes the waiting coroutine with whether init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitFunLinkCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<InitAdInfoData, Unit> {

    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)
        val builder = InitMessageBuilder.buildInitMessage(manager, "initFunLink___")
        val message = if (data.isInitSuccess == true) "onSuccess" else "code=${data.adError?.getErrorCode()}msg=${data.adError?.getErrorMsg()}"
        ErrorLogger.log(builder, message)
        // The isActive check skips resuming a coroutine that was already cancelled or resumed. A
        // null isInitSuccess counts as false.
        if (continuation.isActive) {
            continuation.resume(data.isInitSuccess == true, DefaultErrorHandler)
        }
    }
}
