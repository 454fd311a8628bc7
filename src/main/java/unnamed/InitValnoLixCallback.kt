/*
 * Called with the result of one platform's initialisation. It adds the InitAdInfoData to the
 * manager's appThirdEndData, logs the outcome, and resumes the suspended caller with true only
 * when isInitSuccess is TRUE.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitValnoLixCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<InitAdInfoData, Unit> {

    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)
        val builder = InitMessageBuilder.buildInitMessage(manager, "initJuT___")
        val message = if (data.isInitSuccess == true) "onSuccess" else "code=${data.adError?.getErrorCode()}msg=${data.adError?.getErrorMsg()}"
        ErrorLogger.log(builder, message)
        // Resuming is done only while the continuation is active. SilentErrorHandler is passed as
        // the onCancellation handler.
        if (continuation.isActive) {
            continuation.resume(data.isInitSuccess == true, SilentErrorHandler)
        }
    }
}
