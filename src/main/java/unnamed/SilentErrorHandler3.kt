/*
 * Function object that takes a Throwable and discards it without any side effect.
 */
package unnamed

object SilentErrorHandler3 : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        // Silently ignore the error
    }
}
