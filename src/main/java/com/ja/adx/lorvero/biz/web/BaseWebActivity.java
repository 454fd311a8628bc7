/*
 * Base screen that shows a web page in a WebView and leaves the URL and two helper objects to
 * subclasses. onCreate inflates the layout, builds the WebView, wires the back button, then
 * creates the callback and data helpers and hands them with the WebView to WebViewUtil.setup. Back
 * presses, activity results and teardown go through the callback helper first. loadWebUrl loads
 * the subclass URL at most once per initData.
 */
package com.ja.adx.lorvero.biz.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ja.adx.lorvero.internal.LandingPageIds;
import com.ja.adx.lorvero.internal.MessageUtil;
import com.ja.adx.lorvero.internal.OnSingleClickListener;
import com.ja.adx.lorvero.internal.WebCallbackHelper;
import com.ja.adx.lorvero.internal.WebDataHelper;
import com.ja.adx.lorvero.internal.WebViewUtil;

public abstract class BaseWebActivity extends FragmentActivity implements DownloadListener {
    protected TextView titleView;
    protected RelativeLayout backView;
    protected LinearLayout bottomBar;
    protected FrameLayout overlayContainer;
    protected RelativeLayout moreLayout;
    protected FrameLayout webContainer;
    protected ProgressBar progressBar;
    protected View errorView;
    protected WebView webView;

    protected WebCallbackHelper callbackHelper;
    protected WebDataHelper dataHelper;

    /**
     * Set by initData and cleared by the first loadWebUrl call that has a WebView, which makes
     * loading one-shot.
     */
    private boolean needLoadUrl;

    private TextView hintView;

    /**
     * backView is still null if initView returned early, so the listener is attached only when the
     * view exists.
     */
    private void bindBackClick() {
        OnSingleClickListener l =  new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BaseWebActivity.this.finish();
            }
        };
        if (backView != null) {
            backView.setOnClickListener(l);
        }
    }

    public void initView() {
        bottomBar = findViewById(LandingPageIds.bottomBar);
        overlayContainer = findViewById(LandingPageIds.overlayContainer);
        errorView = findViewById(LandingPageIds.errorView);
        FrameLayout webParent = findViewById(LandingPageIds.webParent);
        webContainer = findViewById(LandingPageIds.webContainer);
        try {
            // Built with the application context and added in code into webParent, filling it in
            // both directions. If construction throws, the exception is printed and webView stays
            // null.
            webView = new WebView(getApplicationContext());
            webParent.addView(webView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a WebView the page cannot work, so a message is shown and the activity finishes.
        // The title, back, more, progress and hint views are then left unassigned, which is why
        // later code checks them for null.
        if (webView == null) {
            MessageUtil.show("设备暂不支持WebView");
            finish();
            return;
        }
        titleView = findViewById(LandingPageIds.title);
        backView = findViewById(LandingPageIds.back);
        moreLayout = findViewById(LandingPageIds.more);
        progressBar = findViewById(LandingPageIds.progressBar);
        hintView = findViewById(LandingPageIds.hint);
    }

    @Override
    public void onBackPressed() {
        // The callback helper gets the first claim, then the page's own history. The activity
        // closes only when neither of them handles the press.
        if (callbackHelper != null && callbackHelper.onBackPressed()) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LandingPageIds.layout);
        initView();
        bindBackClick();
        // The helpers are created after initView, so setup receives the WebView built there.
        initData();
    }

    public void initData() {
        needLoadUrl = true;
        callbackHelper = createCallbackHelper();
        dataHelper = createDataHelper();
        WebViewUtil.setup(webView, dataHelper, callbackHelper,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback helper sees each result before the default handling. It is skipped once
        // onDestroy has cleared it.
        if (callbackHelper != null) {
            callbackHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (webContainer != null) {
            webContainer.removeAllViews();
        }
        // webView is nulled after being destroyed, so loadWebUrl and onBackPressed skip it if they
        // are called later.
        WebViewUtil.destroy(webView);
        webView = null;
        if (dataHelper != null) {
            dataHelper.destroy();
            dataHelper = null;
        }
        if (callbackHelper != null) {
            callbackHelper.destroy();
            callbackHelper = null;
        }
        super.onDestroy();
    }

    public abstract String getWebUrl();
    protected abstract WebCallbackHelper createCallbackHelper();
    protected abstract WebDataHelper createDataHelper();

    protected void loadWebUrl() {
        if (needLoadUrl && webView != null) {
            needLoadUrl = false;
            try {
                webView.loadUrl(getWebUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void showError(int resTitle, int resHint) {
        if (titleView != null) {
            titleView.setText(resTitle);
        }
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(resHint);
        }
    }

}
