package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.CoroutineScope

/**
 * 所有 SDK 初始化失败时执行的协程体
 */
fun SdkInitFailureCoroutine(manager: CoroutineInitManager): suspend CoroutineScope.() -> Unit = {
    AdLogger.logError(manager.TAG + " 所有SDK 初始化失败")
    manager.onInitFailed("SDK初始化失败")
}
