/*
 * Receives one SDK init result, stores it in the manager's list, logs success or the error code
 * and message, then resumes the waiting coroutine with the success flag.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

// BD: ((InitAdInfoData) -> Unit)
class BdInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : ((InitAdInfoData) -> Unit) {
    override fun invoke(initAdInfoData: InitAdInfoData) {
        manager.appThirdEndData.add(initAdInfoData)
        val builder = manager.buildInitMessage("initBD___")
        // A null flag counts as failure, both here and in the resumed value.
        val result = if (initAdInfoData.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=" + initAdInfoData.adError?.errorCode + "msg=" + initAdInfoData.adError?.errorMsg
        }
        ErrorLogger.log(builder, result)
        // Skips resuming once the continuation is cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(initAdInfoData.isInitSuccess == true, BdResumeHandler)
        }
    }
}
