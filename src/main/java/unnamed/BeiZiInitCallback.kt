/*
 * Records a BeiZi init result on the manager, logs either success or the error code and message,
 * and then resumes the waiting coroutine.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class BeiZiInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        ErrorLogger.log(
            InitMessageBuilder.buildInitMessage(manager, "initBeiZi___"),
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // Only an explicit true counts as success, and an inactive continuation is left alone, so
        // a late second callback never resumes it twice.
        if (continuation.isActive) continuation.resume(info.isInitSuccess == true) {}
    }

}
