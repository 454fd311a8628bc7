/*
 * Runs a suspending block and logs any Exception it throws with the process id, type, message and
 * cause, then returns it as an ExecuteFailure.
 */
package unnamed

import android.os.Process

/**
 * 挂起函数辅助类，用于广告加载
 */
object AdSuspendHelper {

    suspend fun execute(block: suspend () -> ExecuteResult): ExecuteResult {
        return try {
            block()
        } catch (e: Exception) {
            AdLogger.logDebug("___${Process.myPid()}___execute_error: type=${e::class.java.name}, msg=${e.message}, cause=${e.cause}___")
            ExecuteFailure(e)
        }
    }

}
