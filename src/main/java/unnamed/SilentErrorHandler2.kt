package unnamed

/**
 * 静默错误处理（不记录，不发送）
 */
internal val SilentErrorHandler2: (Throwable) -> Unit = { _ -> }
