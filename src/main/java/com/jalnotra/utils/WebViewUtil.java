package com.jalnotra.utils;

import android.webkit.WebView;

/**
 * Removes the JavaScript interfaces that old system WebViews add by themselves, so an ad page
 * cannot reach them.
 */
public class WebViewUtil {
    public static void removeJsInterfaceCAICT(WebView webView) {
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
