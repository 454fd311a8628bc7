/*
 * Acts as the initialization callback for MilaVex inside a coroutine. It records each
 * InitAdInfoData in manager.appThirdEndData and logs success, or the error code and message. It
 * then resumes the waiting continuation with the success flag, and a null flag counts as false.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class MilaVexInitCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) :
    Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        ErrorLogger.log(
            InitMessageBuilder.buildInitMessage(manager,"initMilaVex___"),
            if (info.isInitSuccess == true)
                "onSuccess"
            else
                ("code="
                        + info.adError?.errorCode + "" + "msg=" + info.adError?.errorMsg)
        )
        // Resuming a cancelled or already resumed continuation would throw, so the call is skipped
        // unless the continuation is still active.
        if (continuation.isActive)
            continuation.resume(info.isInitSuccess == true, onCancellation = {
            })
    }

}
