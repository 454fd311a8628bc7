/*
 * A second Throwable callback that also ignores its argument.
 */
package unnamed

internal val NoOpThrowableCallbackTwo: (Throwable) -> Unit = {}
