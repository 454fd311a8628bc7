/*
 * Receives one SDK initialization result, records it in manager.appThirdEndData, logs either
 * success or the error code and message, and resumes the waiting coroutine with whether init
 * succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitInfoCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) :
    Function1<InitAdInfoData, Unit> {

    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        LogWriter.log(
            buildInitMessage(manager, "initMeiShu___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        )
        // Only an active continuation is resumed, so a repeated invocation does not attempt a
        // second resume, which would throw.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, ThrowableNoOpCallback)
        }
    }
}
