package unnamed

/**
 * Error callback that ignores every Throwable it receives.
 */
object ThrowableNoOpCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
