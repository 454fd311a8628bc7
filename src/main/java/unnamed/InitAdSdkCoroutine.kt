/*
 * Runs one synchronous SDK initialisation inside a coroutine, sets the caller's shared flag and
 * fires the init callback on the main thread; exceptions are logged and not rethrown.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineInitManager.initAdSdk(appInItData: InitAdInfoData, isSuccess: Ref.BooleanRef) {
    try {
        // The callback runs only when init succeeds and hasInitCallback is still false.
        if (initSdkSync(appInItData) && !hasInitCallback) {
            isSuccess.element = true

            withContext(Dispatchers.Main) {
                notifyInitSuccess()
            }
        }
    } catch (e: java.lang.Exception) {
        AdLog.logDebug(TAG + " sdk init error key=" + (appInItData.sdkSource?.code?:"") + ": " + e.message)
    }
}
