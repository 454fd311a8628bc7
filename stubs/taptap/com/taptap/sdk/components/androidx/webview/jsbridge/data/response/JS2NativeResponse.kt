// Stand-in for TapTap's JS bridge answer: success, with a JSON payload or an error message.
package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

import org.json.JSONObject

class JS2NativeResponse(val success: Boolean, val data: String? = null, val message: String? = null) {
    fun toJson(): String = JSONObject().put("success", success)
        .put("data", data?.let { runCatching { JSONObject(it) }.getOrNull() ?: it })
        .put("message", message).toString()
}
