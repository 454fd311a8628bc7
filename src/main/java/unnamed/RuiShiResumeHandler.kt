/*
 * A (Throwable) -> Unit handler whose invocations discard their argument.
 */
package unnamed

object RuiShiResumeHandler : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
