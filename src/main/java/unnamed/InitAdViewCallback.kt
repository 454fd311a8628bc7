/*
 * Receives one ad view SDK init result, adds it to manager.appThirdEndData, logs it, and resumes
 * the waiting coroutine with the success flag.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitAdViewCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)
        val initMessage = buildInitMessage(manager, "initAdView___")
        if (data.isInitSuccess == true) {
            LogWriter.log(initMessage, "onSuccess")
        } else {
            LogWriter.log(initMessage, "code=${data.adError?.errorCode}msg=${data.adError?.errorMsg}")
        }
        // Only an active continuation is resumed, so a cancelled wait or a repeat call does not
        // throw. A null isInitSuccess resumes with false.
        if (continuation.isActive) {
            continuation.resume(data.isInitSuccess == true) {}
        }
    }
}
