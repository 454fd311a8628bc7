/*
 * Accepts any Throwable and ignores it, without logging or rethrowing.
 */
package unnamed

/**
 * 静默异常处理器的实现
 */
internal object SilentErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // 静默处理：不做任何操作
    }
}
