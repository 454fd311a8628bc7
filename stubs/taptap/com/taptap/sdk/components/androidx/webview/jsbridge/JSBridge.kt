// Stand-in for TapTap's web JS bridge: a page posts {action, data, callbackId} to TapSDKJSBridge.postMessage; the
// handler named by action answers, and the answer (and any later event) goes back through
// window.TapSDKJSBridgeCallback(callbackId, json).
package com.taptap.sdk.components.androidx.webview.jsbridge

import android.content.Context
import android.webkit.WebView
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import org.json.JSONObject

interface JSHandler {
    val action: String
    val context: Context

    suspend fun handle(request: JS2NativeRequest): JS2NativeResponse
}

class JSContext(private val webView: WebView, val callbackId: String) {
    /** Must run on the main thread. */
    fun send(json: String) {
        webView.evaluateJavascript("window.TapSDKJSBridgeCallback && window.TapSDKJSBridgeCallback(${JSONObject.quote(callbackId)}, $json)", null)
    }
}
