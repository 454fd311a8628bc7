package com.dorretix.app;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView shadow keeps only the last script evaluated; this one keeps every script, in order, with the
 * callback that waits for its value, so the host can print each one and answer for the page.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    static final List<Object[]> evaluated = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        evaluated.add(new Object[] {script, callback});
    }
}
