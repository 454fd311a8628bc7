/*
 * A Throwable callback that accepts any error and does nothing with it.
 */
package unnamed

object ThrowableIgnoreCallback2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // The throwable is deliberately ignored
    }
}
