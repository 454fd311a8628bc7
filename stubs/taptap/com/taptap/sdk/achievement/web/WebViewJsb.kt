// Stand-in for TapTap's achievement web view and its JS bridge: the page calls
// TapAchievementJsb.callHandler(name, data, callbackId), and the handler's answer goes back to
// window.onTapJsbResult(callbackId, result).
package com.taptap.sdk.achievement.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

abstract class WebViewJsbHandler {
    abstract fun handleData(data: Any?, callback: WebViewJsbResultCallback?)
}

fun interface WebViewJsbResultCallback {
    fun onResult(result: String)
}

class AchievementWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val handlers = mutableMapOf<String, WebViewJsbHandler>()

    init {
        @SuppressLint("JavascriptInterface")
        addJavascriptInterface(this, "TapAchievementJsb")
    }

    fun registerHandler(name: String, handler: WebViewJsbHandler) {
        handlers[name] = handler
    }

    @JavascriptInterface
    fun callHandler(name: String, data: String?, callbackId: String) {
        val handler = handlers[name] ?: return
        handler.handleData(data) { result ->
            post { evaluateJavascript("window.onTapJsbResult && window.onTapJsbResult(${JSONObject.quote(callbackId)}, ${JSONObject.quote(result)})", null) }
        }
    }
}
