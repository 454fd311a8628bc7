/*
 * Completes one coroutine-based SDK init step. It stores the result on the manager, logs success
 * or the error, and resumes the waiting continuation.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlinx.coroutines.CancellableContinuation

class InitResultCallback2(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>,
) : Function1<InitAdInfoData, Unit> {

    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val message = InitMessageBuilder.buildInitMessage(manager, "initZC___")
        val content = if (info.isInitSuccess == true) {
            "onSuccess"
        } else {
            "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        }
        message.log(content)

        // Resuming a continuation that is no longer active would throw, so a cancelled wait is
        // skipped. A null isInitSuccess resumes with false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, {})
        }
    }
}
