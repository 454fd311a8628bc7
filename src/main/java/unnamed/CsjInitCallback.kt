/*
 * Bridges the CSJ init callback to a suspended coroutine. It records the InitAdInfoData on
 * CoroutineInitManager, refreshes the init list, logs the result, then resumes the continuation
 * with whether init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class CsjInitCallback(
    private val coroutineInitManager: CoroutineInitManager,
    private val cancellableContinuation: CancellableContinuation<Boolean?>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        coroutineInitManager.appThirdEndData.add(info)
        coroutineInitManager.changeInitList()
        AdLogger.logDebug("${coroutineInitManager.TAG} initCsjSync callback: ${info.isInitSuccess}, ${info.sdkSource?.code}")
        // Checking isActive avoids resuming a continuation that was already resumed or cancelled,
        // which would throw.
        if (cancellableContinuation.isActive) {
            cancellableContinuation.resume(info.isInitSuccess == true) { }
        }
    }
}
