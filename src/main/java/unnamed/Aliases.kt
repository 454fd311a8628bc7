/*
 * Names that parts of the SDK use for classes that stand here under another name.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

typealias PositionLoader = PositionAdLoader
typealias FailureResult = Failure
typealias ResultSuccess = SuccessResult
typealias ResultFail = Failure
typealias ExecuteResult = Result
typealias ExecuteFailure = Failure
typealias DebugConfig = ProgressState
typealias VideoActivityLoadCallback = ShortVideoListener
typealias ThrowableIgnorer = ThrowableIgnorerA

/** The init log line of one network, after refreshing the manager's init list. */
fun buildInitMessage(manager: CoroutineInitManager, message: String): StringBuilder =
    InitMessageBuilder.buildInitMessage(manager, message)

/** The YouT init's cancellation handler: nothing to undo. */
internal val YouTCancellationHandler: (Throwable) -> Unit = NoOpThrowableHandler
