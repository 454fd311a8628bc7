// Stand-in for TapTap's logger (TapLogger, logInfo, logError): writes to android.util.Log under the tag "TapSDK".
package com.taptap.sdk.kit.internal

import android.util.Log

object TapLogger {
    private const val TAG = "TapSDK"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun loge(tag: String, msg: String? = null, throwable: Throwable? = null) {
        Log.e(TAG, "$tag: ${msg ?: ""}", throwable)
    }
}

fun logInfo(msg: String) = TapLogger.i(msg)

fun logError(msg: String, throwable: Throwable? = null) = TapLogger.loge("TapSDK", msg, throwable)
