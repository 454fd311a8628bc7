/*
 * Finishes a suspended SDK initialization: each result is added to the manager's appThirdEndData
 * and logged, then the waiting coroutine resumes with true only when isInitSuccess is true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitResumeCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        ErrorLogger.log(buildInitMessage(manager, "initJM___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}")
        // Skips resuming a continuation that was already completed or cancelled.
        if (continuation.isActive){
            continuation.resume(info.isInitSuccess == true, IgnoreErrorHandler)
        }
    }
}
