package unnamed

/**
 * 无操作的异常处理实现
 */
internal object DefaultErrorHandler : (Throwable) -> Unit {
    /** 保持无操作行为 */
    override fun invoke(e: Throwable) {
        // 空操作
    }
}
