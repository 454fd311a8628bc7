package com.ja.adx.lorvero.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The landing page's web callbacks: progress into the bar, the page title into the title view.
 */
public class WebCallbackHelper {
    private final ProgressBar progressBar;
    private final TextView titleView;

    public WebCallbackHelper(ProgressBar progressBar, TextView titleView) {
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void onProgress(int progress) {
        if (progressBar == null) return;
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    public void onTitle(String title) {
        if (titleView != null && title != null && !title.isEmpty()) titleView.setText(title);
    }

    /** True when the helper took the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
    }
}
