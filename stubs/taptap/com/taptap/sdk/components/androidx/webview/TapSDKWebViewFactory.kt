// Stand-in for TapTap's web view builder: JS and storage settings, the interceptor chain, cookies, and the JS bridge
// (TapSDKJSBridge.postMessage) that hands each page call to the registered handler of its action.
package com.taptap.sdk.components.androidx.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object TapSDKWebViewFactory {
    fun create(context: Context) = Builder(WebView(context))

    class Builder(private val webView: WebView) {
        private val handlers = mutableMapOf<String, JSHandler>()

        @SuppressLint("SetJavaScriptEnabled")
        fun applyTapSDKBasicSettings() = apply {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.allowFileAccess = false
        }

        fun withDefaultWebViewClient(chain: RealChain) = apply {
            webView.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                    chain.proceed(request) ?: super.shouldInterceptRequest(view, request)
            }
        }

        fun withDefaultWebChromeClient() = apply { webView.webChromeClient = WebChromeClient() }

        fun withCookies(host: String, cookies: Map<String, String>) = apply {
            cookies.forEach { (k, v) -> CookieManager.getInstance().setCookie(host, "$k=$v") }
        }

        fun withWebContentsDebuggingEnabled(debuggable: Boolean) = apply { WebView.setWebContentsDebuggingEnabled(debuggable) }

        fun registerJSBridgeHandler(handler: JSHandler) = apply { handlers[handler.action] = handler }

        @SuppressLint("JavascriptInterface")
        fun build(): WebView {
            webView.addJavascriptInterface(Bridge(), "TapSDKJSBridge")
            return webView
        }

        private inner class Bridge {
            private val scope = MainScope()

            @JavascriptInterface
            fun postMessage(message: String) {
                val msg = JSONObject(message)
                val jsContext = JSContext(webView, msg.optString("callbackId"))
                val action = msg.optString("action")
                val data = msg.opt("data")?.toString() ?: "{}"
                scope.launch {
                    val handler = handlers[action]
                    val response = if (handler == null) {
                        JS2NativeResponse(false, message = "no handler for $action")
                    } else {
                        runCatching { handler.handle(JS2NativeRequest(action, data, jsContext)) }
                            .getOrElse { JS2NativeResponse(false, message = it.message) }
                    }
                    jsContext.send(response.toJson())
                }
            }
        }
    }
}
