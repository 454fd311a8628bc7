package com.ja.adx.lorvero.biz.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ja.adx.lorvero.internal.WebCallbackHelper;
import com.ja.adx.lorvero.internal.WebDataHelper;

/** The landing page of a clicked ad: opens EXTRA_URL, titled EXTRA_TITLE; downloads go to the system. */
public class LorveRoWebActivity extends BaseWebActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadWebUrl();
    }

    @Override
    public String getWebUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected WebCallbackHelper createCallbackHelper() {
        return new WebCallbackHelper(progressBar, titleView);
    }

    @Override
    protected WebDataHelper createDataHelper() {
        return new WebDataHelper(getWebUrl(), getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
