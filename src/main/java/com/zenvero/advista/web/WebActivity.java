/*
 * Shows the URL passed in the "loadUrl" extra inside an AdvistaWebView with back and close
 * buttons. start launches the screen. onCreate inflates the layout, sets edge-to-edge insets,
 * wires the buttons and loads the URL, and it finishes the screen when the web view or URL is
 * missing or when setup throws. Back navigation steps through web history before closing, and
 * onDestroy tears the web view down.
 */
package com.zenvero.advista.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zenvero.advista.R;
import com.zenvero.advista.log.LogUtils;
import com.zenvero.advista.mob.view.AdvistaWebView;

import java.util.Locale;

public class WebActivity extends AppCompatActivity {

    public ImageView backButton;
    public ImageView closeButton;
    public AdvistaWebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.advista_activity_web);
            // Insets are set up after setContentView because the root view is looked up by id.
            setupWindowInsets();

            backButton = findViewById(R.id.advista_iv_back);
            closeButton = findViewById(R.id.advista_iv_close);
            webView = findViewById(R.id.advista_web_view);
            // Without the web view nothing can be shown, so the screen closes before any button is
            // wired.
            if (null == webView) {
                closePage();
                return;
            }

            if (null != backButton) {
                backButton.setOnClickListener(v -> goBackOrClose());
            }
            if (null != closeButton) {
                closeButton.setOnClickListener(v -> closePage());
            }

            final Intent intent = getIntent();
            final String url = null == intent ? null : intent.getStringExtra("loadUrl");
            if (!TextUtils.isEmpty(url)) {
                loadPage(url);
                // The event is sent whenever a non-empty URL is present, even if loadPage returned
                // early or closed the page.
                LogUtils.reportEvent(this, 8, 2, 0, "");
            } else {
                closePage();
            }
        } catch (Throwable e) {
            LogUtils.logError("WebActivity", e);
            closePage();
        }
    }

    public final void goBackOrClose() {
        try {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (null != webView) {
                try {
                    // Errors from the history check are swallowed so that the fall-through to
                    // closePage still runs.
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                } catch (Throwable ignored) {
                }
            }
            closePage();
        } catch (Throwable e) {
            LogUtils.logError("WebActivity", e);
            closePage();
        }
    }

    public final void closePage() {
        try {
            // The isFinishing guard stops repeated close calls from calling finish again.
            if (!isFinishing()) {
                finish();
            }
        } catch (Throwable ignored) {
        }
    }

    public final void loadPage(String url) {
        if (null == webView || TextUtils.isEmpty(url) || isFinishing()) {
            return;
        }
        try {
            // The lower-cased prefix test accepts http and https in any letter case, so a URL
            // starting with HTTPS: loads here. Any other scheme goes to handleNonHttpUrl, and the
            // page closes only when that returns true.
            if (url.toLowerCase(Locale.ROOT).startsWith("http")) {
                webView.loadUrl(url);
            } else if (webView.handleNonHttpUrl(url)) {
                closePage();
            }
        } catch (Throwable e) {
            LogUtils.logError("WebActivity", e);
            closePage();
        }
    }

    public final void setupWindowInsets() {
        try {
            // Drawing behind the system bars is enabled, so the listener below pads the root by
            // the bar sizes. Returning CONSUMED stops child views from applying the same insets
            // again.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            final View root = findViewById(R.id.advista_main);
            if (null == root) {
                return;
            }
            final WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), root);
            if (null != controller) {
                controller.setAppearanceLightStatusBars(true);
            }
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        } catch (Throwable e) {
            LogUtils.logError("WebActivity", e);
        }
    }

    @Override
    public final void onBackPressed() {
        goBackOrClose();
    }

    @Override
    public final void onDestroy() {
        // The field is cleared first so goBackOrClose and loadPage, which check for null, stop
        // using the view. The client is detached before destroy.
        WebView destroyWebView = webView;
        webView = null;
        if (null != destroyWebView) {
            try {
                destroyWebView.stopLoading();
                destroyWebView.setWebViewClient(null);
                destroyWebView.destroy();
            } catch (Throwable e) {
                LogUtils.logError("WebActivity", e);
            }
        }
        super.onDestroy();
    }

    public static void start(Activity activity, String url) {
        // Null or empty URLs start nothing; onCreate would otherwise close the screen at once.
        if (null == url || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("loadUrl", url);
        try {
            activity.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.logError("WebActivity", e);
        }
    }
}
