/*
 * Resumes the coroutine waiting on TapTap initialization. It adds the result to
 * manager.appThirdEndData, logs success or the error code and message, and resumes with true only
 * when isInitSuccess is true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class TapTapInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)

        ErrorLogger.log(
            manager.buildInitMessage("initTapTap___"),
            info.isInitSuccess.let {
                // A null isInitSuccess is logged and resumed as a failure.
                if (it == true) "onSuccess" 
                else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
            }
        )

        // The isActive check skips cancelled or already-resumed continuations, since resuming
        // twice throws IllegalStateException.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, ThrowableIgnorer)
        }
    }
}
