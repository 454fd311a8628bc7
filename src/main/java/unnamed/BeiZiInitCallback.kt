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
    override fun invoke(p1: InitAdInfoData) {
        manager.appThirdEndData.add(p1)
        ErrorLogger.log(
            InitMessageBuilder.buildInitMessage(manager, "initBeiZi___"),
            if (p1.isInitSuccess == true) "onSuccess" else "code=${p1.adError?.errorCode}msg=${p1.adError?.errorMsg}"
        )
        // Only an explicit true counts as success, and an inactive continuation is left alone, so
        // a late second callback never resumes it twice.
        if (continuation.isActive) continuation.resume(p1.isInitSuccess == true) {}
    }

}
