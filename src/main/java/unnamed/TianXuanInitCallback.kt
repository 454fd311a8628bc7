/*
 * Bridges the TianXuan init result into a suspended coroutine: the result is appended to the
 * manager's appThirdEndData and logged before the continuation resumes.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class TianXuanInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        ErrorLogger.log(
            InitMessageBuilder.buildInitMessage(manager, "initTianXuan___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // A null isInitSuccess resumes with false, and the isActive check skips a continuation
        // that was already cancelled or resumed.
        if (continuation.isActive) continuation.resume(info.isInitSuccess == true) {}
    }


}
