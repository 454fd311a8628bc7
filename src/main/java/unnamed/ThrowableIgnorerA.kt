package unnamed

/**
 * Accepts any Throwable and ignores it, returning Unit.
 */
object ThrowableIgnorerA : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) = Unit
}
