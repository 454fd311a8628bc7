/*
 * Handles the GDT init result. It logs either success or the error code and message, adds the data
 * to CoroutineInitManager, refreshes the init list and resumes the waiting coroutine.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class GdtInitCallback(
    private val coroutineInitManager: CoroutineInitManager,
    private val cancellableContinuation: CancellableContinuation<Boolean?>
):(InitAdInfoData)->Unit {
    override fun invoke(info: InitAdInfoData) {
        ErrorLogger.log("initGDT___${if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"}")
        coroutineInitManager.appThirdEndData.add(info)
        coroutineInitManager.changeInitList()
        if (cancellableContinuation.isActive) {
            // A null isInitSuccess resumes with false, the same as an explicit failure.
            cancellableContinuation.resume(info.isInitSuccess == true) { }
        }
    }
}
