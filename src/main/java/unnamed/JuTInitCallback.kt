/*
 * Completes the suspended JuT initialization. The result is recorded in manager.appThirdEndData
 * and logged as success or as its error code and message. The coroutine resumes with true only
 * when isInitSuccess is true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class JuTInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)

        ErrorLogger.log(
            buildInitMessage(manager, "initJuT___"),
            info.isInitSuccess.let {
                // Both false and null isInitSuccess are logged as failures.
                if (it == true) "onSuccess" 
                else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
            }
        )

        // Resumption happens only while the continuation is active, so a late or repeated callback
        // cannot resume it twice.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, SilentErrorHandler)
        }
    }
}
