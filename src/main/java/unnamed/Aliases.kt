/*
 * Names that parts of the SDK use for classes that stand here under another name.
 */
package unnamed

typealias PositionLoader = PositionAdLoader
typealias FailureResult = Failure
typealias ResultSuccess = SuccessResult
typealias ResultFail = Failure
typealias ExecuteResult = Result
typealias ExecuteFailure = Failure
typealias DebugConfig = ProgressState
