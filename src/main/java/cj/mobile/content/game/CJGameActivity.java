package cj.mobile.content.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web games page: the "url" extra, with the game "type" as its query. */
public class CJGameActivity extends Activity {
    public WebView webView;
    public String rewardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardId = getIntent().getStringExtra("rewardId");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        if (url != null) {
            webView.loadUrl(type == null || type.isEmpty() ? url : url + "?type=" + type);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
