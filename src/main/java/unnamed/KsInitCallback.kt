/*
 * Receives an init result, adds it to the manager's appThirdEndData list, logs either success or
 * the error code and message, and resumes the waiting coroutine with whether init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class KsInitCallback(private val manager: CoroutineInitManager,private val continuation: CancellableContinuation<Boolean>): (InitAdInfoData) -> Unit {
    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)
        ErrorLogger.log(InitMessageBuilder.buildInitMessage(manager,"initKS___"), if (data.isInitSuccess!=null&& data.isInitSuccess==true) "onSuccess" else "code=" + data.adError?.errorCode + "msg=" + data.adError?.errorMsg)
        // The isActive check skips a continuation that is already cancelled or resumed; a null
        // isInitSuccess resumes with false.
        if (continuation.isActive)continuation.resume(data.isInitSuccess==true, ThrowableIgnoreCallback2)
    }
}
