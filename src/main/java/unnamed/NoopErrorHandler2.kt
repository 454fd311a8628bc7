/*
 * An error handler that ignores every throwable it receives.
 */
package unnamed

object NoopErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
