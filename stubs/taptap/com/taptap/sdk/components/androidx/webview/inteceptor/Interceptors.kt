// Stand-in for TapTap's web request interceptors: a chain asks each interceptor in turn for a response; the default
// one answers nothing, so the web view loads the request itself.
package com.taptap.sdk.components.androidx.webview.inteceptor

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface Interceptor {
    fun intercept(request: WebResourceRequest): WebResourceResponse?
}

class DefaultInterceptor : Interceptor {
    override fun intercept(request: WebResourceRequest): WebResourceResponse? = null
}

class RealChain(private val interceptors: List<Interceptor>) {
    fun proceed(request: WebResourceRequest): WebResourceResponse? =
        interceptors.firstNotNullOfOrNull { it.intercept(request) }
}
