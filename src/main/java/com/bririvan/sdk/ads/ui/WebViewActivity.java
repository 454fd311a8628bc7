package com.bririvan.sdk.ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririvan.sdk.util.AdLogger;

/**
 * Shows an ad's landing page or an app's privacy, permission or introduction page ("web_url").
 * With "dp_switch" on, a link of another scheme than http(s) is opened by the app that handles it.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean dpSwitch = getIntent().getBooleanExtra("dp_switch", false);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                if (dpSwitch) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Throwable e) {
                        AdLogger.error("落地页打开应用失败: " + e);
                    }
                }
                return true;
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra("web_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
