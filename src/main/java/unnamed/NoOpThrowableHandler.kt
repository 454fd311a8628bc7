/*
 * Handler that swallows every Throwable and does nothing with it.
 */
package unnamed

internal object NoOpThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
