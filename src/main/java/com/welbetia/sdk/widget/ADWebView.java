package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The landing-page web view. */
public class ADWebView extends WebView {
    public ADWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
