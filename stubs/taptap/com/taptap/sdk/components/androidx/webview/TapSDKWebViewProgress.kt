// Stand-in for TapTap's web view frame: the web view under a thin loading bar, with the back key going back in the
// page's history first and then to onBackPress.
package com.taptap.sdk.components.androidx.webview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

object TapSDKWebViewProgress {

    fun wrapWithProgressBar(hostActivity: Activity, webView: WebView, onBackPress: () -> Unit, useDarkText: Boolean): ProgressWebViewContainer =
        ProgressWebViewContainer(hostActivity, webView, onBackPress, useDarkText)

    class ProgressWebViewContainer(context: Context, private val webView: WebView, onBackPress: () -> Unit, useDarkText: Boolean) : FrameLayout(context) {
        private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

        init {
            setBackgroundColor(if (useDarkText) Color.WHITE else Color.BLACK)
            addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(progress, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, Gravity.TOP))
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progress.progress = newProgress
                    progress.visibility = if (newProgress >= 100) GONE else VISIBLE
                }
            }
            webView.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return@setOnKeyListener false
                if (webView.canGoBack()) webView.goBack() else onBackPress()
                true
            }
        }

        fun cleanup() {
            webView.stopLoading()
            webView.setOnKeyListener(null)
            removeAllViews()
        }

        fun destroy() = webView.destroy()
    }
}
