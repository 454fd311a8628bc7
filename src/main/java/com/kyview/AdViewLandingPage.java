package com.kyview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The AdView SDK's landing page: shows the clicked ad's url ("adview_url") in a WebView.
 */
public class AdViewLandingPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("adview_url");
        if (url != null)
            webView.loadUrl(url);
    }
}
