// Stand-in for TapTap's HTTP errors: ServerError carries the server's error body, ParseDataError an answer that did not parse.
package com.taptap.sdk.kit.internal.http

import com.taptap.sdk.kit.internal.exception.TapTapException

sealed class TapHttpException(message: String?) : TapTapException(message) {

    class ErrorBody(val code: Int, val msg: String, val error: String?)

    class ServerError(val error: ErrorBody) : TapHttpException(error.msg)

    class ParseDataError(val httpCode: Int, message: String?) : TapHttpException(message)
}
