package com.valnolix.ads.common.utils;

import android.content.Context;

/** Reads the user agent from a WebView, on the main thread where a WebView must be made. */
public class WebViewUserAgentTask implements Runnable {
    public final UserAgentHelper helper;
    public final Context context;

    public WebViewUserAgentTask(UserAgentHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        UserAgentHelper.refreshUserAgentFromWebView(helper, context);
    }
}
