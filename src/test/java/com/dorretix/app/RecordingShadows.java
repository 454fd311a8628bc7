package com.dorretix.app;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView shadow keeps only the last script evaluated, and its toasts are listed apart from the
 * scripts: these shadows record both, in the order they happen, for the host to print (and a script's callback,
 * for the host to answer for the page).
 */
final class RecordingShadows {
    /** {"js", script, callback} or {"toast", text, null}. */
    static final List<Object[]> recorded = new ArrayList<>();

    private RecordingShadows() {
    }

    @Implements(WebView.class)
    public static class WebViewShadow extends ShadowWebView {
        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            synchronized (recorded) {
                recorded.add(new Object[] {"js", script, callback});
            }
        }
    }

    @Implements(Toast.class)
    public static class ToastShadow extends ShadowToast {
        @Implementation
        @Override
        protected void show() {
            super.show();
            synchronized (recorded) {
                recorded.add(new Object[] {"toast", ReflectionHelpers.getField(this, "text"), null});
            }
        }
    }
}
