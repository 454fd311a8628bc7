package unnamed

// 空的错误处理器
val IgnoreErrorHandler: (Throwable) -> Unit = { }
