/*
 * Handles the MaiMeng init result: it stores the info in the manager's appThirdEndData, logs
 * success or the error code and message, then resumes the waiting coroutine.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class MaiMengInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        InitMessageBuilder.buildInitMessage(manager, "initMaiMeng___")
            .log(if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}")
        // A null isInitSuccess resumes with false, and a continuation that is no longer active is
        // left alone.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, MaiMengCancellationHandler)
        }
    }
}
