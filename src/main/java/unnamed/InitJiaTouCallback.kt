/*
 * Handles one init result: it stores the data in manager.appThirdEndData, logs success or the
 * error code and message, then wakes the suspended caller.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitJiaTouCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)
        val initMessage = buildInitMessage(manager, "initJiaTou___")
        if (data.isInitSuccess == true) {
            LogWriter.log(initMessage, "onSuccess")
        } else {
            LogWriter.log(initMessage, "code=${data.adError?.errorCode}msg=${data.adError?.errorMsg}")
        }
        // The isActive check avoids resuming a cancelled or already resumed continuation, and a
        // null success flag is passed on as false.
        if (continuation.isActive) {
            continuation.resume(data.isInitSuccess == true) {}
        }
    }
}
