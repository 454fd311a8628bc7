/*
 * Runs a suspending block and logs any non-cancellation Exception it throws with the process id, type,
 * message and cause, then returns it as an ExecuteFailure; cancellation is passed on to the caller.
 */
package unnamed

import android.os.Process
import java.util.concurrent.CancellationException

/**
 * 挂起函数辅助类，用于广告加载
 */
object AdSuspendHelper {

    suspend fun execute(block: suspend () -> ExecuteResult): ExecuteResult {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdLogger.logDebug("___${Process.myPid()}___execute_error: type=${e::class.java.name}, msg=${e.message}, cause=${e.cause}___")
            ExecuteFailure(e)
        }
    }

}
