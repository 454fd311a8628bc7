/*
 * A (Throwable) -> Unit handler that ignores every throwable it receives.
 */
package unnamed

object NoOpThrowableHandlerA : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
