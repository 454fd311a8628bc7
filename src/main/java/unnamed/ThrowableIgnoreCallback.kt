/*
 * Accepts any Throwable and ignores it, so failures pass silently.
 */
package unnamed

/**
 * 空的异常处理回调，不执行任何操作
 */
object ThrowableIgnoreCallback : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {}
}
