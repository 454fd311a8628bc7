package unnamed

/**
 * 忽略错误的回调实现
 */
val IGNORE_ERROR_CALLBACK = { _: Throwable ->
    // 不处理错误
}
