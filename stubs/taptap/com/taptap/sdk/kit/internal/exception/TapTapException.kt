// Stand-in for TapTap's base exception, handed to TapTapCallback.onFail.
package com.taptap.sdk.kit.internal.exception

open class TapTapException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
