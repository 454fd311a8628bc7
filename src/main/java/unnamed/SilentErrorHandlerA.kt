package unnamed

/**
 * Swallows every throwable, so callers never see the error.
 */
object SilentErrorHandlerA : (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        // The throwable is ignored.
    }
}
