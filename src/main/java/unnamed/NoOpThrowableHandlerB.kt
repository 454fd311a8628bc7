/*
 * Throwable handler that does nothing with any throwable passed to it.
 */
package unnamed

object NoOpThrowableHandlerB : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
