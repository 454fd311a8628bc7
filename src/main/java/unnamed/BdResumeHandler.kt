/*
 * A (Throwable) -> Unit handler; each call drops the Throwable given.
 */
package unnamed

object BdResumeHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
